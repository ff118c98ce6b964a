/*
 * Every overload funnels into toastShow(String). It shows the toast directly on the main thread,
 * or reposts itself there from other threads.
 */
package com.ym.ecpark.sxia.commons.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.ym.ecpark.sxia.GlobalApplication;
import com.ym.ecpark.sxia.commons.http.NetworkError;

/**
 * Short toasts with the application context. Callable from any thread (OkHttp callbacks
 * included): the toast is shown on the main thread. An empty message shows nothing.
 */
public class ToastUtil {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void toastShow(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Compares loopers to tell whether the caller is on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(GlobalApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
        } else {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Now on the main thread, so this call takes the direct branch.
                    toastShow(msg);
                }
            });
        }
    }

    public static void toastShow(int resId) {
        // The resource is resolved on the caller's thread, before any thread hop.
        toastShow(GlobalApplication.getInstance().getString(resId));
    }

    public static void toastNetWorkError() {
        // The message text comes from NetworkError.
        toastShow(new NetworkError().getErrorMessage());
    }
}
