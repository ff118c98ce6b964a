/*
 * Settings contract for a wheel picker: its items, text style, visible row count, spacing,
 * horizontal offset, selection (optionally animated), a WheelView.OnSelectedListener and a
 * scrolling check.
 */
package com.ym.ecpark.sxia.commons.wheel;

public interface IWheelViewSetting {
    void setItems(IWheel[] values);

    void setTextColor(int color);

    void setTextSize(float size);

    void setSelectedIndex(int selectedIndex);

    void setSelectedIndex(int selectedIndex,boolean animty);

    void setShowCount(int count);

    void setItemVerticalSpace(int itemVerticalSpace);

    void setTotalOffsetX(int totalOffsetX);

    int getSelectedIndex();

    void setOnSelectedListener(WheelView.OnSelectedListener listener);

    boolean isScrolling();
}
