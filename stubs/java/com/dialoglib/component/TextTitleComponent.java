package com.dialoglib.component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dialoglib.component.core.DialogBaseComponent;

/**
 * Stand-in for dialoglib's TextTitleComponent: a bold, centred title line.
 */
public class TextTitleComponent extends DialogBaseComponent {

    public TextTitleComponent(Context context, CharSequence title) {
        super(context);
        ((TextView) getComponentView()).setText(title);
    }

    @Override
    public View initView(Context context) {
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setPadding(dp(context, 16), dp(context, 16), dp(context, 16), 0);
        return title;
    }

    public void setTitleTextSize(int unit, float size) {
        ((TextView) getComponentView()).setTextSize(unit, size);
    }

    public void setTitleTextColor(int color) {
        ((TextView) getComponentView()).setTextColor(color);
    }
}
