/*
 * Runs the install check page for one order: it loads the order and its detection template, shows
 * only the detection rows the template asks for, lets the user fill in vehicle data by hand or
 * from OCR shots, and uploads the result. InstallViewModel calls back through InstallCallback,
 * with examine going to showExamineResult and install going to uploadInstallInfo. Both paths share
 * mInstallInfo, installAuthBean and mExamineInfo, and nothing works until initView has run with
 * the order and the template both present. A successful upload hands the order on to
 * InstallAddCarInfoActivity and closes this page. Exit-install asks the view model for its unbind
 * dialog, and unbind() ends the order through justExitInstall.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ReplacementTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.ixlatec.libsearchspinner.adapter.CustomObjectSpinnerAdapter;
import com.nornelio.TypeEnum;
import com.nornelio.views.EIDTipDialog;
import com.ym.ecpark.sxia.InstallRequestProxyImpl;
import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.commons.utils.DateUtil;
import com.ym.ecpark.sxia.commons.utils.StringUtil;
import com.ym.ecpark.sxia.commons.utils.YmDialogBuilder;
import com.ym.ecpark.sxia.commons.view.DeviceUnbindDialog;
import com.ym.ecpark.sxia.commons.view.LocationMapDialog;
import com.ym.ecpark.sxia.commons.view.addressDialog.OptionPickerUtil;
import com.ym.ecpark.sxia.databinding.ActivityInstallCheckBinding;
import com.ym.ecpark.sxia.mvvm.model.CarBrandInfo;
import com.ym.ecpark.sxia.mvvm.model.InstallAuthBean;
import com.ym.ecpark.sxia.mvvm.model.InstallationInfo;
import com.ym.ecpark.sxia.mvvm.model.LicenseBackResponse;
import com.ym.ecpark.sxia.mvvm.model.LicenseFontResponse;
import com.ym.ecpark.sxia.mvvm.model.OcrTextResponse;
import com.ym.ecpark.sxia.mvvm.model.UploadInstallInfoResponese;
import com.ym.ecpark.sxia.mvvm.model.VehicleClassInfo;
import com.ym.ecpark.sxia.mvvm.view.activity.model.InstallCheck;
import com.ym.ecpark.sxia.mvvm.view.fragment.DeviceDetailFragment;
import com.ym.ecpark.sxia.mvvm.view.fragment.InstallItemFragment;
import com.ym.ecpark.sxia.mvvm.view.view.BrandSearchSpinner;
import com.ym.ecpark.sxia.mvvm.view.view.VehicleClassSearchSpinner;
import com.ym.ecpark.sxia.mvvm.viewmodel.InstallViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 设备安装检测：VIN校验、车辆信息、详细检测，检测后提交进入信息补充
 * @see InstallViewModel
 */
