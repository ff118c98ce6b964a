/*
 * Connects EditPasswordActivity to its title bar: the background and title text go into activity
 * fields, and the back arrow forwards debounced taps to onClick without being stored on the
 * activity. unbind clears both fields and the arrow's listener, and throws if it is called twice.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ym.ecpark.sxia.R;

/**
 * Binds EditPasswordActivity's title bar. The back arrow is bound as a click target only.
 */
public class EditPasswordActivity_ViewBinding implements Unbinder {
  private EditPasswordActivity target;

  private View viewIvTitleLeft;

  public EditPasswordActivity_ViewBinding(EditPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditPasswordActivity_ViewBinding(final EditPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.barBg = Utils.findRequiredViewAsType(source, R.id.bar_bg, "field 'barBg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tvTitleCenter, "field 'titleTv'", TextView.class);
    // Only the listener needs the arrow, so it is kept here for unbind and never written to the
    // activity.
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
    EditPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBg = null;
    target.titleTv = null;

    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
  }
}
