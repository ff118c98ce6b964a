/*
 * Attaches eleven views of the install-result layout to InstallResultActivity's fields. Clicks on
 * the back arrow, the show-detail button and the to-add button all go to onViewClicked(View),
 * which switches on the view ID. The three clickable views are also kept privately so unbind can
 * detach their listeners. Bind once after the layout is set, and unbind once: a second unbind
 * throws IllegalStateException.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ym.ecpark.sxia.R;

public class InstallResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Null after unbind, which marks the bindings as cleared.
   */
  private InstallResultActivity target;

  /**
   * Untyped handles for the three listener-bearing views, used only by unbind.
   */
  private View viewIvTitleLeft;

  private View viewBtnShowDetail;

  private View viewBtnToAdd;

  public InstallResultActivity_ViewBinding(InstallResultActivity target) {
    // Searches the window's decor view, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public InstallResultActivity_ViewBinding(final InstallResultActivity target, View source) {
    this.target = target;

    View view;
    target.barBg = Utils.findRequiredViewAsType(source, R.id.bar_bg, "field 'barBg'", ImageView.class);
    // Found untyped, then cast, because the same View both fills the field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.ivTitleLeft, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.ivTitleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewIvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flTitleLeft = Utils.findRequiredViewAsType(source, R.id.flTitleLeft, "field 'flTitleLeft'", FrameLayout.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tvTitleCenter, "field 'tvTitleCenter'", TextView.class);
    // The right title text is bound as a field only. The result screen attaches no click to it.
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tvTitleRight, "field 'tvTitleRight'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.imageResult = Utils.findRequiredViewAsType(source, R.id.image_result, "field 'imageResult'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_show_detail, "field 'btnShowDetail' and method 'onViewClicked'");
    target.btnShowDetail = Utils.castView(view, R.id.btn_show_detail, "field 'btnShowDetail'", TextView.class);
    viewBtnShowDetail = view;
    // Passes the clicked view through, and the handler uses its ID to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_add, "field 'btnToAdd' and method 'onViewClicked'");
    target.btnToAdd = Utils.castView(view, R.id.btn_to_add, "field 'btnToAdd'", TextView.class);
    viewBtnToAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InstallResultActivity target = this.target;
    // Calling unbind a second time fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field so the activity keeps no view references after unbinding.
    target.barBg = null;
    target.ivTitleLeft = null;
    target.flTitleLeft = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.rlTitle = null;
    target.imageResult = null;
    target.title = null;
    target.content = null;
    target.btnShowDetail = null;
    target.btnToAdd = null;

    // Removes the listeners, which capture the activity, through the private handles, since the
    // target fields were just nulled.
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    viewBtnShowDetail.setOnClickListener(null);
    viewBtnShowDetail = null;
    viewBtnToAdd.setOnClickListener(null);
    viewBtnToAdd = null;
  }
}
