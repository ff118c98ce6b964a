/*
 * A searchable dropdown of vehicle classes: entries are filtered and labelled by class name, and
 * each edit of the popup search box is passed as a string to the CallBack set through setCallBack.
 */
package com.ym.ecpark.sxia.mvvm.view.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.ixlatec.libsearchspinner.view.SearchSpinner;
import com.ym.ecpark.sxia.mvvm.model.VehicleClassInfo;

public class VehicleClassSearchSpinner extends SearchSpinner<VehicleClassInfo.VehicleClassBean> {
    private VehicleClassSearchSpinner.CallBack callBack;

    public VehicleClassSearchSpinner(Context context) {
        this(context, null);
    }

    public VehicleClassSearchSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VehicleClassSearchSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Case-sensitive substring match on the class name; an empty query keeps every entry.
        setFilterModel((searchContent, vehicleClass) -> vehicleClass.getVehicleClassName().contains(searchContent));
        setContentModel(vehicleClass -> vehicleClass.getVehicleClassName());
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
                // The callback has no null check, so setCallBack has to be called before the
                // popup's search box can change.
                callBack.callBack(s.toString());
            }
        });
    }

    public interface CallBack{
        void callBack(String txt);
    }

    public void setCallBack(VehicleClassSearchSpinner.CallBack callBack) {
        this.callBack = callBack;
    }
}
