/*
 * Both public methods go through startView, which fires an ACTION_VIEW intent for a Uri string and
 * falls back to a toast when nothing can handle it.
 */
package com.ym.ecpark.sxia.commons.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app market or a browser for the update download.
 */
public class IntentUtil {

    public static void startMarket(Context context, String packageName) {
        startView(context, "market://details?id=" + packageName, "未找到应用市场");
    }

    public static void startBrowser(Context context, String url) {
        startView(context, url, "未找到浏览器");
    }

    private static void startView(Context context, String uri, String notFoundMsg) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            if (!(context instanceof Activity)) {
                // The system rejects starting an activity from a non-activity context without a
                // new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // no app for the Uri (ActivityNotFoundException), or no Uri at all
            ToastUtil.toastShow(notFoundMsg);
        }
    }
}
