/*
 * Process-wide loading dialog kept in a lazily created singleton that holds at most one Dialog at
 * a time. dialogShow dismisses any dialog still showing and builds a new one on the given
 * Activity. updateSweetText changes the label while the dialog shows, and dialogCancel dismisses
 * it and drops the references. Show and cancel both expect an Activity context, and both catch
 * their own failures instead of throwing.
 */
package com.ym.ecpark.sxia.commons.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ym.ecpark.sxia.R;

public class SweetAlertDialogs {

    private Dialog pDialog;
    private static SweetAlertDialogs instance;
    private TextView sweetTv;
    private ImageView ivDialogLoading;

    private SweetAlertDialogs() {
    }

    public static SweetAlertDialogs getInstance() {
        if (instance == null) {
            instance = new SweetAlertDialogs();
        }
        return instance;
    }

    /**
     * Nothing is shown for a null context, a finishing Activity or a non-Activity context; for the
     * last, the failed cast is caught and printed. A null title hides the label.
     */
    public void dialogShow(final String title, final Context context, final boolean canBackCancel) {
        if (context == null) {
            return;
        }
        try {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                dialogCancel(context);
                pDialog = new Dialog(context, R.style.common_dialog);
                View v = LayoutInflater.from(context).inflate(R.layout.dialog_sweet_loading, null);
                ivDialogLoading = v.findViewById(R.id.ivDialogLoading);
                sweetTv = v.findViewById(R.id.tv_sweet_loading);
                if (title != null) {
                    sweetTv.setVisibility(View.VISIBLE);
                    sweetTv.setText(title);
                } else {
                    sweetTv.setVisibility(View.GONE);
                }
                pDialog.setContentView(v);
                pDialog.setCanceledOnTouchOutside(false);
                pDialog.show();
                pDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                        // Repeats from holding the back key are skipped.
                        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                            if (canBackCancel) {
                                dialogCancel(context);
                            }
                        }
                        // Returning true consumes the key, so with canBackCancel false, back never
                        // closes the dialog. With true, the dialog was just cancelled above and
                        // the key passes on.
                        return !(canBackCancel);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dialogShow(final String title, final Context context) {
        dialogShow(title, context, true);
    }

    public void dialogShow(final Context context) {
        dialogShow(null, context, true);
    }

    /**
     * Does nothing unless a dialog is showing. If the dialog was opened with a null title, the
     * label stays GONE, so new text is not seen.
     */
    public void updateSweetText(CharSequence content) {
        if (pDialog == null || !pDialog.isShowing()) {
            return;
        }
        sweetTv.setText(content);
    }

    public boolean isShowing() {
        return pDialog != null && pDialog.isShowing();
    }

    /**
     * Acts only on a dialog that is showing. Afterwards pDialog is null, so isShowing returns
     * false and the next dialogShow starts fresh.
     */
    public void dialogCancel(final Context context) {
        if (context == null) {
            return;
        }
        try {
            // A non-Activity context throws here and the catch swallows it. A finishing Activity's
            // dialog is dismissed too, so neither its window nor this singleton keeps it.
            Activity activity = (Activity) context;
            if (pDialog != null && pDialog.isShowing()) {
                if (ivDialogLoading != null) {
                    ivDialogLoading.setImageDrawable(null);
                }
                pDialog.dismiss();
                pDialog.cancel();
                pDialog = null;
                sweetTv = null;
            }
        } catch (Exception e) {
        }
    }
}
