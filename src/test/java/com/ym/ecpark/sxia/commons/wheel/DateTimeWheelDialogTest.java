/*
 * Builds the dialog on a real activity, shows it and calls configShowUI(2). It limits the dialog
 * to 10 March 2020 9:00 through 5 February 2021 9:00 and records each date the OK callback
 * receives. The callback's return value decides whether the dialog closes. A date given to
 * updateSelectedDate outside the area is pulled to the nearest bound. The wheel indexes count from
 * the area's own start, and OK reports the start of the chosen day.
 */
package com.ym.ecpark.sxia.commons.wheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.ym.ecpark.sxia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The date filter's wheel dialog: the selection stays inside the area, and OK reports the chosen day. */
@RunWith(RobolectricTestRunner.class)
public class DateTimeWheelDialogTest {

    /**
     * clear() zeroes every field before set, so seconds and milliseconds are 0 and the dates built
     * here compare equal to the dialog's.
     */
    private static Date date(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, 0);
        return calendar.getTime();
    }

    /**
     * The close argument becomes the callback's return value, letting each test decide whether OK
     * dismisses the dialog.
     */
    private DateTimeWheelDialog dialog(final List<Date> picked, final boolean close) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DateTimeWheelDialog dialog = new DateTimeWheelDialog(activity);
        dialog.show();
        dialog.configShowUI(2);
        dialog.setDateArea(date(2020, Calendar.MARCH, 10, 9), date(2021, Calendar.FEBRUARY, 5, 9), true);
        dialog.setOKButton("确定", new DateTimeWheelDialog.OnClickCallBack() {
            @Override
            public boolean callBack(View v, Date selectedDate) {
                picked.add(selectedDate);
                return close;
            }
        });
        return dialog;
    }

    @Test
    public void theSelectionStaysInsideTheArea() {
        List<Date> picked = new ArrayList<>();
        DateTimeWheelDialog dialog = dialog(picked, false);
        WheelView years = dialog.findViewById(R.id.wvDialogWheelYear);
        WheelView months = dialog.findViewById(R.id.wvDialogWheelMonth);

        dialog.updateSelectedDate(date(2019, Calendar.JUNE, 1, 0));
        dialog.findViewById(R.id.tvDialogWheelOk).performClick();
        // A 2019 date lies before the area, so the lower bound's day is reported, at 00:00 rather
        // than its 9:00.
        assertEquals(date(2020, Calendar.MARCH, 10, 0), picked.get(0));
        assertEquals(0, years.getSelectedIndex());
        assertEquals(0, months.getSelectedIndex()); // the 2020 wheel starts at March

        dialog.updateSelectedDate(date(2030, Calendar.JANUARY, 1, 0));
        dialog.findViewById(R.id.tvDialogWheelOk).performClick();
        // A 2030 date lies after the area, so the upper bound's day comes back, again at midnight.
        assertEquals(date(2021, Calendar.FEBRUARY, 5, 0), picked.get(1));
        // Index 1 is the second of the area's two years, 2021.
        assertEquals(1, years.getSelectedIndex());
        // returning false keeps the dialog open
        assertTrue(dialog.isShowing());
    }

    @Test
    public void okReportsTheStartOfTheChosenDayAndCloses() {
        List<Date> picked = new ArrayList<>();
        DateTimeWheelDialog dialog = dialog(picked, true);
        dialog.updateSelectedDate(date(2020, Calendar.JULY, 15, 13));
        WheelView days = dialog.findViewById(R.id.wvDialogWheelDay);
        // The day wheel is zero-based, so the 15th is index 14.
        assertEquals(14, days.getSelectedIndex());

        dialog.findViewById(R.id.tvDialogWheelOk).performClick();
        // The 13:00 time is dropped; the chosen day's midnight is reported.
        assertEquals(date(2020, Calendar.JULY, 15, 0), picked.get(0));
        assertFalse(dialog.isShowing());
    }
}
