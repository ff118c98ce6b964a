/*
 * Binds the car-data screen layout (R.layout.activity_car_data) to two variables, a CarInfo and a
 * CarInfoViewModel, and keeps a final reference to each view with an id so callers can reach it
 * directly. ActivityCarDataBindingImpl fills in the abstract setters: it copies CarInfo fields
 * into text views and routes the end and unbind buttons to the view model. Every static inflate
 * and bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout id. They differ only in parent, attachment and binding component.
 */
package com.ym.ecpark.sxia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.mvvm.view.activity.model.CarInfo;
import com.ym.ecpark.sxia.mvvm.viewmodel.CarInfoViewModel;

public abstract class ActivityCarDataBinding extends ViewDataBinding {
  /**
   * The subclass constructor hands these views in from its mapped bindings array; being final,
   * they are never reassigned and are annotated non-null for the life of the binding.
   */
  @NonNull
  public final FrameLayout flActCarDeviceContent;

  @NonNull
  public final ImageView ivActCarTopBg;

  @NonNull
  public final LinearLayout llFmHomeEsnContainer;

  @NonNull
  public final RelativeLayout rlActCarTopBg;

  @NonNull
  public final TextView tvActCarEndBtn;

  @NonNull
  public final TextView tvActCarInfoAirPressure;

  @NonNull
  public final TextView tvActCarInfoCoolantTemp;

  @NonNull
  public final TextView tvActCarInfoEngineFuelFlow;

  @NonNull
  public final TextView tvActCarInfoEngineModel;

  @NonNull
  public final TextView tvActCarInfoEngineTime;

  @NonNull
  public final TextView tvActCarInfoEngineTorquePercent;

  @NonNull
  public final TextView tvActCarInfoExhaust;

  @NonNull
  public final TextView tvActCarInfoExhaustTem;

  @NonNull
  public final TextView tvActCarInfoInstantaneousOil;

  @NonNull
  public final TextView tvActCarInfoK;

  @NonNull
  public final TextView tvActCarInfoLocation;

  @NonNull
  public final TextView tvActCarInfoMilStatus;

  @NonNull
  public final TextView tvActCarInfoMileage;

  @NonNull
  public final TextView tvActCarInfoNox;

  @NonNull
  public final TextView tvActCarInfoOilConsumption;

  @NonNull
  public final TextView tvActCarInfoPedal;

  @NonNull
  public final TextView tvActCarInfoReagent;

  @NonNull
  public final TextView tvActCarInfoRotate;

  @NonNull
  public final TextView tvActCarInfoSpeed;

  @NonNull
  public final TextView tvActCarInfoUrea;

  @NonNull
  public final TextView tvActCarInfoUreaSpray;

  @NonNull
  public final TextView tvActCarInfoUreaTotal;

  @NonNull
  public final TextView tvActCarInfoVin;

  @NonNull
  public final TextView tvActCarUnbindBtn;

  /**
   * Current CarInfo variable, written only through setCarInfo in the subclass, which also
   * registers it for property change callbacks.
   */
  @Bindable
  protected CarInfo mCarInfo;

