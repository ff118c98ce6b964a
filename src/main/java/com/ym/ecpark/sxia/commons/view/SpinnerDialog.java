/*
 * A DialogBaseComponent whose view is a ListView of strings. The superclass builds the view
 * through initView, then the constructor fills the list. Each tap dismisses the attached dialog
 * before passing the position to OnItemClick.
 */
package com.ym.ecpark.sxia.commons.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dialoglib.component.core.DialogBaseComponent;
import com.ym.ecpark.sxia.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list of choices: a tap closes the dialog and reports the tapped position.
 */
public class SpinnerDialog extends DialogBaseComponent {
    /**
     * Must stay without an initializer. initView assigns it during super(context), and a field
     * initializer would run afterwards and wipe it.
     */
    private View mView;

    public SpinnerDialog(Context context, String[] items, OnItemClick onItemClick) {
        // Arrays.asList wraps the array; the other constructor copies it.
        this(context, Arrays.asList(items), onItemClick);
    }

    public SpinnerDialog(Context context, List<String> items, final OnItemClick onItemClick) {
        super(context);
        // mView was set by initView during super(context).
        ListView listView = mView.findViewById(R.id.lvDialogSpinner);
        // a copy: callers change their list in click()
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>(items)));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is closed before the callback runs, so the callback finds it already
                // dismissed.
                getAttachComponentDialog().disMiss();
                if (onItemClick != null) {
                    onItemClick.click(position);
                }
            }
        });
    }

    @Override
    public View initView(Context context) {
        // Inflated without a parent, so the size comes from getLayoutParams: full width, content
        // height.
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_spinner, null);
        return mView;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface OnItemClick {
        void click(int position);
    }
}
