/*
 * Gives typed access to the views of the installation-add layout and to its two bindable
 * variables, installCheck and viewmodel. All the static inflate and bind methods end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_installation_add, so callers get
 * a binding object for that layout and never call findViewById. The constructor receives every
 * view already located and stores it in a final field. ActivityInstallationAddBindingImpl
 * completes the abstract setters and decides how each variable reaches the views; the getters here
 * only return the stored fields.
 */
package com.ym.ecpark.sxia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.mvvm.view.activity.model.NewInstallCheck;
import com.ym.ecpark.sxia.mvvm.viewmodel.InstallAddInfoModel;

public abstract class ActivityInstallationAddBinding extends ViewDataBinding {
  @NonNull
  public final EditText etActInstallAddBaseQuality;

  @NonNull
  public final EditText etActInstallAddCarUser;

  /**
   * Declared as a TextView rather than an EditText, so getText on it returns a CharSequence, not
   * an Editable.
   */
  @NonNull
  public final TextView etActInstallAddDate;

  @NonNull
  public final EditText etActInstallAddEngineModel;

  @NonNull
  public final EditText etActInstallAddEngineOutput;

  @NonNull
  public final EditText etActInstallAddEnginePower;

  @NonNull
  public final EditText etActInstallAddEngineTorque;

  @NonNull
  public final EditText etActInstallAddFrom;

  @NonNull
  public final EditText etActInstallAddManufacturerName;

  @NonNull
  public final EditText etActInstallAddPhone;

  @NonNull
  public final EditText etActInstallAddReagentVolume;

  @NonNull
  public final TextView etActInstallCarAddress;

  @NonNull
  public final TextView etActInstallRecordAddress;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View inHeader;

  @NonNull
  public final LinearLayout llActInstallAddBaseQuality;

  @NonNull
  public final LinearLayout llActInstallAddCarColor;

  @NonNull
  public final LinearLayout llActInstallAddCarUser;

  @NonNull
  public final LinearLayout llActInstallAddDate;

  @NonNull
  public final LinearLayout llActInstallAddEmissionStage;

  @NonNull
  public final LinearLayout llActInstallAddEngineModel;

  @NonNull
  public final LinearLayout llActInstallAddEngineOutput;

  @NonNull
  public final LinearLayout llActInstallAddEnginePower;

  @NonNull
  public final LinearLayout llActInstallAddEngineTorque;

  @NonNull
  public final LinearLayout llActInstallAddOilType;

  @NonNull
  public final LinearLayout llActInstallAddPhone;

  @NonNull
  public final LinearLayout llActInstallAddReagentVolume;

  @NonNull
  public final LinearLayout llActInstallAddVenting;

  @NonNull
  public final LinearLayout llActInstallAddfrom;

  @NonNull
  public final LinearLayout llActInstallCarAddress;

  @NonNull
  public final LinearLayout llActInstallManufacturerName;

  @NonNull
  public final LinearLayout llActInstallRecordAddress;

  @NonNull
  public final RelativeLayout rlTitleTips;

  /**
   * This and the next three sp fields are TextViews; ActivityInstallationAddBindingImpl writes the
   * plate colour, emission stage, oil type and gas cleanup way into them.
   */
  @NonNull
  public final TextView spActInstallAddCarColor;

  @NonNull
  public final TextView spActInstallAddEmissionStage;

  @NonNull
  public final TextView spActInstallAddOilType;

  @NonNull
  public final TextView spActInstallAddVenting;

  @NonNull
  public final TextView tvActInstallBtn;

  @NonNull
  public final TextView tvTitleTips;

  /**
   * Holds the last value passed to setViewmodel and is null until then.
   * ActivityInstallationAddBindingImpl only stores it, so replacing it refreshes no view.
   */
  @Bindable
  protected InstallAddInfoModel mViewmodel;

  /**
   * Holds the last NewInstallCheck passed to setInstallCheck and is null until then;
   * ActivityInstallationAddBindingImpl reads it in executeBindings to fill fifteen text views.
   */
  @Bindable
  protected NewInstallCheck mInstallCheck;

