/*
 * Shows a fixed frame over the whole image with no window to drag, unlike the library's view, and
 * its Guidelines enum lacks the library's ON_TOUCH.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * Stand-in for Android-Image-Cropper's CropImageView: shows the image that CropImageActivity crops
 * (the crop window is the whole image) with a frame and, with Guidelines.ON, the rule-of-thirds
 * lines over it.
 */
public class CropImageView extends ImageView {

    public enum Guidelines {
        OFF, ON
    }

    private final Paint mPaint = new Paint();
    private Guidelines mGuidelines = Guidelines.OFF;

    public CropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xAAFFFFFF);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setGuidelines(Guidelines guidelines) {
        mGuidelines = guidelines;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null) {
            return;
        }
        RectF frame = new RectF(getDrawable().getBounds());
        getImageMatrix().mapRect(frame);
        frame.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(frame, mPaint);
        if (mGuidelines == Guidelines.ON) {
            for (int i = 1; i < 3; i++) {
                float x = frame.left + frame.width() * i / 3;
                float y = frame.top + frame.height() * i / 3;
                canvas.drawLine(x, frame.top, x, frame.bottom, mPaint);
                canvas.drawLine(frame.left, y, frame.right, y, mPaint);
            }
        }
    }
}
