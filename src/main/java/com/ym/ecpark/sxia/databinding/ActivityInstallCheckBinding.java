/*
 * Holds typed references to the views of the activity_install_check layout and the two bindable
 * variables it displays, an InstallViewModel and an InstallCheck. Callers get an instance in one
 * of two ways: the static inflate methods inflate R.layout.activity_install_check, and bind
 * attaches to a view that is already inflated. Both paths go through ViewDataBinding helpers and
 * return the result cast to this type. The constructor receives every view already resolved and
 * stores each one in a final field, so no view reference changes for the life of the binding.
 * Storing the two variables is left to abstract setters, while the getters only read protected
 * fields, so a getter sees a value only after a setter implementation has written that field.
 */
package com.ym.ecpark.sxia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.mvvm.view.activity.model.InstallCheck;
import com.ym.ecpark.sxia.mvvm.view.view.BrandSearchSpinner;
import com.ym.ecpark.sxia.mvvm.view.view.VehicleClassSearchSpinner;
import com.ym.ecpark.sxia.mvvm.viewmodel.InstallViewModel;

/**
 * Abstract, so it cannot be instantiated directly: a concrete subclass must implement setViewmodel
 * and setInstallCheck, and callers reach instances through the static factories at the end of the
 * class. Extending ViewDataBinding supplies the root view, pending-binding execution and the
 * inflateInternal and bind helpers that those factories call.
 */
public abstract class ActivityInstallCheckBinding extends ViewDataBinding {
  /**
   * Every view field below is public, final and annotated NonNull. Each is assigned exactly once
   * in the constructor, so callers can use it without a null check as long as the constructor
   * received a non-null view for that slot.
   */
  @NonNull
  public final FrameLayout actFlInstallDeviceContent;

  @NonNull
  public final FrameLayout actFlInstallItemContent;

  @NonNull
  public final TextView btnActInstallCarTag;

  @NonNull
  public final TextView btnActInstallCheckVin;

  /**
   * Both OCR entries are typed as plain TextView despite the btn prefix, so click handling on them
   * goes through ordinary View listeners rather than any Button-specific API.
   */
  @NonNull
  public final TextView btnActInstallSmartOCR;

  @NonNull
  public final TextView btnActInstallSmartOCRPageTwo;

  /**
   * The only ConstraintLayout field in the class, and the only container typed with a class from
   * an AndroidX library rather than the platform widget package.
   */
  @NonNull
  public final ConstraintLayout cllicenseSecond;

  /**
   * Typed as the app's own BrandSearchSpinner, not EditText, despite the et prefix its neighbours
   * share; code that reads or sets its content must use whatever BrandSearchSpinner exposes, not
   * EditText methods.
   */
  @NonNull
  public final BrandSearchSpinner etActInstallAddCarBrand;

  /**
   * These EditText fields accept typed input; their current text is read straight from the view,
   * because nothing in this class copies it into the bound variables.
   */
  @NonNull
  public final EditText etActInstallAddCarPeople;

  @NonNull
  public final EditText etActInstallAddEngineNum;

  @NonNull
  public final EditText etActInstallCarTag;

  @NonNull
  public final EditText etActInstallCheckBaseQuality;

  @NonNull
  public final EditText etActInstallCheckOwner;

  @NonNull
  public final EditText etActInstallCheckPlateNo;

  @NonNull
  public final EditText etActInstallCheckVin;

  /**
   * Declared as TextView even though its name starts with et like the EditText fields around it,
   * so only TextView methods are reachable without a cast.
   */
  @NonNull
  public final TextView etActInstallRegisterDate;

  @NonNull
  public final TextView licenseTitle;

  @NonNull
  public final TextView licenseTitleSecond;

  /**
   * The ll fields are LinearLayout containers. Changing the visibility of one affects every view
   * laid out inside it, so a caller can show or hide a whole group through a single reference.
   */
  @NonNull
  public final LinearLayout llActInstallAddCarBrand;

  @NonNull
  public final LinearLayout llActInstallAddCarPeople;

  @NonNull
  public final LinearLayout llActInstallAddCarType;

  @NonNull
  public final LinearLayout llActInstallAddEngineNum;

