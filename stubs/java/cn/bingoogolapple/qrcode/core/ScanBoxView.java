/*
 * Sizes come from display density once, in the constructor. onDraw centres the frame on the
 * current width.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Stand-in for BGAQRCode's ScanBoxView: draws the square scan frame, 200 dp wide, centred
 * horizontally 90 dp below the top.
 */
public class ScanBoxView extends View {

    private final Paint mPaint = new Paint();
    private final int mTopOffset;
    private final int mRectWidth;

    public ScanBoxView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mTopOffset = Math.round(90 * density);
        mRectWidth = Math.round(200 * density);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * density);
        mPaint.setColor(0xFF1E88E5);
    }

    public int getTopOffset() {
        return mTopOffset;
    }

    public int getRectWidth() {
        return mRectWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = (getWidth() - mRectWidth) / 2;
        canvas.drawRect(left, mTopOffset, left + mRectWidth, mTopOffset + mRectWidth, mPaint);
    }
}
