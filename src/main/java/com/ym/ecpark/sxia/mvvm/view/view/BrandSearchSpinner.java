/*
 * A searchable dropdown of car brands: entries are filtered and labelled by brand name, and every
 * edit of the popup's search box is passed on as plain text to the CallBack the owner sets.
 * setCallBack has to run before the user types, because afterTextChanged calls the callback with
 * no null check.
 */
package com.ym.ecpark.sxia.mvvm.view.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.ixlatec.libsearchspinner.view.SearchSpinner;
import com.ym.ecpark.sxia.mvvm.model.CarBrandInfo;

/**
 * 车辆品牌选择弹框
 */
public class BrandSearchSpinner extends SearchSpinner<CarBrandInfo.BrandBean> {
    private BrandSearchSpinner.CallBack callBack;

    public BrandSearchSpinner(Context context) {
        this(context, null);
    }

    public BrandSearchSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrandSearchSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Filtering is a case-sensitive substring test on the brand name; for example, typing 奥
        // keeps 奥迪. An empty query matches every brand, since String.contains with an empty string
        // is true.
        setFilterModel((searchContent, brand) -> brand.getBrandName().contains(searchContent));
        setContentModel(brand -> brand.getBrandName());
    }

    @Override
    protected void initSearchView(float searchViewTextSize, int searchViewTextColor, String searchViewHint, int searchViewHintcolor, float searchViewPadding) {
        super.initSearchView(searchViewTextSize, searchViewTextColor, searchViewHint, searchViewHintcolor, searchViewPadding);
    }

    @Override
    protected void initPopupSearchViewTextWatcher() {
        popupSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires once per edit and passes the whole current text, not just the changed
                // part.
                callBack.callBack(s.toString());
            }
        });
    }

    public interface CallBack{
        void callBack(String txt);
    }

    public void setCallBack(BrandSearchSpinner.CallBack callBack) {
        this.callBack = callBack;
    }
}