  @NonNull
  public final LinearLayout llActInstallCheckBaseQuality;

  @NonNull
  public final LinearLayout llActInstallCheckInstall;

  @NonNull
  public final LinearLayout llActInstallCheckOwner;

  @NonNull
  public final LinearLayout llActInstallCheckPlateNo;

  @NonNull
  public final LinearLayout llActInstallEID;

  @NonNull
  public final LinearLayout llActInstallRegisterDate;

  @NonNull
  public final LinearLayout llFmHomeEsnContainer;

  @NonNull
  public final LinearLayout llLicenseSecondPage;

  @NonNull
  public final LinearLayout llvin;

  /**
   * The two RadioButton fields and the RadioGroup are stored as independent references. Which
   * button is checked is read from the view objects at call time, not held in any field of this
   * binding.
   */
  @NonNull
  public final RadioButton rbActInstallCheck1;

  @NonNull
  public final RadioButton rbActInstallCheck2;

  @NonNull
  public final RadioGroup rgActInstallCheckInstall;

  /**
   * Each rl field is a RelativeLayout. Most of these names match a tv field and a tv...State field
   * further down, for example rlActInstallSpeed with tvActInstallSpeed and tvActInstallSpeedState,
   * but the binding itself creates no link between them; any pairing lives in the code that uses
   * these fields.
   */
  @NonNull
  public final RelativeLayout rlActInstallAirPressure;

  @NonNull
  public final RelativeLayout rlActInstallCoolantTemp;

  @NonNull
  public final RelativeLayout rlActInstallEngineFuel;

  @NonNull
  public final RelativeLayout rlActInstallEngineModelContainer;

  @NonNull
  public final RelativeLayout rlActInstallEngineTimeContainer;

  @NonNull
  public final RelativeLayout rlActInstallEngineTorque;

  @NonNull
  public final RelativeLayout rlActInstallExhaustContaner;

  @NonNull
  public final RelativeLayout rlActInstallExhaustTemContainer;

  @NonNull
  public final RelativeLayout rlActInstallInstantaneousOilContainer;

  @NonNull
  public final RelativeLayout rlActInstallJ939Container;

  @NonNull
  public final RelativeLayout rlActInstallKContaner;

  @NonNull
  public final RelativeLayout rlActInstallLocation;

  @NonNull
  public final RelativeLayout rlActInstallMilStatus;

  @NonNull
  public final RelativeLayout rlActInstallMileageContainer;

  @NonNull
  public final RelativeLayout rlActInstallNox;

  @NonNull
  public final RelativeLayout rlActInstallOilConsumptionContainer;

  @NonNull
  public final RelativeLayout rlActInstallOilContainer;

  @NonNull
  public final RelativeLayout rlActInstallPedalContainer;

  @NonNull
  public final RelativeLayout rlActInstallReagent;

  @NonNull
  public final RelativeLayout rlActInstallRotate;

  @NonNull
  public final RelativeLayout rlActInstallSpeed;

  @NonNull
  public final RelativeLayout rlActInstallTempContainer;

  @NonNull
  public final RelativeLayout rlActInstallUreaContainer;

  @NonNull
  public final RelativeLayout rlActInstallUreaSprayContainer;

  @NonNull
  public final RelativeLayout rlActInstallUreaTotalContainer;

  @NonNull
  public final RelativeLayout rlActInstallVin;

  /**
   * A ScrollView accepts only one direct child, so everything this field scrolls must sit inside a
   * single container beneath it.
   */
  @NonNull
  public final ScrollView slActInstallList;

  /**
   * Typed as the app's own VehicleClassSearchSpinner rather than a platform Spinner, so selection
   * handling depends on the API of that class.
   */
  @NonNull
  public final VehicleClassSearchSpinner spActInstallAddCarType;

  @NonNull
  public final ImageView tipImg;

  /**
   * The tv fields that follow mostly come in pairs, a value view and a matching ...State view,
   * each a separate TextView with its own text, so updating one never changes the other.
   */
  @NonNull
  public final TextView tvActInstallAirPressure;

  @NonNull
  public final TextView tvActInstallAirPressureState;