  /**
   * Current view model; the subclass reads it when a button is clicked, so while it is null those
   * clicks do nothing.
   */
  @Bindable
  protected CarInfoViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches;
   * ActivityCarDataBindingImpl passes 1, for CarInfo only.
   */
  protected ActivityCarDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flActCarDeviceContent, ImageView ivActCarTopBg, LinearLayout llFmHomeEsnContainer,
      RelativeLayout rlActCarTopBg, TextView tvActCarEndBtn, TextView tvActCarInfoAirPressure,
      TextView tvActCarInfoCoolantTemp, TextView tvActCarInfoEngineFuelFlow,
      TextView tvActCarInfoEngineModel, TextView tvActCarInfoEngineTime,
      TextView tvActCarInfoEngineTorquePercent, TextView tvActCarInfoExhaust,
      TextView tvActCarInfoExhaustTem, TextView tvActCarInfoInstantaneousOil,
      TextView tvActCarInfoK, TextView tvActCarInfoLocation, TextView tvActCarInfoMilStatus,
      TextView tvActCarInfoMileage, TextView tvActCarInfoNox, TextView tvActCarInfoOilConsumption,
      TextView tvActCarInfoPedal, TextView tvActCarInfoReagent, TextView tvActCarInfoRotate,
      TextView tvActCarInfoSpeed, TextView tvActCarInfoUrea, TextView tvActCarInfoUreaSpray,
      TextView tvActCarInfoUreaTotal, TextView tvActCarInfoVin, TextView tvActCarUnbindBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flActCarDeviceContent = flActCarDeviceContent;
    this.ivActCarTopBg = ivActCarTopBg;
    this.llFmHomeEsnContainer = llFmHomeEsnContainer;
    this.rlActCarTopBg = rlActCarTopBg;
    this.tvActCarEndBtn = tvActCarEndBtn;
    this.tvActCarInfoAirPressure = tvActCarInfoAirPressure;
    this.tvActCarInfoCoolantTemp = tvActCarInfoCoolantTemp;
    this.tvActCarInfoEngineFuelFlow = tvActCarInfoEngineFuelFlow;
    this.tvActCarInfoEngineModel = tvActCarInfoEngineModel;
    this.tvActCarInfoEngineTime = tvActCarInfoEngineTime;
    this.tvActCarInfoEngineTorquePercent = tvActCarInfoEngineTorquePercent;
    this.tvActCarInfoExhaust = tvActCarInfoExhaust;
    this.tvActCarInfoExhaustTem = tvActCarInfoExhaustTem;
    this.tvActCarInfoInstantaneousOil = tvActCarInfoInstantaneousOil;
    this.tvActCarInfoK = tvActCarInfoK;
    this.tvActCarInfoLocation = tvActCarInfoLocation;
    this.tvActCarInfoMilStatus = tvActCarInfoMilStatus;
    this.tvActCarInfoMileage = tvActCarInfoMileage;
    this.tvActCarInfoNox = tvActCarInfoNox;
    this.tvActCarInfoOilConsumption = tvActCarInfoOilConsumption;
    this.tvActCarInfoPedal = tvActCarInfoPedal;
    this.tvActCarInfoReagent = tvActCarInfoReagent;
    this.tvActCarInfoRotate = tvActCarInfoRotate;
    this.tvActCarInfoSpeed = tvActCarInfoSpeed;
    this.tvActCarInfoUrea = tvActCarInfoUrea;
    this.tvActCarInfoUreaSpray = tvActCarInfoUreaSpray;
    this.tvActCarInfoUreaTotal = tvActCarInfoUreaTotal;
    this.tvActCarInfoVin = tvActCarInfoVin;
    this.tvActCarUnbindBtn = tvActCarUnbindBtn;
  }

  /**
   * The subclass stores the value, observes it and schedules a rebind of the texts bound to it.
   */
  public abstract void setCarInfo(@Nullable CarInfo carInfo);

  @Nullable
  public CarInfoViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The subclass stores the view model for click handling and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable CarInfoViewModel viewmodel);

  @Nullable
  public CarInfo getCarInfo() {
    return mCarInfo;
  }

  /**
   * Uses the default binding component; root and attachToRoot act as in LayoutInflater.inflate, so
   * a root with attachToRoot false still supplies layout params for the new view.
   */
  @NonNull
  public static ActivityCarDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarDataBinding>inflateInternal(inflater, R.layout.activity_car_data, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root view is detached and gets no layout params
   * from a container.
   */
  @NonNull
  public static ActivityCarDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarDataBinding>inflateInternal(inflater, R.layout.activity_car_data, null, false, component);
  }

  /**
   * Binds an already inflated view with the default component; the view is expected to be the root
   * of activity_car_data.
   */
  public static ActivityCarDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component; the non-deprecated ones pass
   * DataBindingUtil.getDefaultComponent() and delegate to them.
   */
  @Deprecated
  public static ActivityCarDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCarDataBinding)bind(component, view, R.layout.activity_car_data);
  }
}
