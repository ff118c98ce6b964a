/*
 * Connects DeviceConfActivity to its layout. The constructor writes six views into the activity's
 * fields and hooks the back arrow and five command buttons to the activity's onClick through
 * debounced listeners. It keeps its own references to the clickable views so that unbind can
 * detach their listeners and clear the activity's fields. Create it once after the layout is set,
 * and unbind it once.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ym.ecpark.sxia.R;

/**
 * Binds DeviceConfActivity's views. The back arrow and the five command buttons all call
 * onClick(View).
 */
public class DeviceConfActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private DeviceConfActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; five of them are not
   * fields on the activity at all.
   */
  private View viewIvTitleLeft;

  private View viewTvActDeviceConfRef;

  private View viewTvActDeviceConfClear;

  private View viewTvActDeviceConfCheck;

  private View viewTvActDeviceConfWrite;

  private View viewTvActDeviceConfUpgrade;

  /**
   * Binds against the window's decor view, so the activity's content must already be set or the
   * required lookups fail.
   */
  public DeviceConfActivity_ViewBinding(DeviceConfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceConfActivity_ViewBinding(final DeviceConfActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the named
    // type, so a layout mismatch shows up at bind time rather than as a later null.
    target.mDeviceDetailModel1 = Utils.findRequiredViewAsType(source, R.id.rlFmDeviceDetailModel1, "field 'mDeviceDetailModel1'", RelativeLayout.class);
    target.mDeviceDetailModel2 = Utils.findRequiredViewAsType(source, R.id.rlFmDeviceDetailModel2, "field 'mDeviceDetailModel2'", LinearLayout.class);
    target.mFaultsTv = Utils.findRequiredViewAsType(source, R.id.tvActDeviceConfNum, "field 'mFaultsTv'", TextView.class);
    target.barBg = Utils.findRequiredViewAsType(source, R.id.bar_bg, "field 'barBg'", ImageView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tvTitleCenter, "field 'tvTitleCenter'", TextView.class);
    // The back arrow is both a field and a click target, so it is found untyped first and then
    // cast.
    view = Utils.findRequiredView(source, R.id.ivTitleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.ivTitleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewIvTitleLeft = view;
    // The debounced listener drops a second tap that arrives before the first is handled, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five command buttons are click targets only; onClick learns which one was pressed from
    // the view passed in.
    view = Utils.findRequiredView(source, R.id.tvActDeviceConfRef, "method 'onClick'");
    viewTvActDeviceConfRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvActDeviceConfClear, "method 'onClick'");
    viewTvActDeviceConfClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvActDeviceConfCheck, "method 'onClick'");
    viewTvActDeviceConfCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvActDeviceConfWrite, "method 'onClick'");
    viewTvActDeviceConfWrite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvActDeviceConfUpgrade, "method 'onClick'");
    viewTvActDeviceConfUpgrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceConfActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceDetailModel1 = null;
    target.mDeviceDetailModel2 = null;
    target.mFaultsTv = null;
    target.barBg = null;
    target.tvTitleCenter = null;
    target.ivTitleLeft = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    viewTvActDeviceConfRef.setOnClickListener(null);
    viewTvActDeviceConfRef = null;
    viewTvActDeviceConfClear.setOnClickListener(null);
    viewTvActDeviceConfClear = null;
    viewTvActDeviceConfCheck.setOnClickListener(null);
    viewTvActDeviceConfCheck = null;
    viewTvActDeviceConfWrite.setOnClickListener(null);
    viewTvActDeviceConfWrite = null;
    viewTvActDeviceConfUpgrade.setOnClickListener(null);
    viewTvActDeviceConfUpgrade = null;
  }
}