  /**
   * tvActInstallBtn and tvActInstallCheckBtn are TextViews used under button-like names; any click
   * behaviour comes from listeners attached elsewhere, since this class attaches none.
   */
  @NonNull
  public final TextView tvActInstallBtn;

  @NonNull
  public final TextView tvActInstallCheckBtn;

  @NonNull
  public final TextView tvActInstallCoolantTemp;

  @NonNull
  public final TextView tvActInstallCoolantTempState;

  @NonNull
  public final TextView tvActInstallEngineFuel;

  @NonNull
  public final TextView tvActInstallEngineFuelState;

  @NonNull
  public final TextView tvActInstallEngineModel;

  @NonNull
  public final TextView tvActInstallEngineModelState;

  @NonNull
  public final TextView tvActInstallEngineTime;

  @NonNull
  public final TextView tvActInstallEngineTimeState;

  @NonNull
  public final TextView tvActInstallEngineTorque;

  @NonNull
  public final TextView tvActInstallEngineTorqueState;

  @NonNull
  public final TextView tvActInstallExhaust;

  @NonNull
  public final TextView tvActInstallExhaustState;

  @NonNull
  public final TextView tvActInstallExhaustTem;

  @NonNull
  public final TextView tvActInstallExhaustTemState;

  @NonNull
  public final TextView tvActInstallInstantaneousOil;

  @NonNull
  public final TextView tvActInstallInstantaneousOilState;

  @NonNull
  public final TextView tvActInstallJ1939;

  @NonNull
  public final TextView tvActInstallJ1939State;

  @NonNull
  public final TextView tvActInstallK;

  @NonNull
  public final TextView tvActInstallKState;

  @NonNull
  public final TextView tvActInstallLocation;

  @NonNull
  public final TextView tvActInstallLocationState;

  @NonNull
  public final TextView tvActInstallMilStatus;

  @NonNull
  public final TextView tvActInstallMilStatusState;

  @NonNull
  public final TextView tvActInstallMileage;

  @NonNull
  public final TextView tvActInstallMileageState;

  @NonNull
  public final TextView tvActInstallNox;

  @NonNull
  public final TextView tvActInstallNoxState;

  @NonNull
  public final TextView tvActInstallOil;

  @NonNull
  public final TextView tvActInstallOilConsumption;

  @NonNull
  public final TextView tvActInstallOilConsumptionState;

  @NonNull
  public final TextView tvActInstallOilState;

  @NonNull
  public final TextView tvActInstallPedal;

  @NonNull
  public final TextView tvActInstallPedalState;

  @NonNull
  public final TextView tvActInstallReagent;

  @NonNull
  public final TextView tvActInstallReagentState;

  @NonNull
  public final TextView tvActInstallRotate;

  @NonNull
  public final TextView tvActInstallRotateState;

  @NonNull
  public final TextView tvActInstallSpeed;

  @NonNull
  public final TextView tvActInstallSpeedState;

  @NonNull
  public final TextView tvActInstallTemp;

  @NonNull
  public final TextView tvActInstallTempState;

  @NonNull
  public final TextView tvActInstallUrea;

  @NonNull
  public final TextView tvActInstallUreaSpray;

  @NonNull
  public final TextView tvActInstallUreaSprayState;

  @NonNull
  public final TextView tvActInstallUreaState;

  @NonNull
  public final TextView tvActInstallUreaTotal;

  @NonNull
  public final TextView tvActInstallUreaTotalState;

  @NonNull
  public final TextView tvActInstallVin;

  @NonNull
  public final TextView tvActInstallVinState;

  /**
   * Bindable registers this property with data binding so that changes can be announced to bound
   * expressions. The field is protected so that a subclass setter can write it directly.
   */
  @Bindable
  protected InstallViewModel mViewmodel;

  /**
   * Same arrangement as mViewmodel: stays null until a setter implementation assigns it, and
   * getInstallCheck returns exactly what is stored here.
   */
  @Bindable
  protected InstallCheck mInstallCheck;

