/*
 * Attaches InstallationDetailActivity's list, back arrow, title text and status-bar background to
 * its fields. Only the back arrow gets a click listener, which calls the activity's no-argument
 * onViewClicked. Bind once after the layout is set, and unbind once: a second unbind throws
 * IllegalStateException.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ym.ecpark.sxia.R;

public class InstallationDetailActivity_ViewBinding implements Unbinder {
  private InstallationDetailActivity target;

  /**
   * Kept only so unbind can remove the back arrow's listener.
   */
  private View viewIvTitleLeft;

  public InstallationDetailActivity_ViewBinding(InstallationDetailActivity target) {
    // Uses the decor view as the search root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public InstallationDetailActivity_ViewBinding(final InstallationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvInstallationDetail = Utils.findRequiredViewAsType(source, R.id.rvInstallationDetail, "field 'rvInstallationDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivTitleLeft, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.ivTitleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewIvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped, because the handler takes no arguments. This works only
        // while the back arrow is the sole wired view.
        target.onViewClicked();
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tvTitleCenter, "field 'tvTitleCenter'", TextView.class);
    target.barBg = Utils.findRequiredViewAsType(source, R.id.bar_bg, "field 'barBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    InstallationDetailActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInstallationDetail = null;
    target.ivTitleLeft = null;
    target.tvTitleCenter = null;
    target.barBg = null;

    // The listener captures the activity, so it is removed before the handle is dropped.
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
  }
}
