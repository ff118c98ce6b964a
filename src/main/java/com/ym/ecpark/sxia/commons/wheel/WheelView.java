/*
 * Draws a vertical picker whose whole position is one float, mScrollY, which touch handling, the
 * Scroller animation and drawing all share. While a finger is down, touch events move mScrollY
 * directly. On release a fling starts on mScroller with its end rounded to a whole item, and
 * computeScroll copies the animated position into mScrollY on each frame. When movement stops,
 * onScrollEnd snaps to the nearest item and reports a changed index to the listener. Setters that
 * change the item height rebuild mScrollY from mSelectedIndex, so the selected item stays
 * centered.
 */
package com.ym.ecpark.sxia.commons.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

/**
 * A vertical wheel of IWheel items: drag or fling it, it stops on an item, the selected one, which
 * is drawn in the middle between two lines.
 */
public class WheelView extends View implements IWheelViewSetting {
    /**
     * Never null: setItems swaps a null array for an empty one, and every index is clamped to the
     * array's bounds.
     */
    private IWheel[] mItems = new IWheel[0];
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Number of rows the measured height fits; onMeasure multiplies it by the item height.
     */
    private int mShowCount = 5;
    private int mItemVerticalSpace;
    /**
     * Shifts only the text center; the two selection lines always span the full width.
     */
    private int mTotalOffsetX;
    private int mSelectedIndex;
    // scroll position in pixels: the selected item is at mSelectedIndex * item height
    private float mScrollY;
    /**
     * Finger y of the previous touch event, so each ACTION_MOVE scrolls by the change since then.
     */
    private float mLastY;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; it stops computeScroll from snapping
     * mid-drag and makes isScrolling report true.
     */
    private boolean mDragging;
    private final Scroller mScroller;
    /**
     * Obtained on the first touch and recycled on release, so it is null between gestures.
     */
    private VelocityTracker mVelocityTracker;
    private OnSelectedListener mListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.parseColor("#333333"));
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        mItemVerticalSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
    }

    @Override
    public void setItems(IWheel[] values) {
        mItems = values == null ? new IWheel[0] : values;
        mScroller.forceFinished(true);
        // Keeps the old selection if it still fits, else clamps it: with 3 items an index of 7
        // becomes 2, and an empty array gives min(7, -1) = -1, then max 0, so 0.
        mSelectedIndex = Math.max(0, Math.min(mSelectedIndex, mItems.length - 1));
        // Jumps straight to the item, because the forced finish above leaves any running animation
        // wherever it stopped.
        mScrollY = mSelectedIndex * getItemHeight();
        invalidate();
    }

    @Override
    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    public void setTextSize(float size) {
        mPaint.setTextSize(size);
        // The item height depends on the text size, so the pixel position is rebuilt from the
        // index to keep the same item centered.
        mScrollY = mSelectedIndex * getItemHeight();
        requestLayout();
    }

    @Override
    public void setSelectedIndex(int selectedIndex) {
        setSelectedIndex(selectedIndex, false);
    }

    /**
     * animty: scroll to the item instead of jumping. Only the user's scrolling calls the
     * OnSelectedListener.
     */
    @Override
    public void setSelectedIndex(int selectedIndex, boolean animty) {
        // With no items the index is left unchanged rather than clamped against an upper bound of
        // -1.
        if (mItems.length == 0) {
            return;
        }
        mSelectedIndex = Math.max(0, Math.min(selectedIndex, mItems.length - 1));
        mScroller.forceFinished(true);
        float target = mSelectedIndex * getItemHeight();
        if (animty) {
            // The Scroller works in ints, so the start and the distance are truncated, and
            // onScrollEnd later rounds the end to the exact item. At that point mSelectedIndex
            // already equals the target, so the listener stays silent.
            mScroller.startScroll(0, (int) mScrollY, 0, (int) (target - mScrollY));
        } else {
            mScrollY = target;
        }
        invalidate();
    }

    @Override
    public void setShowCount(int count) {
        // Only the measured height changes; mScrollY is counted in items, not rows, so it stays
        // valid.
        mShowCount = count;
        requestLayout();
    }

    @Override
    public void setItemVerticalSpace(int itemVerticalSpace) {
        mItemVerticalSpace = itemVerticalSpace;
        mScrollY = mSelectedIndex * getItemHeight();
        requestLayout();
    }

    @Override
    public void setTotalOffsetX(int totalOffsetX) {
        mTotalOffsetX = totalOffsetX;
        invalidate();
    }

    @Override
    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    @Override
    public void setOnSelectedListener(OnSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public boolean isScrolling() {
        // True while a finger is down or while a fling or animated selection still runs;
        // mSelectedIndex may still change until then.
        return mDragging || !mScroller.isFinished();
    }

    private float getItemHeight() {
        // Row pitch in pixels is the text size plus the gap: 16sp and 16dp at density 2 with the
        // default font scale give 32 + 32 = 64.
        return mPaint.getTextSize() + mItemVerticalSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fits mShowCount rows, for example 5 × 64 = 320 px plus padding; resolveSize lets an
        // exact spec from the parent replace this height, or an at-most spec cap it.
        int height = (int) (getItemHeight() * mShowCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f + mTotalOffsetX;
        int color = mPaint.getColor();
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Offset from the row center to the text baseline that centers the glyphs: with ascent -30
        // and descent 8 it is -(-22) / 2 = 11 px down.
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        // Only rows that can reach the view are drawn. With centerY 160, mScrollY 128 and 64 px
        // rows, first is (int) -0.5 = 0 and last is (int) 4.5 + 1 = 5, capped at the last index.
        int first = Math.max(0, (int) ((mScrollY - centerY) / itemHeight));
        int last = Math.min(mItems.length - 1, (int) ((mScrollY + centerY) / itemHeight) + 1);
        for (int i = first; i <= last; i++) {
            // Item i sits i rows below item 0, shifted up by the scroll, so the item at mScrollY
            // lands exactly on centerY.
            float y = centerY + i * itemHeight - mScrollY;
            // items fade towards the edges
            float distance = Math.min(1f, Math.abs(y - centerY) / centerY);
            // Alpha falls linearly from 255 at the center to 30% at half the view height away: a
            // row 64 px off in a 320 px view has distance 0.4 and alpha 183.
            mPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            canvas.drawText(mItems[i].getShowText(), x, y + baseline, mPaint);
        }
        // setAlpha changed the paint's color, so the caller's color is restored before the lines
        // get their own fixed alpha.
        mPaint.setColor(color);
        mPaint.setAlpha(60);
        // The band is one item tall and centered, so a snapped item sits exactly between the two
        // lines.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, mPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, mPaint);
        // Restores the full color so the next frame's text does not start at alpha 60.
        mPaint.setColor(color);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when there are no items lets the touch go on to other views.
        if (mItems.length == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        // Largest scroll, which puts the last item in the middle: 10 items of 64 px give 576.
        float maxScrollY = (mItems.length - 1) * getItemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any fling where it is, so the drag continues from the visible
                // position.
                mScroller.forceFinished(true);
                mDragging = true;
                mLastY = event.getY();
                // Keeps the parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up lowers getY and so raises mScrollY, bringing later items
                // in; the result is clamped to 0..maxScrollY.
                mScrollY = Math.max(0, Math.min(maxScrollY, mScrollY + mLastY - event.getY()));
                mLastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                mVelocityTracker.computeCurrentVelocity(1000);
                // Velocity is in pixels per second and is negated, because a downward finger must
                // lower mScrollY. The fling is bounded to the same 0..maxScrollY range as
                // dragging.
                mScroller.fling(0, (int) mScrollY, 0, (int) -mVelocityTracker.getYVelocity(),
                        0, 0, 0, (int) maxScrollY);
                // stop on an item
                mScroller.setFinalY((int) (Math.round(mScroller.getFinalY() / getItemHeight()) * getItemHeight()));
                // Released here so the next ACTION_DOWN obtains a fresh tracker.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // While the Scroller still moves, its position is copied into mScrollY and another frame
        // is requested until the animation finishes.
        if (mScroller.computeScrollOffset()) {
            mScrollY = mScroller.getCurrY();
            invalidate();
            if (mScroller.isFinished()) {
                onScrollEnd();
            }
        } else if (!mDragging && mScroller.isFinished() && mScrollY != mSelectedIndex * getItemHeight()) {
            onScrollEnd();
        }
    }

    private void onScrollEnd() {
        // Nearest item, clamped to the array: 150 px with 64 px rows gives round(2.34) = 2.
        int index = Math.max(0, Math.min(mItems.length - 1, Math.round(mScrollY / getItemHeight())));
        mScrollY = index * getItemHeight();
        invalidate();
        // The listener fires only on a real change, so animated selections made in code, which set
        // mSelectedIndex first, never reach it.
        if (index != mSelectedIndex) {
            mSelectedIndex = index;
            if (mListener != null) {
                mListener.onSelected(index);
            }
        }
    }

    public interface OnSelectedListener {
        /** The user has scrolled the wheel to the item at selectedIndex. */
        void onSelected(int selectedIndex);
    }
}
