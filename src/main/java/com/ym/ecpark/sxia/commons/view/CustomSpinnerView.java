/*
 * Shows one entry of a string-array resource in a text view and, once clicking is enabled, opens a
 * dialog listing every entry through YmDialogBuilder. Picking an entry there updates the shown
 * text and curIndex together. initData has to run first, since setData and the click both read its
 * list.
 */
package com.ym.ecpark.sxia.commons.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.commons.utils.YmDialogBuilder;

import java.util.Arrays;
import java.util.List;

public class CustomSpinnerView extends RelativeLayout {
    private TextView mSpinnerTv;
    private View mView;
    private List<String> data;
    private int curIndex;
    private RelativeLayout mBg;

    public CustomSpinnerView(Context context) {
        this(context, null);
    }

    public CustomSpinnerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CustomSpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated into this view itself, so mView is this layout and the listener from setOnClick
        // covers the whole view.
        mView = View.inflate(getContext(), R.layout.view_custom_spinner, this);
        mSpinnerTv = mView.findViewById(R.id.tvViewCustomSpinner);
        mBg=mView.findViewById(R.id.rlViewCustomSpinnerBg);
    }

    /**
     * An empty array leaves the text as laid out.
     */
    public void initData(int strId) {
        data = Arrays.asList(getContext().getResources().getStringArray(strId));
        if (data != null && data.size() > 0) {
            mSpinnerTv.setText(data.get(0));
        }
    }

    /**
     * Passing false does not remove a listener set earlier.
     */
    public void setOnClick(boolean isClick) {
        if (isClick) {
            mView.setOnClickListener(onClickListener);
        }

    }
    /**设置自定义的背景*/
    public void setViewBg(int resid){
        mBg.setBackgroundResource(resid);
    }

    /**设置当前选中的条目**/
    public void  setSelectPosition(int position){
        // Changes only the index, not the shown text; setData does both.
        curIndex=position;
    }
    /**获取当前选中的条目**/
    public int getSelectPosition(){
        return curIndex;
    }
    /**按下标选中并展示条目**/
    public void setData(int position) {
        // position must lie within the array or data.get throws; before initData the call does
        // nothing.
        if (data != null) {
            curIndex = position;
            mSpinnerTv.setText(data.get(position));
        }
    }

    private OnClickListener onClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            final SpinnerDialog spinnerDialog = new SpinnerDialog(getContext(), data, new SpinnerDialog.OnItemClick() {
                @Override
                public void click(int position) {
                    mSpinnerTv.setText(data.get(position));
                    curIndex = position;
                }
            });

                   // The context must be an Activity for this cast, and a touch outside the list
                   // does not close it.
                   YmDialogBuilder.builder((Activity) getContext())
                          .seOutSideTouchDismiss(false)
                          .setDialogComponent(spinnerDialog)
                          .create().show();
        }
    };

}
