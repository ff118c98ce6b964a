/*
 * Keeps one Calendar, mSelected, as the single source of truth. Every entry point (setDateArea,
 * updateSelectedDate and each wheel's listener) goes through select, which normalises the day,
 * clamps it into [mStart, mEnd] and rebuilds all three wheels' items and positions from it. The
 * wheels are only views of mSelected: a wheel index is turned back into a date with the same
 * firstMonth/firstDay offsets used to build it. setDateArea must run before the wheels are used,
 * since the listeners and the wheel filling read mStart and mEnd.
 */
package com.ym.ecpark.sxia.commons.wheel;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ym.ecpark.sxia.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker of year, month and day wheels, limited to the days of setDateArea. tvClear is left
 * to the caller; the OK button reports the selected day (its start) to an OnClickCallBack.
 */
public class DateTimeWheelDialog extends Dialog {
    /**
     * Compared with >= in configShowUI, so each style shows its own wheel plus all lower ones; 0
     * shows only the year.
     */
    private static final int SHOW_YEAR_MONTH = 1;
    private static final int SHOW_YEAR_MONTH_DAY = 2;

    private final WheelView mYearWheel;
    private final WheelView mMonthWheel;
    private final WheelView mDayWheel;
    private final TextView mOkView;

    private Calendar mStart;
    private Calendar mEnd;
    /**
     * The current choice, always at midnight once select has run.
     */
    private final Calendar mSelected = Calendar.getInstance();
    /**
     * Set only by updateSelectedDate; scrolling the wheels alone leaves it false.
     */
    private boolean mHasSelected;

