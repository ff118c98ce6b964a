/*
 * Connects CarInfoActivity's annotated fields and click handler to views found under a source
 * view, by default the window's decor view, and undoes this in unbind. The constructor looks up
 * each view by id, fails if a required one is missing, assigns the fields, and routes clicks on
 * the right title text and the left title icon to target.onClick through debouncing listeners.
 * unbind clears the fields and listeners and throws if it is called a second time.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ym.ecpark.sxia.R;

public class CarInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private CarInfoActivity target;

  private View viewTvTitleRight;

  private View viewIvTitleLeft;

  public CarInfoActivity_ViewBinding(CarInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarInfoActivity_ViewBinding(final CarInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mBarBg = Utils.findRequiredView(source, R.id.bar_bg, "field 'mBarBg'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tvTitleCenter, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTitleRight, "field 'mTopRightBtn' and method 'onClick'");
    target.mTopRightBtn = Utils.castView(view, R.id.tvTitleRight, "field 'mTopRightBtn'", TextView.class);
    viewTvTitleRight = view;
    // The debouncing listener filters out rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTitleLeft, "method 'onClick'");
    viewIvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarBg = null;
    target.titleTv = null;
    target.mTopRightBtn = null;

    // Removing the listeners means these views no longer hold a reference back to the activity.
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
  }
}
