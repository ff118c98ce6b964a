package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;
import com.ym.ecpark.sxia.R;

import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView: one to three linked wheels. The second
 * column shows the children of the first column's selected item, the third those of the second's;
 * picking another parent starts its children at the first item.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView mWheel1;
    private final WheelView mWheel2;
    private final WheelView mWheel3;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options, R.layout.picker_options);
        mWheel1 = mContentView.findViewById(R.id.options1);
        mWheel2 = mContentView.findViewById(R.id.options2);
        mWheel3 = mContentView.findViewById(R.id.options3);
        for (WheelView wheel : new WheelView[]{mWheel1, mWheel2, mWheel3}) {
            wheel.setTextStyle(options.textColorCenter, options.textSizeContent);
        }
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showSecondColumn();
            }
        });
        mWheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showThirdColumn();
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        mWheel1.setItems(options1Items);
        mWheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        mWheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        showSecondColumn();
    }

    private void showSecondColumn() {
        if (mOptions2Items != null) {
            mWheel2.setItems(childAt(mOptions2Items, mWheel1.getValue()));
        }
        showThirdColumn();
    }

    private void showThirdColumn() {
        if (mOptions3Items != null) {
            mWheel3.setItems(childAt(childAt(mOptions3Items, mWheel1.getValue()), mWheel2.getValue()));
        }
    }

    private static <E> E childAt(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    @Override
    public void returnData() {
        if (mOptions.optionsSelectListener != null) {
            // The view argument is always null here. Android-PickerView passes the view that was
            // given to show(View), and this stub has no such method.
            mOptions.optionsSelectListener.onOptionsSelect(mWheel1.getValue(), mWheel2.getValue(), mWheel3.getValue(), null);
        }
    }
}
