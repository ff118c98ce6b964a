package com.dialoglib.component;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dialoglib.component.core.ComponentDialog;
import com.dialoglib.component.core.DialogBaseComponent;

/**
 * Stand-in for dialoglib's ButtonComponent: a row of buttons. Type 1 is a cancel button alone
 * (texts[0]), type 2 a confirm button alone (texts[0]), type 3 cancel (texts[0]) and confirm
 * (texts[1]). A tap goes to the listener with the owning dialog; the dialog stays open.
 */
public class ButtonComponent extends DialogBaseComponent {

    private TextView mCancelBtn;
    private TextView mOkBtn;

    public ButtonComponent(Context context, int type, final OnButtonClickListener listener, CharSequence... texts) {
        super(context);
        if (type == 1 || type == 3) {
            mCancelBtn = addButton(texts[0], 0xFF666666, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCancelClick(getAttachComponentDialog(), v);
                    }
                }
            });
        }
        if (type == 2 || type == 3) {
            mOkBtn = addButton(texts[type == 2 ? 0 : 1], 0xFF0269D2, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onConfirmClick(getAttachComponentDialog(), v);
                    }
                }
            });
        }
    }

    @Override
    public View initView(Context context) {
        return new LinearLayout(context);
    }

    private TextView addButton(CharSequence text, int color, View.OnClickListener onClickListener) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, dp(getContext(), 14), 0, dp(getContext(), 14));
        button.setOnClickListener(onClickListener);
        ((LinearLayout) getComponentView()).addView(button,
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public void setCancelBtnColor(int color) {
        if (mCancelBtn != null) {
            mCancelBtn.setTextColor(color);
        }
    }

    public void setOkBtnColor(int color) {
        if (mOkBtn != null) {
            mOkBtn.setTextColor(color);
        }
    }

    public interface OnButtonClickListener {
        void onCancelClick(ComponentDialog componentDialog, View view);

        void onConfirmClick(ComponentDialog componentDialog, View view);
    }
}
