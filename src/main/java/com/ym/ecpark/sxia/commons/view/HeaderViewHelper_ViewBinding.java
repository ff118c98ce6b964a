/*
 * Binds HeaderViewHelper's three views by id from the given view, failing if one is missing. Only
 * the title is type-checked as a TextView; the other two are stored as plain View. unbind nulls
 * them and throws IllegalStateException if called a second time.
 */
package com.ym.ecpark.sxia.commons.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ym.ecpark.sxia.R;

public class HeaderViewHelper_ViewBinding implements Unbinder {
  private HeaderViewHelper target;

  public HeaderViewHelper_ViewBinding(HeaderViewHelper target, View source) {
    this.target = target;

    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tvTitleCenter, "field 'tvTitleCenter'", TextView.class);
    target.flTitleLeft = Utils.findRequiredView(source, R.id.flTitleLeft, "field 'flTitleLeft'");
    target.mBarBg = Utils.findRequiredView(source, R.id.bar_bg, "field 'mBarBg'");
  }

  @Override
  public void unbind() {
    HeaderViewHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.flTitleLeft = null;
    target.mBarBg = null;
  }
}
