package com.dialoglib.component;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dialoglib.component.core.DialogBaseComponent;

/**
 * Stand-in for dialoglib's CheckBoxComponent: a check box with a description that reports each
 * change to its listener.
 */
public class CheckBoxComponent extends DialogBaseComponent {

    public CheckBoxComponent(Context context, boolean isCheck, CharSequence description,
                             final OnCheckChangeListener listener) {
        super(context);
        CheckBox checkBox = (CheckBox) getComponentView();
        checkBox.setChecked(isCheck);
        checkBox.setText(description);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onCheckChange(isChecked);
                }
            }
        });
    }

    @Override
    public View initView(Context context) {
        CheckBox checkBox = new CheckBox(context);
        checkBox.setPadding(dp(context, 8), dp(context, 8), dp(context, 16), dp(context, 8));
        return checkBox;
    }

    public interface OnCheckChangeListener {
        void onCheckChange(boolean isChecked);
    }
}
