package com.dialoglib.component.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for dialoglib's DialogBaseComponent: one piece of a ComponentDialog's content. Its view
 * is built by initView inside this constructor, so a subclass can use the fields initView set right
 * after super(context).
 */
public abstract class DialogBaseComponent {

    private final Context mContext;
    private final View mComponentView;
    private ComponentDialog mAttachComponentDialog;

    public DialogBaseComponent(Context context) {
        mContext = context;
        mComponentView = initView(context);
    }

    public abstract View initView(Context context);

    /**
     * The layout params the view gets inside its parent (the dialog or a DialogLinearComponent).
     */
    public ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public Context getContext() {
        return mContext;
    }

    public View getComponentView() {
        return mComponentView;
    }

    /**
     * The dialog this component was handed to; null before that.
     */
    public ComponentDialog getAttachComponentDialog() {
        return mAttachComponentDialog;
    }

    void attach(ComponentDialog dialog) {
        mAttachComponentDialog = dialog;
    }

    /**
     * Tags the component's view, so findViewWithTag finds it inside the dialog.
     */
    public void setTag(Object tag) {
        mComponentView.setTag(tag);
    }

    protected static int dp(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
