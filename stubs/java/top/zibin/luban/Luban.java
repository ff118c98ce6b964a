/*
 * Runs one compression off the main thread: the Builder collects a path, a size threshold and a
 * listener. launch posts onStart to a main-looper Handler, runs compress on a thread named luban,
 * and then posts onSuccess with the file or onError with whatever compress threw. onStart is
 * posted before the thread starts, so it reaches the main thread ahead of the result.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for Luban (no registry serves it): compresses one image off the main thread. A file of
 * at most ignoreBy KB comes back as it is; a larger one is scaled down by powers of two until its
 * longer side is under 2560 px, turned upright by its EXIF orientation and written as a JPEG
 * (quality 60) into the cache directory's luban_disk_cache. onStart, then onSuccess or onError, run
 * on the main thread.
 */
public class Luban {

    private static final int MAX_SIDE = 2560;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private final Handler mMainHandler = new Handler(Looper.getMainLooper());
        private String mPath;
        private int mIgnoreKb = 100;
        private OnCompressListener mListener;

        Builder(Context context) {
            mContext = context.getApplicationContext();
        }

        public Builder load(String path) {
            mPath = path;
            return this;
        }

        public Builder ignoreBy(int kb) {
            mIgnoreKb = kb;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mListener = listener;
            return this;
        }

        public void launch() {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onStart();
                }
            });
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File result = null;
                    Throwable error = null;
                    try {
                        result = compress();
                    } catch (Throwable e) {
                        error = e;
                    }
                    final File file = result;
                    final Throwable failure = error;
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (failure == null) {
                                mListener.onSuccess(file);
                            } else {
                                mListener.onError(failure);
                            }
                        }
                    });
                }
            }, "luban").start();
        }

        private File compress() throws IOException {
            File source = new File(mPath);
            if (!source.isFile()) {
                throw new IOException("no image at " + mPath);
            }
            if (source.length() <= mIgnoreKb * 1024L) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(mPath, options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize >= MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(mPath, options);
            if (bitmap == null) {
                throw new IOException("not an image: " + mPath);
            }
            int degrees = new ExifInterface(mPath).getRotationDegrees();
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            File dir = new File(mContext.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File target = new File(dir, System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            }
            bitmap.recycle();
            return target;
        }
    }
}
