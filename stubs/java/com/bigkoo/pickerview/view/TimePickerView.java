package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;
import com.ym.ecpark.sxia.R;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerView: wheels for year, month, day, hour, minute and
 * second (the type flags pick which show), starting at now. The range date bounds the years; the
 * days follow the month.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final WheelView[] mWheels = new WheelView[FIELDS.length];
    private View mClickView;

    public TimePickerView(PickerOptions options) {
        super(options, R.layout.picker_time);
        int[] ids = {R.id.wheelYear, R.id.wheelMonth, R.id.wheelDay, R.id.wheelHour, R.id.wheelMinute, R.id.wheelSecond};
        // Only the year is taken from each range date, so every month and day of the first and
        // last year can still be picked. Android-PickerView also limits the months and days within
        // those two years.
        int[] min = {options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100, 12, 31, 23, 59, 59};
        NumberPicker.OnValueChangeListener monthListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        for (int i = 0; i < FIELDS.length; i++) {
            mWheels[i] = mContentView.findViewById(ids[i]);
            mWheels[i].setMinValue(min[i]);
            mWheels[i].setMaxValue(max[i]);
            mWheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            mWheels[i].setTextStyle(options.textColorCenter, options.textSizeContent);
        }
        mWheels[0].setOnValueChangedListener(monthListener);
        mWheels[1].setOnValueChangedListener(monthListener);
        setDate(Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        for (int i = 0; i < FIELDS.length; i++) {
            mWheels[i].setValue(date.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
        }
        updateDayRange();
        mWheels[2].setValue(date.get(Calendar.DAY_OF_MONTH));
    }

    private void updateDayRange() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(mWheels[0].getValue(), mWheels[1].getValue() - 1, 1);
        mWheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * v comes back with the picked date.
     */
    public void show(View v) {
        mClickView = v;
        show();
    }

    @Override
    public void returnData() {
        if (mOptions.timeSelectListener != null) {
            Calendar date = Calendar.getInstance();
            date.clear();
            date.set(mWheels[0].getValue(), mWheels[1].getValue() - 1, mWheels[2].getValue(),
                    mWheels[3].getValue(), mWheels[4].getValue(), mWheels[5].getValue());
            mOptions.timeSelectListener.onTimeSelect(date.getTime(), mClickView);
        }
    }
}
