/*
 * Gives the scan screen a back action that finishes the ScanActivity passed to the constructor.
 */
package com.ym.ecpark.sxia.mvvm.viewmodel;

import com.ym.ecpark.sxia.mvvm.view.activity.ScanActivity;

public class ScanViewModel {
    private ScanActivity mActivity;

    public ScanViewModel(ScanActivity act) {
        mActivity = act;
    }

    public void back() {
        mActivity.finish();
    }
}
