/*
 * Butter Knife binding for the installation history fragment. It fills the fragment's header
 * image, refresh layout, two filter TextViews, plate EditText and RecyclerView from the source
 * view. The date and result selectors are both fields and click targets, while the search view is
 * only a click target. All three clicks go through debouncing listeners to one onClick(View),
 * which receives the tapped view. unbind nulls the six fields and detaches the three listeners,
 * and it may be called once.
 */
package com.ym.ecpark.sxia.mvvm.view.fragment.installHistory;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ym.ecpark.sxia.R;

/**
 * Binds InstallationHistoryFragment's filter bar and list. The date, result and search views call
 * onClick(View).
 */
public class InstallationHistoryFragment_ViewBinding implements Unbinder {
  private InstallationHistoryFragment target;

  private View viewTvDateSelect;

  private View viewTvResultSelect;

  private View viewTvSearch;

  public InstallationHistoryFragment_ViewBinding(final InstallationHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    target.barBg = Utils.findRequiredViewAsType(source, R.id.bar_bg, "field 'barBg'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // A view that is both a field and a click target is found once without a type. castView then
    // checks it is a TextView before it is stored, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tvDateSelect, "field 'tvDateSelect' and method 'onClick'");
    target.tvDateSelect = Utils.castView(view, R.id.tvDateSelect, "field 'tvDateSelect'", TextView.class);
    viewTvDateSelect = view;
    // The listener calls the captured target, not this.target, so it keeps working until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvResultSelect, "field 'tvResultSelect' and method 'onClick'");
    target.tvResultSelect = Utils.castView(view, R.id.tvResultSelect, "field 'tvResultSelect'", TextView.class);
    viewTvResultSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etInputPlateNumber = Utils.findRequiredViewAsType(source, R.id.etInputPlateNumber, "field 'etInputPlateNumber'", EditText.class);
    target.rvInstallationHistory = Utils.findRequiredViewAsType(source, R.id.rvInstallationHistory, "field 'rvInstallationHistory'", RecyclerView.class);
    // Search keeps no fragment field; it is stored here only so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onClick'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InstallationHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field this binding wrote is nulled, so the fragment holds none of these views after
    // its view is destroyed.
    target.barBg = null;
    target.swipeRefreshLayout = null;
    target.tvDateSelect = null;
    target.tvResultSelect = null;
    target.etInputPlateNumber = null;
    target.rvInstallationHistory = null;

    // The listeners go after the fields; each listener would otherwise keep the fragment reachable
    // through the view.
    viewTvDateSelect.setOnClickListener(null);
    viewTvDateSelect = null;
    viewTvResultSelect.setOnClickListener(null);
    viewTvResultSelect = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
