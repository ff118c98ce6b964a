/*
 * post is postDelayed with no delay. Both pick their Handler through getHandler, which creates the
 * background HandlerThread on first use.
 */
package com.ym.ecpark.sxia.commons.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Runs tasks by thread type: THREAD_UI (2) on the main thread, any other type on one background
 * thread.
 */
public class ThreadManager {
    public static final int THREAD_UI = 2;

    private static final Handler sUiHandler = new Handler(Looper.getMainLooper());
    /**
     * Created on the first non-UI post, under the class lock of getHandler.
     */
    private static Handler sBackgroundHandler;

    public static void post(int threadType, Runnable runnable) {
        postDelayed(threadType, runnable, 0);
    }

    public static void postDelayed(int threadType, Runnable runnable, long delayMillis) {
        // Even with a delay of 0 the runnable is queued, never run inline on the caller's thread.
        getHandler(threadType).postDelayed(runnable, delayMillis);
    }

    private static synchronized Handler getHandler(int threadType) {
        if (threadType == THREAD_UI) {
            return sUiHandler;
        }
        if (sBackgroundHandler == null) {
            // A single thread, so background tasks run one after another in queue order; this
            // class never quits it.
            HandlerThread thread = new HandlerThread("ThreadManager");
            thread.start();
            sBackgroundHandler = new Handler(thread.getLooper());
        }
        return sBackgroundHandler;
    }
}
