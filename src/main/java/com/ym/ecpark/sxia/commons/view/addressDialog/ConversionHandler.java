/*
 * Declares access to a host Activity and a ViewStub, for code that needs both.
 */
package com.ym.ecpark.sxia.commons.view.addressDialog;

import android.app.Activity;
import android.view.ViewStub;

/**
 * Description: 根据dialogfragment 获取 相关信息
 */
public interface ConversionHandler {

    Activity getActivity();

    ViewStub getInflatedViewStub();

}
