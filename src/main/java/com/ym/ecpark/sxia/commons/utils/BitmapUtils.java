/*
 * Reads image files into bitmaps, either whole or reduced to about screen size, and writes bitmaps
 * back out as JPEG files. Decode and write failures are reported as null or false.
 */
package com.ym.ecpark.sxia.commons.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtils {

    /**
     * Decodes the image down-sampled (by powers of two) to about the screen size; null on failure.
     */
    public static Bitmap readOptimizedBitmap(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A file that is unreadable or not an image leaves the bounds non-positive.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int sampleSize = 1;
        // Doubles the sample size while halving once more still leaves both sides at least screen
        // size, so the result never drops below the screen. For example, a 4320x7680 image on a
        // 1080x1920 screen stops at 4 and decodes to 1080x1920.
        while (options.outWidth / (sampleSize * 2) >= metrics.widthPixels
                && options.outHeight / (sampleSize * 2) >= metrics.heightPixels) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap readImage(String path) {
        try {
            return BitmapFactory.decodeFile(path);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * Saves the bitmap as JPEG dirPath/fileName at the given quality (0-100).
     */
    public static boolean saveImage(Bitmap bitmap, String dirPath, String fileName, int quality) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(new File(dirPath, fileName));
            // Returns false when compression fails, but the file has already been created by then.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
