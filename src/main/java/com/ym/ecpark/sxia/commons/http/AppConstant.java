/*
 * Works out the app's external files directory once, when the class loads, and puts the image
 * directory under it.
 */
package com.ym.ecpark.sxia.commons.http;

import android.content.Context;
import android.os.Environment;

import com.ym.ecpark.common.log.manager.LogHelper;
import com.ym.ecpark.sxia.GlobalApplication;
import com.ym.ecpark.sxia.commons.bean.YmTagConstant;

import java.io.File;

public class AppConstant {
    public static final String ROOT_PATH = "sxia";
    /**
     * Evaluated during class initialisation with the application singleton, so both paths stay
     * fixed for the life of the process.
     */
    public static final String FULL_NOTE_DIR = getCacheDir(GlobalApplication.getInstance());
    public static final String IMG_DIR = FULL_NOTE_DIR + "/images/";

    public static String getCacheDir(Context context) {
        if (null == context) {
            return null;
        }
        final File file = context.getExternalFilesDir(ROOT_PATH);
        String cachePath;
        // getExternalFilesDir yields null when shared storage is unavailable, so the fallback
        // builds the same app-specific layout by hand; for package a.b it gives <storage
        // root>/Android/data/a.b/files/sxia/. Both branches end with a separator, so IMG_DIR can
        // append directly.
        if (file == null) {
            cachePath = Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/files/" +
                    ROOT_PATH + File.separator;
        } else {
            cachePath = file.getAbsolutePath() + File.separator;
        }
        LogHelper.getInstance().i(YmTagConstant.TAG_COMMON, "AppConstant getCacheDir cachePath = " + cachePath);
        return cachePath;
    }
}