  /**
   * Takes the binding component, the root view, a local field count and then one argument per view
   * field, in the same order the fields are declared. Because many parameters share a type,
   * swapping two arguments of the same type would still compile but would wire the wrong view to a
   * field.
   */
  protected ActivityInstallCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout actFlInstallDeviceContent,
      FrameLayout actFlInstallItemContent, TextView btnActInstallCarTag, TextView btnActInstallCheckVin,
      TextView btnActInstallSmartOCR, TextView btnActInstallSmartOCRPageTwo, ConstraintLayout cllicenseSecond,
      BrandSearchSpinner etActInstallAddCarBrand, EditText etActInstallAddCarPeople,
      EditText etActInstallAddEngineNum, EditText etActInstallCarTag,
      EditText etActInstallCheckBaseQuality, EditText etActInstallCheckOwner,
      EditText etActInstallCheckPlateNo, EditText etActInstallCheckVin, TextView etActInstallRegisterDate,
      TextView licenseTitle, TextView licenseTitleSecond, LinearLayout llActInstallAddCarBrand,
      LinearLayout llActInstallAddCarPeople, LinearLayout llActInstallAddCarType,
      LinearLayout llActInstallAddEngineNum, LinearLayout llActInstallCheckBaseQuality,
      LinearLayout llActInstallCheckInstall, LinearLayout llActInstallCheckOwner,
      LinearLayout llActInstallCheckPlateNo, LinearLayout llActInstallEID,
      LinearLayout llActInstallRegisterDate, LinearLayout llFmHomeEsnContainer,
      LinearLayout llLicenseSecondPage, LinearLayout llvin, RadioButton rbActInstallCheck1,
      RadioButton rbActInstallCheck2, RadioGroup rgActInstallCheckInstall,
      RelativeLayout rlActInstallAirPressure, RelativeLayout rlActInstallCoolantTemp,
      RelativeLayout rlActInstallEngineFuel, RelativeLayout rlActInstallEngineModelContainer,
      RelativeLayout rlActInstallEngineTimeContainer, RelativeLayout rlActInstallEngineTorque,
      RelativeLayout rlActInstallExhaustContaner, RelativeLayout rlActInstallExhaustTemContainer,
      RelativeLayout rlActInstallInstantaneousOilContainer,
      RelativeLayout rlActInstallJ939Container, RelativeLayout rlActInstallKContaner,
      RelativeLayout rlActInstallLocation, RelativeLayout rlActInstallMilStatus,
      RelativeLayout rlActInstallMileageContainer, RelativeLayout rlActInstallNox,
      RelativeLayout rlActInstallOilConsumptionContainer,
      RelativeLayout rlActInstallOilContainer, RelativeLayout rlActInstallPedalContainer,
      RelativeLayout rlActInstallReagent, RelativeLayout rlActInstallRotate,
      RelativeLayout rlActInstallSpeed, RelativeLayout rlActInstallTempContainer,
      RelativeLayout rlActInstallUreaContainer, RelativeLayout rlActInstallUreaSprayContainer,
      RelativeLayout rlActInstallUreaTotalContainer, RelativeLayout rlActInstallVin,
      ScrollView slActInstallList, VehicleClassSearchSpinner spActInstallAddCarType,
      ImageView tipImg, TextView tvActInstallAirPressure, TextView tvActInstallAirPressureState,
      TextView tvActInstallBtn, TextView tvActInstallCheckBtn, TextView tvActInstallCoolantTemp,
      TextView tvActInstallCoolantTempState, TextView tvActInstallEngineFuel,
      TextView tvActInstallEngineFuelState, TextView tvActInstallEngineModel,
      TextView tvActInstallEngineModelState, TextView tvActInstallEngineTime,
      TextView tvActInstallEngineTimeState, TextView tvActInstallEngineTorque,
      TextView tvActInstallEngineTorqueState, TextView tvActInstallExhaust,
      TextView tvActInstallExhaustState, TextView tvActInstallExhaustTem,
      TextView tvActInstallExhaustTemState, TextView tvActInstallInstantaneousOil,
      TextView tvActInstallInstantaneousOilState, TextView tvActInstallJ1939,
      TextView tvActInstallJ1939State, TextView tvActInstallK, TextView tvActInstallKState,
      TextView tvActInstallLocation, TextView tvActInstallLocationState,
      TextView tvActInstallMilStatus, TextView tvActInstallMilStatusState,
      TextView tvActInstallMileage, TextView tvActInstallMileageState, TextView tvActInstallNox,
      TextView tvActInstallNoxState, TextView tvActInstallOil,
      TextView tvActInstallOilConsumption, TextView tvActInstallOilConsumptionState,
      TextView tvActInstallOilState, TextView tvActInstallPedal, TextView tvActInstallPedalState,
      TextView tvActInstallReagent, TextView tvActInstallReagentState,
      TextView tvActInstallRotate, TextView tvActInstallRotateState, TextView tvActInstallSpeed,
      TextView tvActInstallSpeedState, TextView tvActInstallTemp, TextView tvActInstallTempState,
      TextView tvActInstallUrea, TextView tvActInstallUreaSpray,
      TextView tvActInstallUreaSprayState, TextView tvActInstallUreaState,
      TextView tvActInstallUreaTotal, TextView tvActInstallUreaTotalState,
      TextView tvActInstallVin, TextView tvActInstallVinState) {
    // Must run first, as Java requires. It hands the component, root and local field count to
    // ViewDataBinding, which keeps the root for later use and sizes its internal tracking of
    // observable fields from that count.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one constructor argument into the final field of the same name. The
    // names match exactly, so the this. qualifier is what separates the field from the parameter
    // it shadows; without it the parameter would be assigned to itself and the field would never
    // be set.
    this.actFlInstallDeviceContent = actFlInstallDeviceContent;
    this.actFlInstallItemContent = actFlInstallItemContent;
    this.btnActInstallCarTag = btnActInstallCarTag;
    this.btnActInstallCheckVin = btnActInstallCheckVin;
    this.btnActInstallSmartOCR = btnActInstallSmartOCR;
    this.btnActInstallSmartOCRPageTwo = btnActInstallSmartOCRPageTwo;
    this.cllicenseSecond = cllicenseSecond;
    this.etActInstallAddCarBrand = etActInstallAddCarBrand;
    this.etActInstallAddCarPeople = etActInstallAddCarPeople;
    this.etActInstallAddEngineNum = etActInstallAddEngineNum;
    this.etActInstallCarTag = etActInstallCarTag;
    this.etActInstallCheckBaseQuality = etActInstallCheckBaseQuality;
    this.etActInstallCheckOwner = etActInstallCheckOwner;
    this.etActInstallCheckPlateNo = etActInstallCheckPlateNo;
    this.etActInstallCheckVin = etActInstallCheckVin;
    this.etActInstallRegisterDate = etActInstallRegisterDate;
    this.licenseTitle = licenseTitle;
    this.licenseTitleSecond = licenseTitleSecond;
    this.llActInstallAddCarBrand = llActInstallAddCarBrand;
    this.llActInstallAddCarPeople = llActInstallAddCarPeople;
    this.llActInstallAddCarType = llActInstallAddCarType;
    this.llActInstallAddEngineNum = llActInstallAddEngineNum;
    this.llActInstallCheckBaseQuality = llActInstallCheckBaseQuality;
    this.llActInstallCheckInstall = llActInstallCheckInstall;
    this.llActInstallCheckOwner = llActInstallCheckOwner;
    this.llActInstallCheckPlateNo = llActInstallCheckPlateNo;
    this.llActInstallEID = llActInstallEID;
    this.llActInstallRegisterDate = llActInstallRegisterDate;
    this.llFmHomeEsnContainer = llFmHomeEsnContainer;
    this.llLicenseSecondPage = llLicenseSecondPage;
    this.llvin = llvin;
    this.rbActInstallCheck1 = rbActInstallCheck1;
    this.rbActInstallCheck2 = rbActInstallCheck2;
    this.rgActInstallCheckInstall = rgActInstallCheckInstall;
    this.rlActInstallAirPressure = rlActInstallAirPressure;
    this.rlActInstallCoolantTemp = rlActInstallCoolantTemp;
    this.rlActInstallEngineFuel = rlActInstallEngineFuel;
    this.rlActInstallEngineModelContainer = rlActInstallEngineModelContainer;
    this.rlActInstallEngineTimeContainer = rlActInstallEngineTimeContainer;
    this.rlActInstallEngineTorque = rlActInstallEngineTorque;
    this.rlActInstallExhaustContaner = rlActInstallExhaustContaner;
    this.rlActInstallExhaustTemContainer = rlActInstallExhaustTemContainer;
    this.rlActInstallInstantaneousOilContainer = rlActInstallInstantaneousOilContainer;
    this.rlActInstallJ939Container = rlActInstallJ939Container;
    this.rlActInstallKContaner = rlActInstallKContaner;
    this.rlActInstallLocation = rlActInstallLocation;
    this.rlActInstallMilStatus = rlActInstallMilStatus;
    this.rlActInstallMileageContainer = rlActInstallMileageContainer;
    this.rlActInstallNox = rlActInstallNox;
    this.rlActInstallOilConsumptionContainer = rlActInstallOilConsumptionContainer;
    this.rlActInstallOilContainer = rlActInstallOilContainer;
    this.rlActInstallPedalContainer = rlActInstallPedalContainer;
    this.rlActInstallReagent = rlActInstallReagent;
    this.rlActInstallRotate = rlActInstallRotate;
    this.rlActInstallSpeed = rlActInstallSpeed;
    this.rlActInstallTempContainer = rlActInstallTempContainer;
    this.rlActInstallUreaContainer = rlActInstallUreaContainer;
    this.rlActInstallUreaSprayContainer = rlActInstallUreaSprayContainer;
    this.rlActInstallUreaTotalContainer = rlActInstallUreaTotalContainer;
    this.rlActInstallVin = rlActInstallVin;
    this.slActInstallList = slActInstallList;
    this.spActInstallAddCarType = spActInstallAddCarType;
    this.tipImg = tipImg;
    this.tvActInstallAirPressure = tvActInstallAirPressure;
    this.tvActInstallAirPressureState = tvActInstallAirPressureState;
    this.tvActInstallBtn = tvActInstallBtn;
    this.tvActInstallCheckBtn = tvActInstallCheckBtn;
    this.tvActInstallCoolantTemp = tvActInstallCoolantTemp;
    this.tvActInstallCoolantTempState = tvActInstallCoolantTempState;
    this.tvActInstallEngineFuel = tvActInstallEngineFuel;
    this.tvActInstallEngineFuelState = tvActInstallEngineFuelState;
    this.tvActInstallEngineModel = tvActInstallEngineModel;
    this.tvActInstallEngineModelState = tvActInstallEngineModelState;
    this.tvActInstallEngineTime = tvActInstallEngineTime;
    this.tvActInstallEngineTimeState = tvActInstallEngineTimeState;
    this.tvActInstallEngineTorque = tvActInstallEngineTorque;
    this.tvActInstallEngineTorqueState = tvActInstallEngineTorqueState;
    this.tvActInstallExhaust = tvActInstallExhaust;
    this.tvActInstallExhaustState = tvActInstallExhaustState;
    this.tvActInstallExhaustTem = tvActInstallExhaustTem;
    this.tvActInstallExhaustTemState = tvActInstallExhaustTemState;
    this.tvActInstallInstantaneousOil = tvActInstallInstantaneousOil;
    this.tvActInstallInstantaneousOilState = tvActInstallInstantaneousOilState;
    this.tvActInstallJ1939 = tvActInstallJ1939;
    this.tvActInstallJ1939State = tvActInstallJ1939State;
    this.tvActInstallK = tvActInstallK;
    this.tvActInstallKState = tvActInstallKState;
    this.tvActInstallLocation = tvActInstallLocation;
    this.tvActInstallLocationState = tvActInstallLocationState;
    this.tvActInstallMilStatus = tvActInstallMilStatus;
    this.tvActInstallMilStatusState = tvActInstallMilStatusState;
    this.tvActInstallMileage = tvActInstallMileage;
    this.tvActInstallMileageState = tvActInstallMileageState;
    this.tvActInstallNox = tvActInstallNox;
    this.tvActInstallNoxState = tvActInstallNoxState;
    this.tvActInstallOil = tvActInstallOil;
    this.tvActInstallOilConsumption = tvActInstallOilConsumption;
    this.tvActInstallOilConsumptionState = tvActInstallOilConsumptionState;
    this.tvActInstallOilState = tvActInstallOilState;
    this.tvActInstallPedal = tvActInstallPedal;
    this.tvActInstallPedalState = tvActInstallPedalState;
    this.tvActInstallReagent = tvActInstallReagent;
    this.tvActInstallReagentState = tvActInstallReagentState;
    this.tvActInstallRotate = tvActInstallRotate;
    this.tvActInstallRotateState = tvActInstallRotateState;
    this.tvActInstallSpeed = tvActInstallSpeed;
    this.tvActInstallSpeedState = tvActInstallSpeedState;
    this.tvActInstallTemp = tvActInstallTemp;
    this.tvActInstallTempState = tvActInstallTempState;
    this.tvActInstallUrea = tvActInstallUrea;
    this.tvActInstallUreaSpray = tvActInstallUreaSpray;
    this.tvActInstallUreaSprayState = tvActInstallUreaSprayState;
    this.tvActInstallUreaState = tvActInstallUreaState;
    this.tvActInstallUreaTotal = tvActInstallUreaTotal;
    this.tvActInstallUreaTotalState = tvActInstallUreaTotalState;
    this.tvActInstallVin = tvActInstallVin;
    this.tvActInstallVinState = tvActInstallVinState;
  }

  /**
   * Abstract, so each concrete subclass decides how the view model is stored and whether bound
   * views refresh. getViewmodel reads only mViewmodel, so an implementation that skips writing
   * that field leaves the getter returning the old value.
   */
  public abstract void setViewmodel(@Nullable InstallViewModel viewmodel);

  /**
   * Returns null until a view model has been stored in mViewmodel. Passing null to setViewmodel is
   * also allowed by its Nullable parameter.
   */
  @Nullable
  public InstallViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Abstract counterpart of setViewmodel for the InstallCheck variable. It accepts null, and
   * getInstallCheck reflects it only once mInstallCheck has been written.
   */
  public abstract void setInstallCheck(@Nullable InstallCheck installCheck);

  /**
   * Returns the current mInstallCheck without copying it, so callers share the same object the
   * binding holds.
   */
  @Nullable
  public InstallCheck getInstallCheck() {
    return mInstallCheck;
  }

  /**
   * Main entry point when inflating into a parent. With attachToRoot true the new view is added to
   * root; with false, root only supplies layout parameters for the new root view.
   */
  @NonNull
  public static ActivityInstallCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using whatever DataBindingUtil reports as the
    // default component, so every inflate path ends in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityInstallCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource R.layout.activity_install_check. The explicit type
    // argument on inflateInternal lets the result come back as this binding type without a cast at
    // the call site.
    return ViewDataBinding.<ActivityInstallCheckBinding>inflateInternal(inflater, R.layout.activity_install_check, root, attachToRoot, component);
  }

  /**
   * Convenience form for inflating with no parent, for example when the result is passed straight
   * to an activity's setContentView.
   */
  @NonNull
  public static ActivityInstallCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on to the two-argument overload below, which fixes root to null
    // and attachToRoot to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityInstallCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null and attachToRoot is false, the new view is attached to nothing, and
    // layout_ attributes on its root element are not resolved against any parent until it is added
    // somewhere.
    return ViewDataBinding.<ActivityInstallCheckBinding>inflateInternal(inflater, R.layout.activity_install_check, null, false, component);
  }

  /**
   * Used when the view already exists, for example after a plain inflate or in a list item, and
   * only a binding object is needed for it.
   */
  @NonNull
  public static ActivityInstallCheckBinding bind(@NonNull View view) {
    // Supplies the default component and forwards to the two-argument bind, mirroring how the
    // inflate overloads pass on DataBindingUtil.getDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityInstallCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the component, the view and this layout's resource
    // id, then casts the result. That call is declared to return a general ViewDataBinding, so the
    // cast is needed to hand back this type.
    return (ActivityInstallCheckBinding)bind(component, view, R.layout.activity_install_check);
  }
}