public class InstallActivity extends BaseActivity implements DeviceUnbindDialog.UnbindInf {
    /**
     * Each detection item has a value TextView and a state TextView, and showItem fills them as a
     * pair; the row containers that get hidden or shown come from the data binding.
     */
    @BindView(R.id.tvTitleRight)
    TextView tvTitleRight;
    @BindView(R.id.tvTitleCenter)
    TextView titleTv;
    @BindView(R.id.tvActInstallAirPressure)
    TextView airPressureTv;
    @BindView(R.id.tvActInstallAirPressureState)
    TextView airPressureStateTv;
    @BindView(R.id.tvActInstallCoolantTemp)
    TextView coolantTempTv;
    @BindView(R.id.tvActInstallCoolantTempState)
    TextView coolantTempStateTv;
    @BindView(R.id.tvActInstallEngineFuel)
    TextView engineFuelTv;
    @BindView(R.id.tvActInstallEngineFuelState)
    TextView engineFuelStateTv;
    @BindView(R.id.tvActInstallExhaust)
    TextView exhaustTv;
    @BindView(R.id.tvActInstallExhaustState)
    TextView exhaustStateTv;
    @BindView(R.id.tvActInstallK)
    TextView kTv;
    @BindView(R.id.tvActInstallKState)
    TextView kStateTv;
    @BindView(R.id.tvActInstallLocation)
    TextView locationTv;
    @BindView(R.id.tvActInstallLocationState)
    TextView locationStateTv;
    @BindView(R.id.tvActInstallEngineTorque)
    TextView engineTorqueTv;
    @BindView(R.id.tvActInstallEngineTorqueState)
    TextView engineTorqueStateTv;
    @BindView(R.id.tvActInstallMilStatus)
    TextView milStatusTv;
    @BindView(R.id.tvActInstallMilStatusState)
    TextView milStatusStateTv;
    @BindView(R.id.tvActInstallNox)
    TextView noxTv;
    @BindView(R.id.tvActInstallNoxState)
    TextView noxStateTv;
    @BindView(R.id.tvActInstallReagent)
    TextView reagentTv;
    @BindView(R.id.tvActInstallReagentState)
    TextView reagentStateTv;
    @BindView(R.id.tvActInstallRotate)
    TextView rotateTv;
    @BindView(R.id.tvActInstallRotateState)
    TextView rotateStateTv;
    @BindView(R.id.tvActInstallSpeed)
    TextView speedTv;
    @BindView(R.id.tvActInstallSpeedState)
    TextView speedStateTv;
    @BindView(R.id.tvActInstallVin)
    TextView vinTv;
    @BindView(R.id.tvActInstallVinState)
    TextView vinStateTv;
    @BindView(R.id.etActInstallCheckVin)
    EditText mVinEt;
    @BindView(R.id.tvActInstallBtn)
    TextView mInstallBtn;
    @BindView(R.id.tvActInstallCheckBtn)
    TextView mInstallCheckBtn;
    @BindView(R.id.rgActInstallCheckInstall)
    RadioGroup mRadioGroup;
    @BindView(R.id.tvActInstallJ1939)
    TextView mInstallJ1939Tv;
    @BindView(R.id.tvActInstallJ1939State)
    TextView mInstallJ1939StateTv;
    @BindView(R.id.tvActInstallOil)
    TextView mInstallOilTv;
    @BindView(R.id.tvActInstallOilState)
    TextView mInstallOilStateTv;
    @BindView(R.id.tvActInstallTemp)
    TextView mInstallTempTv;
    @BindView(R.id.tvActInstallTempState)
    TextView mInstallTempStateTv;
    @BindView(R.id.tvActInstallMileage)
    TextView mInstallMileageTv;
    @BindView(R.id.tvActInstallMileageState)
    TextView mInstallMileageStateTv;
    @BindView(R.id.tvActInstallOilConsumption)
    TextView mInstallOilConsumptionTv;
    @BindView(R.id.tvActInstallOilConsumptionState)
    TextView mInstallOilConsumptionStateTv;
    @BindView(R.id.tvActInstallEngineModel)
    TextView mInstallEngineModelTv;
    @BindView(R.id.tvActInstallEngineModelState)
    TextView mInstallEngineModelStateTv;
    @BindView(R.id.tvActInstallPedal)
    TextView mInstallPedalTv;
    @BindView(R.id.tvActInstallPedalState)
    TextView mInstallPedalStateTv;
    @BindView(R.id.tvActInstallUrea)
    TextView mInstallUreaTv;
    @BindView(R.id.tvActInstallUreaState)
    TextView mInstallUreaStateTv;
    @BindView(R.id.tvActInstallInstantaneousOil)
    TextView mInstallInstantaneousOilTv;
    @BindView(R.id.tvActInstallInstantaneousOilState)
    TextView mInstallInstantaneousOilStateTv;
    @BindView(R.id.tvActInstallEngineTime)
    TextView mInstallEngineTimeTv;
    @BindView(R.id.tvActInstallEngineTimeState)
    TextView mInstallEngineTimeStateTv;
    @BindView(R.id.tvActInstallUreaSpray)
    TextView mInstallUreaSprayTv;
    @BindView(R.id.tvActInstallUreaSprayState)
    TextView mInstallUreaSprayStateTv;
    @BindView(R.id.tvActInstallUreaTotal)
    TextView mInstallUreaTotalTv;
    @BindView(R.id.tvActInstallUreaTotalState)
    TextView mInstallUreaTotalStateTv;
    @BindView(R.id.tvActInstallExhaustTem)
    TextView mInstallExhaustTemTv;
    @BindView(R.id.tvActInstallExhaustTemState)
    TextView mInstallExhaustTemStateTv;
    @BindView(R.id.slActInstallList)
    ScrollView mList;
    @BindView(R.id.bar_bg)
    ImageView barBg;
    @BindView(R.id.ivTitleLeft)
    ImageView ivTitleLeft;

    /**
     * Request codes for the three OCR shots; 16 is the device configuration page.
     */
    private static final int REQUEST_CODE_DEVICE_CONF = 16;
    private static final int REQUEST_CODE_OCR_EID = 2006;
    private static final int REQUEST_CODE_OCR_LICENSE_FONT = 2007;
    private static final int REQUEST_CODE_OCR_LICENSE_BACK = 2008;

    /**
     * Set in initDataBinding and used by every later step for the row containers, input fields and
     * search spinners.
     */
    private ActivityInstallCheckBinding mInstallCheckBinding;
    private InstallViewModel mInstallViewModel;
    /**
     * Shared with InstallViewModel and the binding. It carries the smoke-sensor choice and the
     * install flag that showExamineResult sets to true.
     */
    private InstallCheck installCheck;
    /**
     * Taken from the intent on the history path, or from the order otherwise. Every request and
     * both fragments are keyed by it.
     */
    private String esn;
    /**
     * The order being installed. It is handed on to InstallAddCarInfoActivity after install.
     */
    private InstallationInfo mInstallInfo;
    /**
     * Detection template: each non-empty entry of its DetectionInfoBean makes a detection row
     * visible and makes that row count toward the pass result.
     */
    private InstallAuthBean installAuthBean;
    /**
     * The last detection result, with the location, oil and temperature results set in
     * LocationMapDialog. It is what install uploads.
     */
    private InstallationInfo mExamineInfo;
    /**
     * True when every detection row the auth asks for passed in mExamineInfo.
     */
    private boolean mExaminePass;
    /**
     * 行驶证注册日期（秒），0为未选择
     */
    private long mRegisterTime;
    /**
     * One picker helper, reused for every register-date pick.
     */
    private OptionPickerUtil mOptionPickerUtil = new OptionPickerUtil();
    /**
     * Only set for vehicle type 2 in initFragment, so onActivityResult checks it for null before
     * refreshing.
     */
    private DeviceDetailFragment mDeviceDetailFragment;

