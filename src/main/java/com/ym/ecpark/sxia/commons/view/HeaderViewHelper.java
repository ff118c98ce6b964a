/*
 * Thin wrapper over a shared title bar view. The constructor binds the title text, the back area
 * and the bar background from the given view, and each method forwards to one of them. The view
 * passed in must contain all three ids.
 */
package com.ym.ecpark.sxia.commons.view;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ym.ecpark.sxia.R;

public class HeaderViewHelper {
    private View mHeaderView;
    @BindView(R.id.tvTitleCenter)
    TextView tvTitleCenter;
    @BindView(R.id.flTitleLeft)
    View flTitleLeft;
    @BindView(R.id.bar_bg)
    View mBarBg;
    public HeaderViewHelper(View headerView) {
        ButterKnife.bind(this,headerView);
    }

    public void setTitle(int resid){
        tvTitleCenter.setText(resid);
    }
    public void setTitle(CharSequence charSequence){
        tvTitleCenter.setText(charSequence);
    }
    public void setBackVisibility(int visibility){
        flTitleLeft.setVisibility(visibility);
    }
    public void setBackClickListener(View.OnClickListener onClickListener){
        flTitleLeft.setOnClickListener(onClickListener);
    }

    /**
     * Returns the bound background view itself.
     */
    public View getmBarBg(){
        return mBarBg;
    }
}
