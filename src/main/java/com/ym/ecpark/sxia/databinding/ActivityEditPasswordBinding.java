/*
 * Binds the edit-password layout (R.layout.activity_edit_password) to an EditPassword model and an
 * EditPasswordViewModel, and exposes no view fields of its own. The setters are abstract, so a
 * subclass decides how changes reach the views. The static inflate and bind methods follow the
 * same pattern as the car-data binding, differing only in the layout id.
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
import com.ym.ecpark.sxia.mvvm.view.activity.model.EditPassword;
import com.ym.ecpark.sxia.mvvm.viewmodel.EditPasswordViewModel;

public abstract class ActivityEditPasswordBinding extends ViewDataBinding {
  /**
   * Current model, held for the subclass's bindings and read back through getEditPassword.
   */
  @Bindable
  protected EditPassword mEditPassword;

  @Bindable
  protected EditPasswordViewModel mEditPasswordViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass declares; it is passed
   * straight to ViewDataBinding.
   */
  protected ActivityEditPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEditPassword(@Nullable EditPassword editPassword);

  @Nullable
  public EditPasswordViewModel getEditPasswordViewModel() {
    return mEditPasswordViewModel;
  }

  public abstract void setEditPasswordViewModel(
      @Nullable EditPasswordViewModel editPasswordViewModel);

  @Nullable
  public EditPassword getEditPassword() {
    return mEditPassword;
  }

  /**
   * Uses the default component; a root with attachToRoot false only supplies layout params.
   */
  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditPasswordBinding>inflateInternal(inflater, R.layout.activity_edit_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the root view detached.
   */
  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditPasswordBinding>inflateInternal(inflater, R.layout.activity_edit_password, null, false, component);
  }

  public static ActivityEditPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads accept an explicit component; the non-deprecated ones pass
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  public static ActivityEditPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditPasswordBinding)bind(component, view, R.layout.activity_edit_password);
  }
}
