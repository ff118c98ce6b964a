package com.dialoglib.component.core;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for dialoglib's DialogLinearComponent: stacks child components in a LinearLayout, in
 * the order they are added.
 */
public class DialogLinearComponent extends DialogBaseComponent {

    private final List<DialogBaseComponent> mChildren = new ArrayList<>();

    /**
     * @param orientation LinearLayout.HORIZONTAL (0) or LinearLayout.VERTICAL (1)
     */
    public DialogLinearComponent(Context context, int orientation) {
        super(context);
        ((LinearLayout) getComponentView()).setOrientation(orientation);
    }

    @Override
    public View initView(Context context) {
        return new LinearLayout(context);
    }

    public void addChildComponent(DialogBaseComponent child) {
        mChildren.add(child);
        ((LinearLayout) getComponentView()).addView(child.getComponentView(), child.getLayoutParams());
    }

    @Override
    void attach(ComponentDialog dialog) {
        super.attach(dialog);
        for (DialogBaseComponent child : mChildren) {
            child.attach(dialog);
        }
    }
}
