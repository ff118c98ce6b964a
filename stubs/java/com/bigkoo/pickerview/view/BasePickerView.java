package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.ym.ecpark.sxia.R;

/**
 * Stand-in for Android-PickerView's BasePickerView: a panel at the bottom of a full-screen, dimmed
 * Dialog; a tap beside the panel closes it. With the picker's own layout, the top bar's cancel
 * button closes it and submit hands the selection to the listener first; a custom layout is set up
 * by its CustomListener instead.
 */
public abstract class BasePickerView {

    protected final PickerOptions mOptions;
    protected final View mContentView;
    private final Dialog mDialog;
    private final FrameLayout mContainer;

    protected BasePickerView(PickerOptions options, int defaultLayoutRes) {
        mOptions = options;
        Context context = options.context;
        mContainer = new FrameLayout(context);
        mContainer.setClickable(true);
        mContainer.setBackgroundColor(options.bgColor);
        boolean custom = options.layoutRes != 0;
        mContentView = LayoutInflater.from(context).inflate(custom ? options.layoutRes : defaultLayoutRes, mContainer, false);
        mContainer.addView(mContentView);
        FrameLayout root = new FrameLayout(context);
        root.addView(mContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (custom) {
            if (options.customListener != null) {
                options.customListener.customLayout(mContentView);
            }
        } else {
            initTopBar();
        }
        mDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.5f);
    }

    private void initTopBar() {
        mContentView.findViewById(R.id.pickerTopBar).setBackgroundColor(mOptions.titleBgColor);
        TextView title = mContentView.findViewById(R.id.tvTitle);
        title.setText(mOptions.textTitle);
        title.setTextColor(mOptions.colorTitle);
        TextView submit = mContentView.findViewById(R.id.btnSubmit);
        submit.setText(mOptions.textSubmit);
        submit.setTextColor(mOptions.colorSubmit);
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, mOptions.textSizeSubmitCancel);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        TextView cancel = mContentView.findViewById(R.id.btnCancel);
        cancel.setText(mOptions.textCancel);
        cancel.setTextColor(mOptions.colorCancel);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, mOptions.textSizeSubmitCancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOptions.cancelListener != null) {
                    mOptions.cancelListener.onClick(v);
                }
                dismiss();
            }
        });
    }

    /**
     * Hands the current selection to the select listener.
     */
    public abstract void returnData();

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * Never null in this stub, because every picker shows in a Dialog; the library creates the
     * Dialog only in dialog mode and otherwise gives null.
     */
    public Dialog getDialog() {
        return mDialog;
    }

    /**
     * The panel that holds the picker's layout; its parent is a FrameLayout.
     */
    public ViewGroup getDialogContainerLayout() {
        return mContainer;
    }
}
