/*
 * Fragment for installed device details that returns 0 as its layout id and does no setup.
 */
package com.ym.ecpark.sxia.mvvm.view.fragment;

/**
 * 安装设备 详情Fragment
 *
 */
public class InstallDeviceDetailFragment extends BaseFragment {



    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void init() {

    }
}
