/*
 * Gives every item the same offsets, whatever its position.
 */
package com.ym.ecpark.sxia.commons.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space around list items: horizontal on the left and right, vertical below each item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mHorizontalSpace;
    private final int mVerticalSpace;

    public SpaceItemDecoration(int horizontalSpace, int verticalSpace) {
        mHorizontalSpace = horizontalSpace;
        mVerticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Applied to each item, so two items side by side are twice the horizontal space apart,
        // and the last item also gets space below.
        outRect.set(mHorizontalSpace, 0, mHorizontalSpace, mVerticalSpace);
    }
}
