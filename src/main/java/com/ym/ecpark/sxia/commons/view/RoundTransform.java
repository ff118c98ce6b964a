/*
 * Picasso transformation that draws the source through a scaling BitmapShader into a new ARGB_8888
 * bitmap clipped to a rounded rectangle. It then recycles the source and returns the new bitmap
 * with the original load metadata.
 */
package com.ym.ecpark.sxia.commons.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso3.RequestHandler;
import com.squareup.picasso3.Transformation;

/**
 * Scales the picture to the given width (keeping its proportions) and rounds its corners.
 */
public class RoundTransform implements Transformation {
    private final int mWidth;
    private final int mCorners;

    public RoundTransform(int width, int corners) {
        mWidth = width;
        mCorners = corners;
    }

    @Override
    public RequestHandler.Result.Bitmap transform(RequestHandler.Result.Bitmap source) {
        Bitmap bitmap = source.getBitmap();
        // A width of 0 or less keeps the source width, so only the corners change.
        int width = mWidth > 0 ? mWidth : bitmap.getWidth();
        // The height follows the aspect ratio: 800x600 at width 400 gives 300. It is at least 1,
        // so a very flat image still makes a valid bitmap.
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Maps source pixels onto the output size, so the shader fills the rectangle exactly.
        matrix.setScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        // mCorners is used as both radii, in output pixels.
        new Canvas(output).drawRoundRect(new RectF(0, 0, width, height), mCorners, mCorners, paint);

        if (output != bitmap) {
            bitmap.recycle();
        }
        return new RequestHandler.Result.Bitmap(output, source.getLoadedFrom(), source.getExifRotation());
    }

    @Override
    public String key() {
        // Both parameters are part of the key, so results with different sizes or corners are
        // cached apart.
        return "round(width=" + mWidth + ", corners=" + mCorners + ")";
    }
}
