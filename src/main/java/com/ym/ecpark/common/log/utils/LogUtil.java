/*
 * Sends an error line to logcat under the given tag, with no file output.
 */
package com.ym.ecpark.common.log.utils;

import android.util.Log;

/**
 * Plain logcat output; a null message is printed as "null".
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
