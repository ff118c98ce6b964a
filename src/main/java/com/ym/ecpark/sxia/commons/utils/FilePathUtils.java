/*
 * Turns a picked Uri into a file path the rest of the app can open. File Uris give their path.
 * Content Uris first try the provider's _data column and otherwise fall back to copyToCache, which
 * streams the content into a new cache file.
 */
package com.ym.ecpark.sxia.commons.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FilePathUtils {

    /**
     * The file path of a file:// Uri, or of a content:// Uri: its _data column or, when the provider
     * has none, a copy in the cache folder. null when the Uri cannot be read.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is taken as a bare file path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        // Other schemes, such as http, are not handled and give null.
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        Cursor cursor = null;
        try {
            // Asks only for the _data column; a provider may return no row, a null value or fail.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // A stale path to a deleted file is not returned; the content is copied instead.
                if (path != null && new File(path).exists()) {
                    return path;
                }
            }
        } catch (Exception e) {
            // no _data column: copied below
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Also reached for an empty cursor or a missing file.
        return copyToCache(context, uri);
    }

    private static String copyToCache(Context context, Uri uri) {
        // Named by the current time with a .jpeg suffix, whatever the content type.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpeg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // openInputStream can return null when the provider has nothing to give.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }
}