  /**
   * _localFieldCount is the number of observable slots the base class tracks;
   * ActivityInstallationAddBindingImpl passes 1, for installCheck. The views are positional, so a
   * subclass must pass them in exactly this parameter order or a field silently receives another
   * view of the same type.
   */
  protected ActivityInstallationAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etActInstallAddBaseQuality, EditText etActInstallAddCarUser,
      TextView etActInstallAddDate, EditText etActInstallAddEngineModel,
      EditText etActInstallAddEngineOutput, EditText etActInstallAddEnginePower,
      EditText etActInstallAddEngineTorque, EditText etActInstallAddFrom,
      EditText etActInstallAddManufacturerName, EditText etActInstallAddPhone,
      EditText etActInstallAddReagentVolume, TextView etActInstallCarAddress,
      TextView etActInstallRecordAddress, View inHeader, LinearLayout llActInstallAddBaseQuality,
      LinearLayout llActInstallAddCarColor, LinearLayout llActInstallAddCarUser,
      LinearLayout llActInstallAddDate, LinearLayout llActInstallAddEmissionStage,
      LinearLayout llActInstallAddEngineModel, LinearLayout llActInstallAddEngineOutput,
      LinearLayout llActInstallAddEnginePower, LinearLayout llActInstallAddEngineTorque,
      LinearLayout llActInstallAddOilType, LinearLayout llActInstallAddPhone,
      LinearLayout llActInstallAddReagentVolume, LinearLayout llActInstallAddVenting,
      LinearLayout llActInstallAddfrom, LinearLayout llActInstallCarAddress,
      LinearLayout llActInstallManufacturerName, LinearLayout llActInstallRecordAddress,
      RelativeLayout rlTitleTips, TextView spActInstallAddCarColor,
      TextView spActInstallAddEmissionStage, TextView spActInstallAddOilType,
      TextView spActInstallAddVenting, TextView tvActInstallBtn, TextView tvTitleTips) {
    // The fields are final, so this constructor is the only place they can be assigned, and each
    // must be assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.etActInstallAddBaseQuality = etActInstallAddBaseQuality;
    this.etActInstallAddCarUser = etActInstallAddCarUser;
    this.etActInstallAddDate = etActInstallAddDate;
    this.etActInstallAddEngineModel = etActInstallAddEngineModel;
    this.etActInstallAddEngineOutput = etActInstallAddEngineOutput;
    this.etActInstallAddEnginePower = etActInstallAddEnginePower;
    this.etActInstallAddEngineTorque = etActInstallAddEngineTorque;
    this.etActInstallAddFrom = etActInstallAddFrom;
    this.etActInstallAddManufacturerName = etActInstallAddManufacturerName;
    this.etActInstallAddPhone = etActInstallAddPhone;
    this.etActInstallAddReagentVolume = etActInstallAddReagentVolume;
    this.etActInstallCarAddress = etActInstallCarAddress;
    this.etActInstallRecordAddress = etActInstallRecordAddress;
    this.inHeader = inHeader;
    this.llActInstallAddBaseQuality = llActInstallAddBaseQuality;
    this.llActInstallAddCarColor = llActInstallAddCarColor;
    this.llActInstallAddCarUser = llActInstallAddCarUser;
    this.llActInstallAddDate = llActInstallAddDate;
    this.llActInstallAddEmissionStage = llActInstallAddEmissionStage;
    this.llActInstallAddEngineModel = llActInstallAddEngineModel;
    this.llActInstallAddEngineOutput = llActInstallAddEngineOutput;
    this.llActInstallAddEnginePower = llActInstallAddEnginePower;
    this.llActInstallAddEngineTorque = llActInstallAddEngineTorque;
    this.llActInstallAddOilType = llActInstallAddOilType;
    this.llActInstallAddPhone = llActInstallAddPhone;
    this.llActInstallAddReagentVolume = llActInstallAddReagentVolume;
    this.llActInstallAddVenting = llActInstallAddVenting;
    this.llActInstallAddfrom = llActInstallAddfrom;
    this.llActInstallCarAddress = llActInstallCarAddress;
    this.llActInstallManufacturerName = llActInstallManufacturerName;
    this.llActInstallRecordAddress = llActInstallRecordAddress;
    this.rlTitleTips = rlTitleTips;
    this.spActInstallAddCarColor = spActInstallAddCarColor;
    this.spActInstallAddEmissionStage = spActInstallAddEmissionStage;
    this.spActInstallAddOilType = spActInstallAddOilType;
    this.spActInstallAddVenting = spActInstallAddVenting;
    this.tvActInstallBtn = tvActInstallBtn;
    this.tvTitleTips = tvTitleTips;
  }

  /**
   * Implementations decide whether a new value triggers a rebind;
   * ActivityInstallationAddBindingImpl does not.
   */
  public abstract void setViewmodel(@Nullable InstallAddInfoModel viewmodel);

  /**
   * Returns the stored reference; it neither rebinds nor reads any view.
   */
  @Nullable
  public InstallAddInfoModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * In ActivityInstallationAddBindingImpl this also observes the new object, marks it dirty and
   * schedules a rebind, unlike setViewmodel.
   */
  public abstract void setInstallCheck(@Nullable NewInstallCheck installCheck);

  @Nullable
  public NewInstallCheck getInstallCheck() {
    return mInstallCheck;
  }

  /**
   * Uses the process-wide default binding component; with attachToRoot true the inflated layout is
   * added to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityInstallationAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityInstallationAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The explicit type argument gives inflateInternal's generic result the type of this class.
    return ViewDataBinding.<ActivityInstallationAddBinding>inflateInternal(inflater, R.layout.activity_installation_add, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityInstallationAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityInstallationAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing null and false means no parent supplies layout parameters for the root view.
    return ViewDataBinding.<ActivityInstallationAddBinding>inflateInternal(inflater, R.layout.activity_installation_add, null, false, bindingComponent);
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityInstallationAddBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Works on a view tree already inflated from activity_installation_add; the cast narrows the
    // library's result to this type.
    return (ActivityInstallationAddBinding)bind(bindingComponent, view, R.layout.activity_installation_add);
  }

  /**
   * Delegates with the default component, like the single-argument inflate.
   */
  public static ActivityInstallationAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
