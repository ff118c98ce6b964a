package com.dialoglib.component.core;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dialoglib.DialogManager;
import com.dialoglib.anim.DialogAnimation;
import com.dialoglib.component.ComponentDialogListener;

/**
 * Stand-in for dialoglib's ComponentDialog: a full-screen transparent Dialog over the activity
 * that shows one component on a rounded background at the given gravity (at the bottom in sheet
 * mode), dims what is behind it when the mask is on, closes on a tap outside the component only
 * when asked to, and on the back key only when allowed. Dialogs show in call order: every caller
 * passes the same priority.
 */
public class ComponentDialog extends Dialog {

    private final View mContentLayout;
    private final DialogAnimation mDialogAnimation;
    private final ComponentDialogListener mListener;

    /**
     * @param radius     corner radius in dp (top corners only in sheet mode)
     * @param edgeMargin left and right margin in px; below 0 means a tenth of the screen width, or 0
     *                   in sheet mode
     */
    public ComponentDialog(Activity activity, DialogBaseComponent component, boolean isShowMaskView,
                           final boolean isOutSideTouchDismiss, boolean isRoundBorder, int gravity, int priority,
                           boolean canBackKeyDismiss, DialogAnimation dialogAnimation, boolean isSheetDialog,
                           int radius, int edgeMargin, int backgroundColor, ComponentDialogListener listener) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        setOwnerActivity(activity);
        mDialogAnimation = dialogAnimation;
        mListener = listener;

        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        if (isRoundBorder) {
            float r = radius * activity.getResources().getDisplayMetrics().density;
            background.setCornerRadii(isSheetDialog ? new float[]{r, r, r, r, 0, 0, 0, 0}
                    : new float[]{r, r, r, r, r, r, r, r});
        }
        FrameLayout contentLayout = new FrameLayout(activity);
        contentLayout.setBackground(background);
        // Taps on the component never reach the mask below it.
        contentLayout.setClickable(true);
        View componentView = component.getComponentView();
        if (componentView.getParent() != null) {
            ((ViewGroup) componentView.getParent()).removeView(componentView);
        }
        contentLayout.addView(componentView, component.getLayoutParams());
        mContentLayout = contentLayout;

        int margin = edgeMargin >= 0 ? edgeMargin
                : isSheetDialog ? 0 : activity.getResources().getDisplayMetrics().widthPixels / 10;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, isSheetDialog ? Gravity.BOTTOM : gravity);
        params.leftMargin = margin;
        params.rightMargin = margin;
        FrameLayout mask = new FrameLayout(activity);
        mask.addView(contentLayout, params);
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOutSideTouchDismiss) {
                    disMiss();
                }
            }
        });
        setContentView(mask);
        setCancelable(canBackKeyDismiss);

        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (isShowMaskView) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        component.attach(this);
    }

    @Override
    public void show() {
        Activity activity = getOwnerActivity();
        if (activity == null || activity.isFinishing() || isShowing()) {
            return;
        }
        super.show();
        if (mDialogAnimation != null) {
            mContentLayout.startAnimation(mDialogAnimation.createShowAnimation());
        }
        DialogManager.getInstance().onDialogShown(this);
        if (mListener != null) {
            mListener.onShow(this);
        }
    }

    @Override
    public void dismiss() {
        boolean wasShowing = isShowing();
        super.dismiss();
        if (wasShowing) {
            DialogManager.getInstance().onDialogDismissed(this);
            if (mListener != null) {
                mListener.onDismiss(this);
            }
        }
    }

    public void disMiss() {
        dismiss();
    }
}
