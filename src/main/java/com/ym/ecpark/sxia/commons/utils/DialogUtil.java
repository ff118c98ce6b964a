/*
 * Builds progress dialogs, and shows or dismisses dialogs so that repeated calls and calls on a
 * closing activity do nothing instead of failing.
 */
package com.ym.ecpark.sxia.commons.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * show and dismiss accept null, a dialog in the wrong state and a finishing owner activity.
 */
public class DialogUtil {

    public static ProgressDialog createProgressDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        // Only outside touches are ignored; the back key can still cancel the dialog.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static void show(Dialog dialog) {
        // A dialog that is already showing is not shown a second time.
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        Activity owner = dialog.getOwnerActivity();
        // A dialog with no owner activity is shown without this check.
        if (owner != null && ActivityUtils.isActivityUnavailable(owner)) {
            return;
        }
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
