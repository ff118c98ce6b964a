package com.dialoglib.component;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dialoglib.component.core.DialogBaseComponent;

/**
 * Stand-in for dialoglib's TextComponent: a block of message text, centred in its row.
 */
public class TextComponent extends DialogBaseComponent {

    public TextComponent(Context context, CharSequence text) {
        super(context);
        ((TextView) getComponentView()).setText(text);
    }

    @Override
    public View initView(Context context) {
        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setPadding(dp(context, 16), dp(context, 16), dp(context, 16), dp(context, 16));
        return text;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        return params;
    }

    /**
     * The width in px.
     */
    public void setWidth(int width) {
        ((TextView) getComponentView()).setWidth(width);
    }

    public void setTextGravity(int gravity) {
        ((TextView) getComponentView()).setGravity(gravity);
    }
}