    public DateTimeWheelDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_date_time_wheel);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        mYearWheel = findViewById(R.id.wvDialogWheelYear);
        mMonthWheel = findViewById(R.id.wvDialogWheelMonth);
        mDayWheel = findViewById(R.id.wvDialogWheelDay);
        mOkView = findViewById(R.id.tvDialogWheelOk);
        mYearWheel.setOnSelectedListener(new WheelView.OnSelectedListener() {
            @Override
            public void onSelected(int selectedIndex) {
                // Index 0 of the year wheel is mStart's year. Month and day are kept and then
                // corrected by select, so Feb 29 2024 moved to 2023 becomes Feb 28.
                select(mStart.get(Calendar.YEAR) + selectedIndex, mSelected.get(Calendar.MONTH), mSelected.get(Calendar.DAY_OF_MONTH));
            }
        });
        mMonthWheel.setOnSelectedListener(new WheelView.OnSelectedListener() {
            @Override
            public void onSelected(int selectedIndex) {
                // firstMonth still refers to the year the wheel was built for, which matches the
                // offset used in select.
                select(mSelected.get(Calendar.YEAR), firstMonth() + selectedIndex, mSelected.get(Calendar.DAY_OF_MONTH));
            }
        });
        mDayWheel.setOnSelectedListener(new WheelView.OnSelectedListener() {
            @Override
            public void onSelected(int selectedIndex) {
                select(mSelected.get(Calendar.YEAR), mSelected.get(Calendar.MONTH), firstDay() + selectedIndex);
            }
        });
    }

    /**
     * Which wheels show: 0 the year, 1 year and month, 2 year, month and day.
     */
    public void configShowUI(int style) {
        mMonthWheel.setVisibility(style >= SHOW_YEAR_MONTH ? View.VISIBLE : View.GONE);
        mDayWheel.setVisibility(style >= SHOW_YEAR_MONTH_DAY ? View.VISIBLE : View.GONE);
    }

    /**
     * The first and last selectable days. keepLastSelected keeps the selected day (moved into the
     * area if needed); otherwise the first day is selected.
     */
    public void setDateArea(Date start, Date end, boolean keepLastSelected) {
        // Both ends are cut to midnight, so comparisons go by whole days and the end day itself
        // can be selected.
        mStart = dayOf(start);
        mEnd = dayOf(end);
        // Without an earlier updateSelectedDate, the area's first day is chosen even when
        // keepLastSelected is true.
        if (!keepLastSelected || !mHasSelected) {
            mSelected.setTimeInMillis(mStart.getTimeInMillis());
        }
        // Running select again moves a kept day into the new area and rebuilds the wheels.
        select(mSelected.get(Calendar.YEAR), mSelected.get(Calendar.MONTH), mSelected.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Selects the day of date, or the nearest day of the area.
     */
    public void updateSelectedDate(Date date) {
        Calendar day = dayOf(date);
        mHasSelected = true;
        // Before setDateArea this only stores the day; the wheels are filled on the next
        // setDateArea.
        select(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The start of the selected day; null before setDateArea or while a wheel still scrolls.
     */
    private Date getSelectedDate() {
        if (mStart == null || mYearWheel.isScrolling() || mMonthWheel.isScrolling() || mDayWheel.isScrolling()) {
            return null;
        }
        return mSelected.getTime();
    }

    /**
     * The dialog closes when callBack returns true.
     */
    public void setOKButton(CharSequence text, final OnClickCallBack callBack) {
        mOkView.setText(text);
        mOkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback, the button simply closes the dialog.
                if (callBack == null || callBack.callBack(v, getSelectedDate())) {
                    dismiss();
                }
            }
        });
    }

    private void select(int year, int month, int day) {
        // clear zeroes the time fields, and starting on day 1 lets the day be capped to the
        // month's length: select(2023, FEBRUARY, 31) gives 28 February 2023.
        mSelected.clear();
        mSelected.set(year, month, 1);
        mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // Without an area the choice is stored, but the wheels are left untouched.
        if (mStart == null) {
            return;
        }
        // Clamped into the area. mStart must not be after mEnd, or the item counts below turn
        // negative.
        if (mSelected.before(mStart)) {
            mSelected.setTimeInMillis(mStart.getTimeInMillis());
        } else if (mSelected.after(mEnd)) {
            mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        }
        int startYear = mStart.get(Calendar.YEAR);
        mYearWheel.setItems(items(startYear, mEnd.get(Calendar.YEAR), "年"));
        mYearWheel.setSelectedIndex(mSelected.get(Calendar.YEAR) - startYear);
        // Calendar months count from 0, so labels add 1 and indices subtract firstMonth. With the
        // area 2023-11-20 to 2024-02-10 and 5 Dec 2023 selected, the years are 2023-2024 at index
        // 0, the months 11-12 at index 1 and the days 1-31 at index 4.
        mMonthWheel.setItems(items(firstMonth() + 1, lastMonth() + 1, "月"));
        mMonthWheel.setSelectedIndex(mSelected.get(Calendar.MONTH) - firstMonth());
        mDayWheel.setItems(items(firstDay(), lastDay(), "日"));
        mDayWheel.setSelectedIndex(mSelected.get(Calendar.DAY_OF_MONTH) - firstDay());
    }

    private boolean sameYear(Calendar c) {
        return c.get(Calendar.YEAR) == mSelected.get(Calendar.YEAR);
    }

    private boolean sameMonth(Calendar c) {
        return sameYear(c) && c.get(Calendar.MONTH) == mSelected.get(Calendar.MONTH);
    }

    /**
     * Months before the start month are left out only in the start year; other years start at
     * January.
     */
    private int firstMonth() {
        return sameYear(mStart) ? mStart.get(Calendar.MONTH) : Calendar.JANUARY;
    }

    private int lastMonth() {
        return sameYear(mEnd) ? mEnd.get(Calendar.MONTH) : Calendar.DECEMBER;
    }

    private int firstDay() {
        return sameMonth(mStart) ? mStart.get(Calendar.DAY_OF_MONTH) : 1;
    }

    private int lastDay() {
        // The end day caps the last month; other months use the selected month's length, so
        // February shows 28 or 29.
        return sameMonth(mEnd) ? mEnd.get(Calendar.DAY_OF_MONTH) : mSelected.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static Calendar dayOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Midnight in the default time zone, the same form that select's clear gives mSelected.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static IWheel[] items(int from, int to, String unit) {
        // One label per value from "from" to "to" inclusive, each with the unit appended, for
        // example 2023年.
        IWheel[] items = new IWheel[to - from + 1];
        for (int i = 0; i < items.length; i++) {
            final String text = (from + i) + unit;
            items[i] = new IWheel() {
                @Override
                public String getShowText() {
                    return text;
                }
            };
        }
        return items;
    }

    public interface OnClickCallBack {
        /**
         * selectedDate is null while no day can be read; return true to close the dialog.
         */
        boolean callBack(View v, Date selectedDate);
    }
}
