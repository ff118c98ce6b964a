/*
 * Small file checks plus a helper that turns an app-private file into a Uri another app can be
 * given.
 */
package com.ym.ecpark.sxia.commons.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtil {

    public static boolean isExist(String path) {
        // A null or empty path counts as missing.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static long getFileLength(File file) {
        // Null gives 0, as does a file that does not exist.
        return file == null ? 0 : file.length();
    }

    /**
     * A Uri other apps (the cropper) can read: from N on through the FileProvider declared in the
     * manifest with the authority package name + ".fileProvider".
     */
    public static Uri createUriFromPrivateFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getUriForFile throws IllegalArgumentException when the file lies outside the
            // provider's configured paths.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        }
        return Uri.fromFile(file);
    }
}
