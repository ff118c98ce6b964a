/*
 * Connects HomeActivity to its three tab labels and its HomeViewPager. Each tab is stored in an
 * activity field and also forwards debounced taps to onClick, while the pager is stored with no
 * listener. unbind clears the four fields, detaches the three listeners and throws if the binding
 * was already cleared.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.commons.view.HomeViewPager;

/**
 * Binds HomeActivity's tab views and pager. The three tabs all call onClick(View).
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View viewTvActInstallationIcon;

  private View viewTvActRecordIcon;

  private View viewTvActMineIcon;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each tab is found untyped first because the same view serves as both field and click target;
    // the cast then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tvActInstallationIcon, "field 'installationIcon' and method 'onClick'");
    target.installationIcon = Utils.castView(view, R.id.tvActInstallationIcon, "field 'installationIcon'", TextView.class);
    viewTvActInstallationIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvActRecordIcon, "field 'recordIcon' and method 'onClick'");
    target.recordIcon = Utils.castView(view, R.id.tvActRecordIcon, "field 'recordIcon'", TextView.class);
    viewTvActRecordIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvActMineIcon, "field 'mineIcon' and method 'onClick'");
    target.mineIcon = Utils.castView(view, R.id.tvActMineIcon, "field 'mineIcon'", TextView.class);
    viewTvActMineIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager is found last and gets no listener, so unbind only has to null its field.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.vpActHomePager, "field 'mPager'", HomeViewPager.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.installationIcon = null;
    target.recordIcon = null;
    target.mineIcon = null;
    target.mPager = null;

    // The tabs are reached through this binding's own copies because the activity's fields were
    // nulled just above.
    viewTvActInstallationIcon.setOnClickListener(null);
    viewTvActInstallationIcon = null;
    viewTvActRecordIcon.setOnClickListener(null);
    viewTvActRecordIcon = null;
    viewTvActMineIcon.setOnClickListener(null);
    viewTvActMineIcon = null;
  }
}