    @Override
    protected void initDataBinding() {
        mInstallCheckBinding = DataBindingUtil.setContentView(this, R.layout.activity_install_check);
    }

    @Override
    protected void init() {
        titleTv.setText("安装检测");
        setStatusHeight(barBg);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("退出安装");
        mInstallInfo = (InstallationInfo) getIntent().getSerializableExtra("info");
        // Only mInstallInfo decides the path below. If info is given but data is not, initView
        // returns early and the page stays unfilled.
        installAuthBean = (InstallAuthBean) getIntent().getSerializableExtra("data");
        // From the install tab both objects come as extras; from the history list only the esn
        // does, and the order and its template are fetched first, as on the later pages.
        if (mInstallInfo == null) {
            esn = getIntent().getStringExtra("esn");
            showProgressDialog();
            // The template request is chained inside the order's success, so initView sees both
            // objects. Either failure only closes the progress dialog, which leaves the page
            // uninitialized and mInstallViewModel null.
            InstallRequestProxyImpl.getInstance().requestCarInfo(esn, new InstallRequestProxyImpl.CallbackHasPragram<InstallationInfo>() {
                @Override
                public void onSuccess(InstallationInfo paragram) {
                    mInstallInfo = paragram;
                    InstallRequestProxyImpl.getInstance().getAuthToPage(esn, new InstallRequestProxyImpl.CallbackHasPragram<InstallAuthBean>() {
                        @Override
                        public void onSuccess(InstallAuthBean paragram) {
                            dismissProgressDialog();
                            installAuthBean = paragram;
                            initView();
                        }

                        @Override
                        public void onFail() {
                            dismissProgressDialog();
                        }
                    });
                }

                @Override
                public void onFail() {
                    dismissProgressDialog();
                }
            });
        } else {
            esn = mInstallInfo.getEsn();
            // When the order is passed in, the title's back arrow is hidden, so the title bar only
            // offers exit-install.
            ivTitleLeft.setVisibility(View.GONE);
            initView();
        }
    }

