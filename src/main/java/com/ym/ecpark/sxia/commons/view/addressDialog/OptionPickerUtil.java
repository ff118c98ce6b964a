/*
 * Builds and shows pickers from the bigkoo PickerView library: a single-column option picker with
 * a custom layout, a styled multi-column option picker, and a date or date-time picker shown as a
 * bottom dialog. The instance keeps the last option picker and the time picker in fields. The time
 * picker is built on the first showTimePickerView call and reused after that, and dismissDialog
 * closes the dialog taken from it. Creating a new OptionPickerUtil is the only way to get a time
 * picker with different settings.
 */
package com.ym.ecpark.sxia.commons.view.addressDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ym.ecpark.sxia.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OptionPickerUtil {

    /**
     * Kept in a field because the custom layout's button handlers read it at click time; each call
     * to getSingleOptionsPickerView replaces it, so the handlers act on the picker most recently
     * built here.
     */
    OptionsPickerView mOptionsPickerView;
    private TimePickerView timePickerView;
    private Dialog mDialog;

    public <T> OptionsPickerView getSingleOptionsPickerView(final Context context, final String title, List<T> optionsItems, OnOptionsSelectListener listener) {
        //单项
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(context, listener);
        // The layout must contain btnSubmit, tvTitle and btnCancel, which customLayout looks up
        // and wires.
        mOptionsPickerView = optionsPickerBuilder.setLayoutRes(R.layout.view_picker_single_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button btnSubmit = v.findViewById(R.id.btnSubmit);
                TextView mTvTitle = v.findViewById(R.id.tvTitle);
                Button btnCancel = v.findViewById(R.id.btnCancel);

                btnSubmit.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // returnData hands the current selection to the listener given to the
                        // builder, and only then is the picker closed; cancel closes the picker
                        // without calling the listener.
                        mOptionsPickerView.returnData();
                        mOptionsPickerView.dismiss();
                    }
                });

                btnCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mOptionsPickerView.dismiss();
                    }
                });
                mTvTitle.setText(title);

            }
        })
                .setDividerColor(ContextCompat.getColor(context, R.color.color_e5e5e5))
                .setTextColorCenter(ContextCompat.getColor(context, R.color.color_222222))
                .setContentTextSize(16)
                .setLineSpacingMultiplier(3)
                .build();

        // Only one list is loaded, so the picker shows a single column.
        mOptionsPickerView.setPicker(optionsItems);

        return mOptionsPickerView;
    }

    public <T> OptionsPickerView getMultiOptionsPickerView(final Context context, String rightButton, String leftButton, int cancelColor, int colorAccent, OnOptionsSelectListener listener) {
        //多项
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(context, listener);
        // No items are set here, so the caller loads them with setPicker before showing. The color
        // arguments are resolved color ints, not resource ids, and colorAccent colors both the
        // confirm text and the selected item.
        return optionsPickerBuilder.setCancelText(leftButton)//取消按钮文字
                .setSubmitText(rightButton)//确认按钮文字
                .setSubmitColor(colorAccent)//确认按钮文字颜色
                .setLineSpacingMultiplier(2.2f)
                .setSubCalSize(13)
                .setTextColorCenter(colorAccent)//设置选中项的文字颜色
                .setContentTextSize(19)
                .setBgColor(Color.WHITE).setTitleBgColor(Color.WHITE)
                .setCancelColor(cancelColor)//取消按钮文字颜色
                .build();
    }

    public void showTimePickerView(boolean isSimple, final Context context, View v, Date date, String title, OnTimeSelectListener listener) {
        // The picker is built only once, so on later calls isSimple, context, title and listener
        // are ignored and only date is applied. The type flags select year, month, day, hour,
        // minute and second columns: isSimple true gives a date only, false adds hour and minute,
        // and seconds are never shown.
        if (timePickerView == null) {
            //控制时间范围
            //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
            Calendar startDate = Calendar.getInstance();
            startDate.set(1970, 0, 1);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2100, 11, 30);
            //时间选择器 ，自定义布局
            timePickerView = new TimePickerBuilder(context, listener)
                    .setType(new boolean[]{true, true, true, !isSimple, !isSimple, false})
                    .isDialog(true)
                    .setRangDate(startDate, endDate) // 如果不在这个时间定义里面的时间不会被选中
                    .addOnCancelClickListener(view1 -> dismissDialog())
                    .setTitleText(title)
                    .setTitleColor(ContextCompat.getColor(context, R.color.black_333))
                    .setBgColor(Color.WHITE)
                    .setTitleBgColor(Color.WHITE)
                    .setTitleColor(ContextCompat.getColor(context, R.color.color_222222))
                    .setCancelColor(ContextCompat.getColor(context, R.color.color_222222))
                    .setSubmitColor(ContextCompat.getColor(context, R.color.color_222222))
                    .setSubmitText(context.getString(R.string.comm_alert_btn))
                    .setCancelText(context.getString(R.string.cancel))
                    .setLineSpacingMultiplier(2f)
                    .build();
        }

        //如果有值时，时间默认选中的时间
        if (date != null) {
            // With a null date the picker keeps its previous selection, or its initial one on
            // first show.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            timePickerView.setDate(calendar);
        }

        // mDialog is taken from the picker here, before show, so the cancel handler registered in
        // the builder, which calls dismissDialog, can find it.
        mDialog = timePickerView.getDialog();
        if (mDialog != null) {

            // Stretches the picker container to full width at the bottom of the dialog, with no
            // side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            // The window may be null, so the animation, bottom gravity and half-strength dimming
            // are applied only when it exists.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(.5f);
            }
        }
        // The library keeps v and hands it back to the listener's onTimeSelect with the chosen
        // date, so callers can tell which view opened the picker.
        timePickerView.show(v);
    }


    public void dismissDialog() {
        try {
            // mDialog stays null until showTimePickerView has run, and only a dialog that is
            // showing gets dismissed; any exception is printed and swallowed.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
