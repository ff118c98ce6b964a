package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerBuilder: collects the date picker's settings.
 */
public class TimePickerBuilder {

    private final PickerOptions mOptions;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mOptions = new PickerOptions(context);
        mOptions.timeSelectListener = listener;
    }

    /**
     * Which wheels show: year, month, day, hour, minute, second.
     */
    public TimePickerBuilder setType(boolean[] type) {
        mOptions.type = type;
        return this;
    }

    /**
     * Every picker here shows in its own Dialog.
     */
    public TimePickerBuilder isDialog(boolean isDialog) {
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mOptions.startDate = startDate;
        mOptions.endDate = endDate;
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener cancelListener) {
        mOptions.cancelListener = cancelListener;
        return this;
    }

    public TimePickerBuilder setTitleText(String textTitle) {
        mOptions.textTitle = textTitle;
        return this;
    }

    public TimePickerBuilder setTitleColor(int colorTitle) {
        mOptions.colorTitle = colorTitle;
        return this;
    }

    public TimePickerBuilder setBgColor(int bgColor) {
        mOptions.bgColor = bgColor;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int titleBgColor) {
        mOptions.titleBgColor = titleBgColor;
        return this;
    }

    public TimePickerBuilder setCancelColor(int colorCancel) {
        mOptions.colorCancel = colorCancel;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int colorSubmit) {
        mOptions.colorSubmit = colorSubmit;
        return this;
    }

    public TimePickerBuilder setSubmitText(String textSubmit) {
        mOptions.textSubmit = textSubmit;
        return this;
    }

    public TimePickerBuilder setCancelText(String textCancel) {
        mOptions.textCancel = textCancel;
        return this;
    }

    /**
     * NumberPicker spaces its own rows.
     */
    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mOptions);
    }
}