    private void initView() {
        // Nothing below null-checks these two objects, so the whole setup is skipped if either is
        // missing.
        if (mInstallInfo == null || installAuthBean == null) {
            return;
        }
        installCheck = new InstallCheck();
        installCheck.setInstallationInfo(mInstallInfo);
        installCheck.setIsInstallSmokeSensor(mInstallInfo.getIsInstallSmokeSensor());
        // The view model reports back only through these two callbacks, so examine and install
        // always land in this activity's own methods.
        mInstallViewModel = new InstallViewModel(this, new InstallCallback() {
            @Override
            public void examine(InstallationInfo info) {
                showExamineResult(info);
            }

            @Override
            public void install() {
                uploadInstallInfo();
            }
        }, installCheck);
        mInstallCheckBinding.setViewmodel(mInstallViewModel);
        mInstallCheckBinding.setInstallCheck(installCheck);
        // Upper-casing is applied to the display only; the underlying text keeps what was typed.
        mVinEt.setTransformationMethod(new AlphabetReplaceMethod());
        // 烟感：第二项为加装，和其他车辆信息一样在VIN校验通过后才可选
        mRadioGroup.check(mInstallInfo.getIsInstallSmokeSensor() == 1
                ? mInstallCheckBinding.rbActInstallCheck2.getId() : mInstallCheckBinding.rbActInstallCheck1.getId());
        // The listener is registered after the initial check() call, so restoring the saved choice
        // does not write back. Every later change sets installCheck to 1 for the second button and
        // to 0 otherwise.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                installCheck.setIsInstallSmokeSensor(checkedId == mInstallCheckBinding.rbActInstallCheck2.getId() ? 1 : 0);
            }
        });
        // Stored in seconds, and 0 means no date, so the field stays empty. For example, a stored
        // 1,600,000,000 becomes 1,600,000,000,000 ms for DateUtil.getDate.
        mRegisterTime = mInstallInfo.getLicenseRegisterTime();
        if (mRegisterTime != 0L) {
            mInstallCheckBinding.etActInstallRegisterDate.setText(DateUtil.getDate(mRegisterTime * 1000L));
        }
        // Typing in a spinner's search box asks the server for matching brands or classes; the
        // answer comes back through initSearchBrandSpinner / initCarClassSpinner, a row per name.
        mInstallCheckBinding.etActInstallAddCarBrand.setAdapter(new CustomObjectSpinnerAdapter<CarBrandInfo.BrandBean, String>(this, brand -> brand.getBrandName()));
        mInstallCheckBinding.spActInstallAddCarType.setAdapter(new CustomObjectSpinnerAdapter<VehicleClassInfo.VehicleClassBean, String>(this, vehicleClass -> vehicleClass.getVehicleClassName()));
        mInstallCheckBinding.etActInstallAddCarBrand.setCallBack(new BrandSearchSpinner.CallBack() {
            @Override
            public void callBack(String txt) {
                mInstallViewModel.getCarBrand(txt, 0);
            }
        });
        mInstallCheckBinding.spActInstallAddCarType.setCallBack(new VehicleClassSearchSpinner.CallBack() {
            @Override
            public void callBack(String txt) {
                mInstallViewModel.getVehicleClass(txt, 0);
            }
        });
        // First pass with examined false: rows are shown or hidden from the template, but no
        // values or states are written and the pass result is ignored.
        showItems(mInstallInfo, false);
        // The fragments need the esn, the order id and the template, so they are attached only
        // after both objects are known.
        initFragment();
    }

    /**
     * The sensor settings always get a frame; the terminal detail only for OBD terminals (type 2).
     */
    private void initFragment() {
        // This fragment gets the order and the template as arguments. commitAllowingStateLoss lets
        // the transaction run even when initView is reached from a late network callback after the
        // state was saved.
        InstallItemFragment installItemFragment = new InstallItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("esn", esn);
        bundle.putString("id", mInstallInfo.getId());
        bundle.putSerializable("auth", installAuthBean);
        bundle.putSerializable("data", mInstallInfo);
        installItemFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.actFlInstallItemContent, installItemFragment).commitAllowingStateLoss();
        if (2 == mInstallInfo.getVehicleType()) {
            mDeviceDetailFragment = new DeviceDetailFragment();
            Bundle args = new Bundle();
            args.putString("esn", esn);
            mDeviceDetailFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.actFlInstallDeviceContent, mDeviceDetailFragment).commitAllowingStateLoss();
        }
    }

    public String getEsn() {
        return esn;
    }

    /**
     * The VIN field only shows upper case, so the text is upper-cased here as well.
     */
    public String getVin() {
        // The text is trimmed too, so surrounding spaces never reach the upload.
        return mVinEt.getText().toString().trim().toUpperCase();
    }

    public void showVinRunning() {
        // Outside taps don't close this notice. It is shown while the VIN configuration runs and
        // changes no state on this page.
        YmDialogBuilder.builder(this)
                .seOutSideTouchDismiss(false)
                .setCancelText("我知道了")
                .setCancelColor(getResources().getColor(R.color.main_blue))
                .setOkText(null)
                .setContent("VIN码配置中,请保持车辆在启动状态")
                .create().show();
    }

    public void initSearchBrandSpinner(String brandName, CarBrandInfo carBrandInfo, int model) {
        // A null brand list leaves the spinner's earlier rows in place.
        if (carBrandInfo.getVehicleBrand() != null) {
            mInstallCheckBinding.etActInstallAddCarBrand.setData(carBrandInfo.getVehicleBrand());
        }
    }

    public void initCarClassSpinner(String vehicleBrand, VehicleClassInfo vehicleClassInfo, int model) {
        // A null class list leaves the spinner's earlier rows in place.
        if (vehicleClassInfo.getVehicleClass() != null) {
            mInstallCheckBinding.spActInstallAddCarType.setData(vehicleClassInfo.getVehicleClass());
        }
    }

    /**
     * 检测结果：显示各项，再按需确认定位、油感、温感
     */
    private void showExamineResult(InstallationInfo info) {
        // Kept for uploadInstallInfo, which returns early when install is pressed before any
        // examine.
        mExamineInfo = info;
        // Second pass: this one writes values and states and decides pass or fail.
        mExaminePass = showItems(info, true);
        // Type codes for LocationMapDialog: 0 is location, 1 is the oil sensor and 2 is the
        // temperature sensor. Each is added only when the template asks for that item, so a
        // template with only position and oil set gives [0, 1].
        List<Integer> types = new ArrayList<>();
        InstallAuthBean.DetectionInfoBean detectionInfo = installAuthBean.getDetectionInfo();
        if (detectionInfo != null) {
            if (StringUtil.isNotEmpty(detectionInfo.getPosition())) {
                types.add(0);
            }
            if (StringUtil.isNotEmpty(detectionInfo.getOilSenseVolume())) {
                types.add(1);
            }
            if (StringUtil.isNotEmpty(detectionInfo.getTempSenseTemp())) {
                types.add(2);
            }
        }
        // No confirmation is needed, so install opens at once with the pass value just computed.
        if (types.isEmpty()) {
            installCheck.setInstall(true);
            return;
        }
        // The install button opens only after the location, oil and temperature results are
        // confirmed in the dialog.
        LocationMapDialog locationMapDialog = new LocationMapDialog(this, types, info, new LocationMapDialog.CheckLocationCallback() {
            @Override
            public void onClick(InstallationInfo info) {
                // The dialog hands back an info object, so the rows and mExaminePass are
                // recomputed from it before install opens.
                mExaminePass = showItems(info, true);
                installCheck.setInstall(true);
            }
        }, new LatLng(info.getLat(), info.getLng()));
        // Outside taps are disabled so the confirmation cannot be skipped by tapping away.
        YmDialogBuilder.builder(this)
                .seOutSideTouchDismiss(false)
                .setDialogComponent(locationMapDialog)
                .setRoundRadius(16)
                .create().show();
    }

    /**
     * 安装：上传检测结果和车辆信息，成功后进入信息补充
     */
    private void uploadInstallInfo() {
        // Install needs a detection result first.
        if (mExamineInfo == null) {
            return;
        }
        // The detection result may carry only readings, so it gets the order's identity; the
        // vehicle data typed here goes into it and into the order handed on.
        mExamineInfo.setId(mInstallInfo.getId());
        mExamineInfo.setEsn(mInstallInfo.getEsn());
        mExamineInfo.setPlateNumber(mInstallInfo.getPlateNumber());
        mExamineInfo.setVersion(mInstallInfo.getVersion());
        // Both objects get the same vehicle data, so what is uploaded matches what the next page
        // receives. A retry after a failed upload reads the fields again and picks up any edits.
        setVehicleInfo(mExamineInfo);
        setVehicleInfo(mInstallInfo);
        // 4: 检测通过, 5: 检测失败
        mExamineInfo.setState(mExaminePass ? 4 : 5);
        // The order handed on carries the same state as the upload.
        mInstallInfo.setState(mExaminePass ? 4 : 5);
        showProgressDialog();
        // Only mExamineInfo is sent; mInstallInfo is what travels to the next page.
        InstallRequestProxyImpl.getInstance().uploadInstallInfo(mExamineInfo, new InstallRequestProxyImpl.CallbackHasPragram<UploadInstallInfoResponese>() {
            @Override
            public void onSuccess(UploadInstallInfoResponese paragram) {
                dismissProgressDialog();
                // A returned version replaces the order's, so the next page works from the version
                // the server gave back. An empty one keeps the old value.
                if (paragram != null && !TextUtils.isEmpty(paragram.getVersion())) {
                    mInstallInfo.setVersion(paragram.getVersion());
                }
                Intent intent = new Intent(InstallActivity.this, InstallAddCarInfoActivity.class);
                intent.putExtra(InstallAddCarInfoActivity.contantInstallInfoDataTag, mInstallInfo);
                intent.putExtra(InstallAddCarInfoActivity.contantInstallAuthDataTag, installAuthBean);
                startActivity(intent);
                // Finishing here means going back from the next page does not return to the check.
                finish();
            }

            @Override
            public void onFail() {
                // On failure the page stays open with mExamineInfo intact, so install can be
                // pressed again.
                dismissProgressDialog();
            }
        });
    }

    /**
     * 车辆信息：从输入框和选择项写入
     */
    private void setVehicleInfo(InstallationInfo info) {
        // Called for both the upload and the handed-on order, and it reads the fields as they are
        // at the moment of the call.
        info.setVin(getVin());
        info.setEid(mInstallCheckBinding.etActInstallCarTag.getText().toString());
        info.setOwner(mInstallCheckBinding.etActInstallCheckOwner.getText().toString());
        // etActInstallCheckPlateNo feeds the vehicle model, which is the same field the
        // front-license OCR fills with getVehicleModel.
        info.setVehicleModel(mInstallCheckBinding.etActInstallCheckPlateNo.getText().toString());
        info.setEngine(mInstallCheckBinding.etActInstallAddEngineNum.getText().toString());
        info.setLegalCapacity(mInstallCheckBinding.etActInstallAddCarPeople.getText().toString());
        info.setBaseQuality(mInstallCheckBinding.etActInstallCheckBaseQuality.getText().toString());
        // The smoke-sensor choice comes from installCheck, which the radio listener keeps current.
        info.setIsInstallSmokeSensor(installCheck.getIsInstallSmokeSensor());
        // 0 means no pick, so the object keeps its own date.
        if (mRegisterTime != 0L) {
            info.setLicenseRegisterTime(mRegisterTime);
        }
        // Without a pick the order keeps the brand and class it had.
        CarBrandInfo.BrandBean brand = mInstallCheckBinding.etActInstallAddCarBrand.getSelectedItem();
        if (brand != null) {
            info.setBrand(brand.getBrandName());
            info.setBaseBrandId(brand.getBaseBrandId());
        }
        VehicleClassInfo.VehicleClassBean vehicleClass = mInstallCheckBinding.spActInstallAddCarType.getSelectedItem();
        if (vehicleClass != null) {
            info.setVehicleClassId(vehicleClass.getVehicleClassId());
            info.setVehicleClassName(vehicleClass.getVehicleClassName());
        }
    }

    /**
     * Shows the detection rows the auth asks for and hides the others. With examined, each shown
     * row also gets its value and 已通过/未通过 (flag 0 passes). Returns whether all shown rows
     * passed.
     */
    private boolean showItems(InstallationInfo info, boolean examined) {
        // A missing detection block is swapped for a new bean so every row lookup below can run
        // without a null check.
        InstallAuthBean.DetectionInfoBean d = installAuthBean.getDetectionInfo();
        if (d == null) {
            d = new InstallAuthBean.DetectionInfoBean();
        }
        ActivityInstallCheckBinding b = mInstallCheckBinding;
        // &= on booleans does not short-circuit, so every row is still shown or hidden and given
        // its state after one fails. With three required rows flagged 0, 1 and 0, the result is
        // false and all three show their states.
        boolean pass = true;
        pass &= showItem(d.getVin(), b.rlActInstallVin, vinTv, info.getVin(), vinStateTv, info.getVinFlag(), examined);
        pass &= showItem(d.getSpeed(), b.rlActInstallSpeed, speedTv, info.getSpeed(), speedStateTv, info.getSpeedState(), examined);
        pass &= showItem(d.getRotate(), b.rlActInstallRotate, rotateTv, info.getRotate(), rotateStateTv, info.getRotateState(), examined);
        pass &= showItem(d.getPosition(), b.rlActInstallLocation, locationTv, info.getPosition(), locationStateTv, info.getPositionState(), examined);
        pass &= showItem(d.getNox(), b.rlActInstallNox, noxTv, info.getNox(), noxStateTv, info.getNoxFlag(), examined);
        pass &= showItem(d.getK(), b.rlActInstallKContaner, kTv, info.getK(), kStateTv, info.getkFlag(), examined);
        pass &= showItem(d.getExhaust(), b.rlActInstallExhaustContaner, exhaustTv, info.getExhaust(), exhaustStateTv, info.getExhaustFlag(), examined);
        pass &= showItem(d.getReagentAllowance(), b.rlActInstallReagent, reagentTv, info.getReagentAllowance(), reagentStateTv, info.getReagentFlag(), examined);
        pass &= showItem(d.getCoolantTemp(), b.rlActInstallCoolantTemp, coolantTempTv, info.getCoolantTemp(), coolantTempStateTv, info.getCoolantFlag(), examined);
        pass &= showItem(d.getEngineFuelFlow(), b.rlActInstallEngineFuel, engineFuelTv, info.getEngineFuelFlow(), engineFuelStateTv, info.getEngineFuelFlag(), examined);
        // MIL status and torque model codes are turned into text before display.
        pass &= showItem(d.getMilStatus(), b.rlActInstallMilStatus, milStatusTv, getMilStatusText(info.getMilStatus()), milStatusStateTv, info.getMilStatusFlag(), examined);
        pass &= showItem(d.getEngineTorquePercent(), b.rlActInstallEngineTorque, engineTorqueTv, info.getEngineTorquePercent(), engineTorqueStateTv, info.getEngineTorqueFlag(), examined);
        pass &= showItem(d.getAirPressure(), b.rlActInstallAirPressure, airPressureTv, info.getAirPressure(), airPressureStateTv, info.getAirPressureFlag(), examined);
        // Protocol code "2" shows 有 and anything else shows 否; the pass state still comes from the
        // flag.
        pass &= showItem(d.getObdProtocol(), b.rlActInstallJ939Container, mInstallJ1939Tv, "2".equals(info.getObdProtocol()) ? "有" : "否", mInstallJ1939StateTv, info.getObdProtocolFlag(), examined);
        pass &= showItem(d.getOilSenseVolume(), b.rlActInstallOilContainer, mInstallOilTv, info.getOilSenseVolume(), mInstallOilStateTv, info.getOilSenseVolumeFlag(), examined);
        pass &= showItem(d.getTempSenseTemp(), b.rlActInstallTempContainer, mInstallTempTv, info.getTempSenseTemp(), mInstallTempStateTv, info.getTempSenseTempFlag(), examined);
        pass &= showItem(d.getAccMileage(), b.rlActInstallMileageContainer, mInstallMileageTv, info.getAccMileage(), mInstallMileageStateTv, info.getAccMileageFlag(), examined);
        pass &= showItem(d.getAccFuelConsumption(), b.rlActInstallOilConsumptionContainer, mInstallOilConsumptionTv, info.getAccFuelConsumption(), mInstallOilConsumptionStateTv, info.getAccFuelConsumptionFlag(), examined);
        pass &= showItem(d.getAccelerator(), b.rlActInstallPedalContainer, mInstallPedalTv, info.getAccelerator(), mInstallPedalStateTv, info.getAcceleratorFlag(), examined);
        pass &= showItem(d.getTorqueModel(), b.rlActInstallEngineModelContainer, mInstallEngineModelTv, getTorqueModelText(info.getTorqueModel()), mInstallEngineModelStateTv, info.getTorqueModelFlag(), examined);
        pass &= showItem(d.getUreaTankTemp(), b.rlActInstallUreaContainer, mInstallUreaTv, info.getUreaTankTemp(), mInstallUreaStateTv, info.getUreaTankTempFlag(), examined);
        pass &= showItem(d.getUreaInjection(), b.rlActInstallUreaSprayContainer, mInstallUreaSprayTv, info.getUreaInjection(), mInstallUreaSprayStateTv, info.getUreaInjectionFlag(), examined);
        pass &= showItem(d.getUreaConsumption(), b.rlActInstallUreaTotalContainer, mInstallUreaTotalTv, info.getUreaConsumption(), mInstallUreaTotalStateTv, info.getUreaConsumptionFlag(), examined);
        pass &= showItem(d.getDpfExhaustTemp(), b.rlActInstallExhaustTemContainer, mInstallExhaustTemTv, info.getDpfExhaustTemp(), mInstallExhaustTemStateTv, info.getDpfExhaustTempFlag(), examined);
        pass &= showItem(d.getInstantaneousFuelConsumption(), b.rlActInstallInstantaneousOilContainer, mInstallInstantaneousOilTv, info.getInstantaneousFuelConsumption(), mInstallInstantaneousOilStateTv, info.getInstantaneousFuelConsumptionFlag(), examined);
        pass &= showItem(d.getEngineWorkTime(), b.rlActInstallEngineTimeContainer, mInstallEngineTimeTv, info.getEngineWorkTime(), mInstallEngineTimeStateTv, info.getEngineWorkTimeFlag(), examined);
        return pass;
    }

    private boolean showItem(String need, View row, TextView valueTv, String value, TextView stateTv, int flag, boolean examined) {
        // A row with no template entry is hidden and counts as passed, so it can never hold back
        // the overall result.
        if (StringUtil.isEmpty(need)) {
            row.setVisibility(View.GONE);
            return true;
        }
        row.setVisibility(View.VISIBLE);
        // Before examination the row is only made visible, and it keeps whatever text the layout
        // had.
        if (examined) {
            // An empty or null value shows - - rather than a blank.
            valueTv.setText(StringUtil.isNotEmpty(value) ? value : "- -");
            // Only flag 0 passes; any other number, such as 1 or -1, fails.
            if (flag == 0) {
                stateTv.setText("已通过");
                stateTv.setTextColor(0xFF0269D2);
            } else {
                stateTv.setText("未通过");
                stateTv.setTextColor(0xFFFF3A00);
            }
        }
        // The flag result is returned even when examined is false; the first showItems call in
        // initView ignores it.
        return flag == 0;
    }

    /**
     * 0:未点亮 1:点亮 其他:无效
     */
    private String getMilStatusText(String milStatus) {
        // Null or empty is passed through as is, so showItem prints - - for it.
        if (StringUtil.isEmpty(milStatus)) {
            return milStatus;
        }
        // "0" gives 未点亮, "1" gives 点亮, and any other code, such as "2", gives 无效.
        return "0".equals(milStatus) ? "未点亮" : "1".equals(milStatus) ? "点亮" : "无效";
    }

    private String getTorqueModelText(String torqueModel) {
        // Null or empty is passed through as is, so showItem prints - - for it.
        if (StringUtil.isEmpty(torqueModel)) {
            return torqueModel;
        }
        // Codes "0" to "3" have labels; any other string, such as "4", gives 无效.
        switch (torqueModel) {
            case "0":
                return "超速失效";
            case "1":
                return "转速控制";
            case "2":
                return "扭矩控制";
            case "3":
                return "转速/扭矩控制";
            default:
                return "无效";
        }
    }

    /**
     * One handler covers the title buttons, the EID tip, the date field and the three OCR buttons.
     * Each OCR result comes back in onActivityResult under its own request code.
     */
    @OnClick({R.id.tvTitleRight, R.id.ivTitleLeft, R.id.tip_img, R.id.etActInstallRegisterDate,
            R.id.btnActInstallCarTag, R.id.btnActInstallSmartOCR, R.id.btnActInstallSmartOCRPageTwo})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvTitleRight://退出安装
                // The view model is null until initView has run, for example when the history
                // fetch failed; exit-install then does nothing.
                if (mInstallViewModel != null) {
                    mInstallViewModel.unbindDialog();
                }
                break;
            // This arrow is only visible on the history path.
            case R.id.ivTitleLeft:
                finish();
                break;
            case R.id.tip_img://EID说明
                YmDialogBuilder.builder(this)
                        .setDialogComponent(new EIDTipDialog(this))
                        .setRoundRadius(16)
                        .create().show();
                break;
            case R.id.etActInstallRegisterDate://行驶证注册日期
                // The picker starts on the stored date, or on today when none is set, and the pick
                // goes through setRegisterDate.
                mOptionPickerUtil.showTimePickerView(true, this, view,
                        mRegisterTime == 0L ? new Date() : new Date(mRegisterTime * 1000L), "注册日期", new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                setRegisterDate(date);
                            }
                        });
                break;
            case R.id.btnActInstallCarTag://识别EID
                CameraActivity.startMe(this, REQUEST_CODE_OCR_EID, TypeEnum.LayerType.EID_CARD);
                break;
            case R.id.btnActInstallSmartOCR://识别行驶证主页
                CameraActivity.startMe(this, REQUEST_CODE_OCR_LICENSE_FONT, TypeEnum.LayerType.IDCARD_POSITIVE);
                break;
            case R.id.btnActInstallSmartOCRPageTwo://识别行驶证副页
                CameraActivity.startMe(this, REQUEST_CODE_OCR_LICENSE_BACK, TypeEnum.LayerType.IDCARD_NEGATIVE);
                break;
        }
    }

    /**
     * Stored as the local midnight in seconds, like the other dates of the order.
     */
    private void setRegisterDate(Date date) {
        // A null date leaves the earlier value, whether it comes from the picker or from OCR
        // parsing.
        if (date == null) {
            return;
        }
        // getDateStart yields milliseconds at the day's start, and dividing by 1000 gives seconds.
        // For example, 1,700,000,000,000 ms becomes 1,700,000,000 s, which setVehicleInfo then
        // copies into the order.
        long time = DateUtil.getDateStart(date);
        mRegisterTime = time / 1000L;
        mInstallCheckBinding.etActInstallRegisterDate.setText(DateUtil.getDate(time));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This is checked before the result code, so the terminal detail is refreshed whether the
        // configuration page reported OK or not.
        if (requestCode == REQUEST_CODE_DEVICE_CONF) {
            // The terminal may have been reconfigured, so its detail is read again.
            if (mDeviceDetailFragment != null) {
                mDeviceDetailFragment.update();
            }
            return;
        }
        // A cancelled shot or an empty result leaves the fields as they were.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Object object = data.getSerializableExtra(CameraActivity.KEY_IMAGE_OCR_DATA);
        // Each request code only accepts its own response type, so a payload of the wrong type is
        // ignored.
        if (requestCode == REQUEST_CODE_OCR_EID && object instanceof OcrTextResponse) {
            mInstallCheckBinding.etActInstallCarTag.setText(((OcrTextResponse) object).getText());
        } else if (requestCode == REQUEST_CODE_OCR_LICENSE_FONT && object instanceof LicenseFontResponse) {
            LicenseFontResponse font = (LicenseFontResponse) object;
            // The VIN is set as read. The transformation shows it upper-case, and getVin
            // upper-cases it for the upload.
            mVinEt.setText(font.getVin());
            mInstallCheckBinding.etActInstallCheckOwner.setText(font.getOwner());
            mInstallCheckBinding.etActInstallCheckPlateNo.setText(font.getVehicleModel());
            mInstallCheckBinding.etActInstallAddEngineNum.setText(font.getEngine());
            // The OCR date goes through setRegisterDate, so it is stored as the day start in
            // seconds, the same as a manual pick.
            setRegisterDate(DateUtil.parseDate(font.getRegisterDate(), DateUtil.FORMAT_YYYYMMDD_SIMPLE));
        } else if (requestCode == REQUEST_CODE_OCR_LICENSE_BACK && object instanceof LicenseBackResponse) {
            LicenseBackResponse back = (LicenseBackResponse) object;
            // The license back page only fills the capacity and base quality fields.
            mInstallCheckBinding.etActInstallAddCarPeople.setText(back.getLegalCapacity());
            mInstallCheckBinding.etActInstallCheckBaseQuality.setText(back.getBaseQuality());
        }
    }

    @Override
    public void unbind() {
        // Skipped when the order never loaded, since the request needs its id and esn.
        if (mInstallInfo != null) {
            showProgressDialog();
            // On success the screen closes. On failure it stays open so the user can retry.
            InstallRequestProxyImpl.getInstance().justExitInstall(mInstallInfo.getId(), mInstallInfo.getEsn(), new InstallRequestProxyImpl.Callback() {
                @Override
                public void onSuccess() {
                    dismissProgressDialog();
                    finish();
                }

                @Override
                public void onFail() {
                    dismissProgressDialog();
                }
            });
        }
    }

    /**
     * 安装页回调：检测结果和安装
     */
    public interface InstallCallback {
        /**
         * Receives the detection result; the activity keeps it for install and shows it in the
         * rows.
         */
        void examine(InstallationInfo info);

        /**
         * Fired when the user asks to install. The upload only happens once an examine result
         * exists.
         */
        void install();
    }

    /**
     * 输入的小写字母显示为大写
     */
    public static class AlphabetReplaceMethod extends ReplacementTransformationMethod {
        /**
         * Both arrays have the same length and order, because ReplacementTransformationMethod maps
         * the character at index i in one to index i in the other. Digits and all other characters
         * are shown unchanged.
         */
        private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
        private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

        @Override
        protected char[] getOriginal() {
            return LOWER;
        }

        @Override
        protected char[] getReplacement() {
            return UPPER;
        }
    }
}
