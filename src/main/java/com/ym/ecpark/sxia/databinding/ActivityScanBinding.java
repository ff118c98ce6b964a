/*
 * Declares the scan screen binding: the ZXingScanView found in activity_scan and the scanViewModel
 * variable, whose setter a concrete subclass implements. Static inflate methods create it from the
 * layout, and bind methods attach it to a view that is already inflated. Both use the default
 * binding component when none is given.
 */
package com.ym.ecpark.sxia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.commons.view.ZXingScanView;
import com.ym.ecpark.sxia.mvvm.viewmodel.ScanViewModel;

/**
 * Binding for activity_scan: the scanner view found by id and the scanViewModel variable.
 */
public abstract class ActivityScanBinding extends ViewDataBinding {
  /**
   * Final and set once from the subclass constructor.
   */
  @NonNull
  public final ZXingScanView viewActScan;

  @Bindable
  protected ScanViewModel mScanViewModel;

  /**
   * The subclass passes 0 as _localFieldCount, so no observed objects are registered.
   */
  protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZXingScanView viewActScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewActScan = viewActScan;
  }

  public abstract void setScanViewModel(@Nullable ScanViewModel scanViewModel);

  @Nullable
  public ScanViewModel getScanViewModel() {
    return mScanViewModel;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root.
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached.
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, null, false, component);
  }

  public static ActivityScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from activity_scan.
    return (ActivityScanBinding)bind(component, view, R.layout.activity_scan);
  }
}
