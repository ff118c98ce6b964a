/*
 * Static helpers that show a SpinnerDialog of strings through YmDialogBuilder, each with
 * outside-touch dismissal turned off and a corner radius of 16. The list comes either from a
 * string-array resource or from a ready array. The chosen position is either written as text into
 * a TextView or handed unchanged to a CallBack.
 */
package com.ym.ecpark.sxia.commons.view;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.TextView;

import com.ym.ecpark.sxia.commons.utils.YmDialogBuilder;

public class ListChoseDialog {
    public static void show(final Activity context, final TextView textView, int resid){
        final Resources res = context.getResources();
        final String[] data = res.getStringArray(resid);
        SpinnerDialog spinnerDialog = new SpinnerDialog(context, data, new SpinnerDialog.OnItemClick() {
            @Override
            public void click(int position) {
                // Positions at or past the end are ignored: with three entries, position 3 leaves
                // the text as it was.
                if (data.length > position){
                    textView.setText(data[position]);
                }
            }
        });
        YmDialogBuilder.builder(context)
                .seOutSideTouchDismiss(false)
                .setDialogComponent(spinnerDialog)
                .setRoundRadius(16)
                .create().show();
    }

    public static void showForCallback(final Activity context, int resid, final CallBack callBack){
        final Resources res = context.getResources();
        final String[] data = res.getStringArray(resid);
        SpinnerDialog spinnerDialog = new SpinnerDialog(context, data, new SpinnerDialog.OnItemClick() {
            @Override
            public void click(int position) {
                // Unlike show, the position goes through with no bounds check against data.
                callBack.callBack(position);
            }
        });
        YmDialogBuilder.builder(context)
                .seOutSideTouchDismiss(false)
                .setDialogComponent(spinnerDialog)
                .setRoundRadius(16)
                .create().show();
    }

    public static void showForCallback(final Activity context, final String[] data, final CallBack callBack){
        SpinnerDialog spinnerDialog = new SpinnerDialog(context, data, new SpinnerDialog.OnItemClick() {
            @Override
            public void click(int position) {
                callBack.callBack(position);
            }
        });
        YmDialogBuilder.builder(context)
                .seOutSideTouchDismiss(false)
                .setDialogComponent(spinnerDialog)
                .setRoundRadius(16)
                .create().show();
    }
    /**
     * Receives the index of the chosen entry in the array the dialog was built from.
     */
    public interface CallBack {
        public void callBack(int position);
    }
}
