/*
 * Links RecordInfoActivity's view fields to views in its layout and sends clicks on the left and
 * right title views to onViewClicked; unbind undoes both. Each lookup is a required one, so Butter
 * Knife throws when an id is missing from the inflated layout. For that reason the activity's
 * content view must be set before this binding is built.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ym.ecpark.sxia.R;

public class RecordInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RecordInfoActivity target;

  /**
   * Kept so unbind can detach the listener from the exact view it was attached to.
   */
  private View ivTitleLeftView;

  private View tvTitleRightView;

  public RecordInfoActivity_ViewBinding(RecordInfoActivity target) {
    // Searching the window's decor view covers every view in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public RecordInfoActivity_ViewBinding(final RecordInfoActivity target, View source) {
    this.target = target;

    View view;
    target.rvRecordInfo = Utils.findRequiredViewAsType(source, R.id.rvRecordInfo, "field 'rvRecordInfo'", RecyclerView.class);
    target.barBg = Utils.findRequiredViewAsType(source, R.id.bar_bg, "field 'barBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivTitleLeft, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.ivTitleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so onViewClicked does not run
    // twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tvTitleCenter, "field 'tvTitleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTitleRight, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tvTitleRight, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    // Shares onViewClicked with the left title view; the method has to tell the two apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flTitleLeft = Utils.findRequiredViewAsType(source, R.id.flTitleLeft, "field 'flTitleLeft'", FrameLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RecordInfoActivity target = this.target;
    // Calling unbind twice fails here instead of clearing fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecordInfo = null;
    target.barBg = null;
    target.ivTitleLeft = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flTitleLeft = null;
    target.rlTitle = null;

    // The anonymous listeners capture target, so removing them keeps these views from holding on
    // to the finished activity.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
