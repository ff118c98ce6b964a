/*
 * Butter Knife binding for the profile fragment. The constructor fills the fragment's three
 * TextView fields from the source view, then gives three clickable rows debouncing listeners that
 * all call the same onClick(View). The fragment must tell the rows apart by the view passed in.
 * unbind clears the fragment's fields and detaches the listeners, and it may run once.
 */
package com.ym.ecpark.sxia.mvvm.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ym.ecpark.sxia.R;

/**
 * Binds MineFragment's three texts; the logout, password and update rows call onClick(View).
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View viewRlFmMineLogout;

  private View viewRlFmMineEditPassword;

  private View viewRlFmMineUpdate;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView, so a layout without
    // one of these ids fails when the binding is created, not later.
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.tvFmMineUserName, "field 'mUserNameTv'", TextView.class);
    target.mCompanyTv = Utils.findRequiredViewAsType(source, R.id.tvFmMineCompany, "field 'mCompanyTv'", TextView.class);
    target.tvFmMineVersion = Utils.findRequiredViewAsType(source, R.id.tvFmMineVersion, "field 'tvFmMineVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlFmMineLogout, "method 'onClick'");
    viewRlFmMineLogout = view;
    // DebouncingOnClickListener ignores a second tap that comes before its reset runs on the main
    // thread, so a quick double tap on logout reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFmMineEditPassword, "method 'onClick'");
    viewRlFmMineEditPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFmMineUpdate, "method 'onClick'");
    viewRlFmMineUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind throws instead of running again on views it
    // has already released.
    this.target = null;

    target.mUserNameTv = null;
    target.mCompanyTv = null;
    target.tvFmMineVersion = null;

    // The listeners hold the fragment through the captured target, so they are removed before the
    // row references are dropped.
    viewRlFmMineLogout.setOnClickListener(null);
    viewRlFmMineLogout = null;
    viewRlFmMineEditPassword.setOnClickListener(null);
    viewRlFmMineEditPassword = null;
    viewRlFmMineUpdate.setOnClickListener(null);
    viewRlFmMineUpdate = null;
  }
}
