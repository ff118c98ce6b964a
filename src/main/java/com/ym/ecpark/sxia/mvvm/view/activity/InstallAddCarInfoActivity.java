/*
 * Shows a form where an installer adds a vehicle's details after a device has been bound to it,
 * then saves them and moves on to RecordInfoActivity. The installation record and the auth bean
 * either arrive in the intent or are fetched in turn by esn, and initView runs only once both are
 * present. initView shows a row for each non-empty base-info entry and adds that row's view to
 * checkInputTextList, which turnToRecordPage then checks before setmVehicalInfo collects the form
 * into a VehicalInfo for saving. Address parts, createTime and timeMap are shared between the
 * pickers, initView and setmVehicalInfo. Exiting goes through the unbind dialog, and leaving
 * without submitting saves the form from onSaveInstanceState.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlatec.libsearchspinner.adapter.CustomObjectSpinnerAdapter;
import com.ym.ecpark.common.log.utils.LogUtil;
import com.ym.ecpark.sxia.InstallRequestProxyImpl;
import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.commons.utils.DateUtil;
import com.ym.ecpark.sxia.commons.utils.DialogUtil;
import com.ym.ecpark.sxia.commons.utils.StringUtil;
import com.ym.ecpark.sxia.commons.utils.SystemUtils;
import com.ym.ecpark.sxia.commons.utils.ToastUtil;
import com.ym.ecpark.sxia.commons.view.DeviceUnbindDialog;
import com.ym.ecpark.sxia.commons.view.ListChoseDialog;
import com.ym.ecpark.sxia.commons.wheel.DateTimeWheelDialog;
import com.ym.ecpark.sxia.databinding.ActivityInstallationAddBinding;
import com.ym.ecpark.sxia.mvvm.model.InstallAuthBean;
import com.ym.ecpark.sxia.mvvm.model.InstallationInfo;
import com.ym.ecpark.sxia.mvvm.model.UploadInstallInfoResponese;
import com.ym.ecpark.sxia.mvvm.model.VehicalInfo;
import com.ym.ecpark.sxia.mvvm.view.activity.model.NewInstallCheck;
import com.ym.ecpark.sxia.mvvm.viewmodel.InstallAddInfoModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 设备安装 车辆详情（先拿到车辆详情，再填车辆详细详情）
 * @see InstallationInfo
 */
public class InstallAddCarInfoActivity extends BaseActivity implements DeviceUnbindDialog.UnbindInf {
    @BindView(R.id.ivTitleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tvTitleCenter)
    TextView tvTitleCenter;
    @BindView(R.id.rlTitleTips)
    RelativeLayout rlTitleTips;
    @BindView(R.id.tvTitleTips)
    TextView tvTitleTips;
    /**
     * This and the other address, date and selector fields are TextViews that are filled by
     * pickers when tapped in onViewClicked, not by typing.
     */
    @BindView(R.id.etActInstallCarAddress)
    TextView etActInstallCarAddress;
    @BindView(R.id.etActInstallRecordAddress)
    TextView etActInstallRecordAddress;
    @BindView(R.id.tvTitleRight)
    TextView tvTitleRight;
    @BindView(R.id.spActInstallAddEmissionStage)
    TextView spActInstallAddEmissionStage;
    @BindView(R.id.spActInstallAddOilType)
    TextView spActInstallAddOilType;
    @BindView(R.id.spActInstallAddVenting)
    TextView spActInstallAddVenting;
    @BindView(R.id.etActInstallAddEngineOutput)
    EditText etActInstallAddEngineOutput;
    @BindView(R.id.etActInstallAddFrom)
    EditText etActInstallAddFrom;
    @BindView(R.id.etActInstallAddCarUser)
    EditText etActInstallAddCarUser;
    @BindView(R.id.etActInstallAddEngineTorque)
    EditText etActInstallAddEngineTorque;
    @BindView(R.id.etActInstallAddEnginePower)
    EditText etActInstallAddEnginePower;
    @BindView(R.id.etActInstallAddEngineModel)
    EditText etActInstallAddEngineModel;
    @BindView(R.id.etActInstallAddBaseQuality)
    EditText etActInstallAddBaseQuality;
    @BindView(R.id.etActInstallAddDate)
    TextView etActInstallAddDate;
    @BindView(R.id.etActInstallAddReagentVolume)
    EditText etActInstallAddReagentVolume;
    @BindView(R.id.etActInstallAddPhone)
    EditText etActInstallAddPhone;
    @BindView(R.id.spActInstallAddCarColor)
    TextView spActInstallAddCarColor;
    @BindView(R.id.etActInstallAddManufacturerName)
    EditText etActInstallAddManufacturerName;
    @BindView(R.id.bar_bg)
    ImageView barBg;


    /**
     * Set in initDataBinding; initView and setmVehicalInfo reach some views through it and others
     * through the ButterKnife fields above.
     */
    ActivityInstallationAddBinding mInstallationAddBinding;
    /**
     * Null until it comes from the intent or from requestCarInfo; initView returns at once while
     * it is null, and turnToRecordPage rewrites its state and version.
     */
    private InstallationInfo mInstallInfo;
    //记录详情数据需要
    private NewInstallCheck installCheck;
    /**
     * Rebuilt from the form on each call to setmVehicalInfo; the callers then set its id, version
     * and state before saving.
     */
    private VehicalInfo mVehicalInfo;
    /**
     * Its base-info entries decide which rows initView shows and checks, and it is passed on to
     * RecordInfoActivity under "data".
     */
    private InstallAuthBean installAuthBean;

    /**
     * Register-region parts, prefilled in initView and replaced by the picker; they stay null when
     * that row is hidden and nothing is picked.
     */
    private String vehicleRegisterProvince;
    private String vehicleRegisterCity;
    private String vehicleRegisterDistrict;

    /**
     * Record-region parts, handled the same way as the register ones.
     */
    private String vehicleRecordProvince;
    private String vehicleRecordCity;
    private String vehicleRecordDistrict;

    private CustomObjectSpinnerAdapter brandAdapter;
    private CustomObjectSpinnerAdapter vehicleClassAdapter;
    /**
     * Produce date in seconds since the epoch; 0 means none is known, and the date dialog then
     * opens on today.
     */
    private long createTime;


    //添加一个map去存储每一次选择的时间
    private HashMap<TextView, Long> timeMap = new HashMap<TextView, Long>();
    /**
     * Filled by initView in display order, one view per visible row; turnToRecordPage walks it in
     * that order and reports the first empty one.
     */
    private List<TextView> checkInputTextList = new ArrayList<TextView>();

    @Override
    protected void initDataBinding() {
        // Inflates the layout and keeps the generated binding used by initView, turnToRecordPage
        // and setmVehicalInfo.
        mInstallationAddBinding = DataBindingUtil.setContentView(this, R.layout.activity_installation_add);
    }

    @Override
    protected void init() {
        tvTitleCenter.setText("信息补充");
        setStatusHeight(barBg);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("退出安装");
        //获取传递的数据 installationInfo, installAuthBean
        mInstallInfo = (InstallationInfo) getIntent().getSerializableExtra(contantInstallInfoDataTag);
        installAuthBean = (InstallAuthBean) getIntent().getExtras().getSerializable(contantInstallAuthDataTag);
        if (mInstallInfo == null) {
            // The fetch is chained: car info first, then the auth bean, and initView runs only
            // after both succeed; either failure just closes the progress dialog and leaves the
            // form unfilled.
            esn = getIntent().getStringExtra("esn");
            showProgressDialog();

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
            // The back arrow is hidden only when the data came in with the intent; on the fetched
            // path it stays visible and finishes the activity.
            ivTitleLeft.setVisibility(View.GONE);
            initView();
        }

    }

    private void initView() {
        if (mInstallInfo == null) {
            return;
        }
        // Created only here, so a null model tells onViewClicked, turnToRecordPage and
        // onSaveInstanceState that the form was never shown.
        mInstallAddInfoModel = new InstallAddInfoModel(this);
        // Only the displayed text of the engine model goes through
        // InstallActivity.AlphabetReplaceMethod; setmVehicalInfo upper-cases the saved value
        // itself.
        mInstallationAddBinding.etActInstallAddEngineModel.setTransformationMethod(new InstallActivity.AlphabetReplaceMethod());
        //设置bean的值
        installCheck = new NewInstallCheck();
        installCheck.setInstallationInfo(mInstallInfo);
        mInstallationAddBinding.setViewmodel(mInstallAddInfoModel);
        mInstallationAddBinding.setInstallCheck(installCheck);
        //初始化输入框事件监听器
        etActInstallAddEngineOutput.addTextChangedListener(new CustomTextWatcher(etActInstallAddEngineOutput));
        etActInstallAddEngineOutput.setOnFocusChangeListener(new CustomFocusListener(etActInstallAddEngineOutput));
        //预加载地址数据
        mInstallAddInfoModel.requestAddressList(null);
        String plateNumber = mInstallInfo.getPlateNumber();
        //设置提示信息
        if (mInstallInfo.getState() == 4) {
            rlTitleTips.setBackgroundColor(0x0F1C9800);
            tvTitleTips.setTextColor(0xFF1C9800);
            tvTitleTips.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_nav_success), null, null, null);
            tvTitleTips.setText(String.format("本设备与车辆【%s】绑定检测成功！请记录详细信息！", plateNumber));
        } else {
            rlTitleTips.setBackgroundColor(0x0FFF3A00);
            tvTitleTips.setTextColor(0xFFFF3A00);
            tvTitleTips.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_warn), null, null, null);
            tvTitleTips.setText(String.format("本设备与车辆【%s】绑定检测失败！", plateNumber));
        }
        rlTitleTips.setVisibility(View.VISIBLE);
        //设置尾气排放情况
        if (StringUtil.isNotEmpty(installCheck.getInstallationInfo().getOilType())) {
            spActInstallAddOilType.setText(installCheck.getInstallationInfo().getOilType());
        }
        if (StringUtil.isNotEmpty(installCheck.getInstallationInfo().getEmissionStage())) {
            spActInstallAddEmissionStage.setText(installCheck.getInstallationInfo().getEmissionStage());
        }
        // Each base-info entry is only tested for being non-empty; when it is, its row is shown
        // and its field becomes required for submission.
        InstallAuthBean.BaseInfoBean baseInfoBean = installAuthBean.getBaseInfo();
        if (null != baseInfoBean) {
            //填充显示数据
            if (StringUtil.isNotEmpty(baseInfoBean.getManufacturerName())) {
                mInstallationAddBinding.llActInstallManufacturerName.setVisibility(View.VISIBLE);
                checkInputTextList.add(etActInstallAddManufacturerName);
            }
            if (StringUtil.isNotEmpty(baseInfoBean.getPlateColor())) {
                mInstallationAddBinding.llActInstallAddCarColor.setVisibility(View.VISIBLE);
                checkInputTextList.add(spActInstallAddCarColor);
            }
            if (StringUtil.isNotEmpty(baseInfoBean.getEngineModel())) {
                mInstallationAddBinding.llActInstallAddEngineModel.setVisibility(View.VISIBLE);
                checkInputTextList.add(etActInstallAddEngineModel);
            }
            if (StringUtil.isNotEmpty(baseInfoBean.getEngineCapacity())) {
                mInstallationAddBinding.llActInstallAddEngineOutput.setVisibility(View.VISIBLE);
                checkInputTextList.add(etActInstallAddEngineOutput);
            }
            if (StringUtil.isNotEmpty(baseInfoBean.getEnginePower())) {
                mInstallationAddBinding.llActInstallAddEnginePower.setVisibility(View.VISIBLE);
                checkInputTextList.add(etActInstallAddEnginePower);
            }
            if (StringUtil.isNotEmpty(baseInfoBean.getEngineTorque())) {
                mInstallationAddBinding.llActInstallAddEngineTorque.setVisibility(View.VISIBLE);
                checkInputTextList.add(etActInstallAddEngineTorque);
            }
            if (StringUtil.isNotEmpty(baseInfoBean.getEngineFactory())) {
                mInstallationAddBinding.llActInstallAddfrom.setVisibility(View.VISIBLE);
                checkInputTextList.add(etActInstallAddFrom);
            }
            if (StringUtil.isNotEmpty(baseInfoBean.getOilType())) {
                mInstallationAddBinding.llActInstallAddOilType.setVisibility(View.VISIBLE);
                checkInputTextList.add(spActInstallAddOilType);
            }
            // The date row is required once shown, even when the record has no produce time, so
            // the user must then pick one.
            if (StringUtil.isNotEmpty(baseInfoBean.getProduceTime())) {
                mInstallationAddBinding.llActInstallAddDate.setVisibility(View.VISIBLE);
                // produceTime is held in seconds, so it is multiplied by 1000 for display.
                // createTime keeps the seconds value, so the date dialog opens on it, and the map
                // holds it, so the shown date is saved too.
                if (installCheck.getInstallationInfo().getProduceTime() != 0L) {
                    mInstallationAddBinding.etActInstallAddDate.setText(DateUtil.getDate(Long.valueOf(installCheck.getInstallationInfo().getProduceTime() * 1000L)));
                    createTime = installCheck.getInstallationInfo().getProduceTime();
                    timeMap.put(etActInstallAddDate, createTime);
                }
                // Added whether or not a date was prefilled; an empty date view blocks submission
                // in turnToRecordPage.
                checkInputTextList.add(etActInstallAddDate);
            }
            if (StringUtil.isNotEmpty(baseInfoBean.getReagentVolume())) {
                mInstallationAddBinding.llActInstallAddReagentVolume.setVisibility(View.VISIBLE);
                checkInputTextList.add(etActInstallAddReagentVolume);
            }
            if (StringUtil.isNotEmpty(baseInfoBean.getGasCleanupWay())) {
                mInstallationAddBinding.llActInstallAddVenting.setVisibility(View.VISIBLE);
                checkInputTextList.add(spActInstallAddVenting);
            }
            if (StringUtil.isNotEmpty(baseInfoBean.getOwnerPhone())) {
                mInstallationAddBinding.llActInstallAddPhone.setVisibility(View.VISIBLE);
                checkInputTextList.add(etActInstallAddPhone);
            }
            if (StringUtil.isNotEmpty(baseInfoBean.getContactPerson())) {
                mInstallationAddBinding.llActInstallAddCarUser.setVisibility(View.VISIBLE);
                checkInputTextList.add(etActInstallAddCarUser);
            }
            if (StringUtil.isNotEmpty(baseInfoBean.getVehicleRegisterRegion())) {
                mInstallationAddBinding.llActInstallCarAddress.setVisibility(View.VISIBLE);

                // The prefilled region is shown and kept in the vehicleRegister* fields that get
                // saved, until the picker callback in onViewClicked replaces them.
                vehicleRegisterProvince = mInstallInfo.getVehicleRegisterProvince();
                vehicleRegisterCity = mInstallInfo.getVehicleRegisterCity();
                vehicleRegisterDistrict = mInstallInfo.getVehicleRegisterDistrict();
                // Non-empty parts are joined with no separator, so province, city and district
                // appear as one run of text; missing parts are skipped.
                StringBuffer region = new StringBuffer();
                if (!TextUtils.isEmpty(mInstallInfo.getVehicleRegisterProvince())) {
                    region.append(mInstallInfo.getVehicleRegisterProvince());
                }
                if (!TextUtils.isEmpty(mInstallInfo.getVehicleRegisterCity())) {
                    region.append(mInstallInfo.getVehicleRegisterCity());
                }
                if (!TextUtils.isEmpty(mInstallInfo.getVehicleRegisterDistrict())) {
                    region.append(mInstallInfo.getVehicleRegisterDistrict());
                }
                etActInstallCarAddress.setText(region);
                checkInputTextList.add(etActInstallCarAddress);
            }
            if (StringUtil.isNotEmpty(baseInfoBean.getVehicleRecordRegion())) {
                mInstallationAddBinding.llActInstallRecordAddress.setVisibility(View.VISIBLE);

                // As with the register address, the prefilled values are kept in the vehicleRecord*
                // fields that are saved.
                vehicleRecordProvince = mInstallInfo.getVehicleRecordProvince();
                vehicleRecordCity = mInstallInfo.getVehicleRecordCity();
                vehicleRecordDistrict = mInstallInfo.getVehicleRecordDistrict();
                StringBuffer region = new StringBuffer();
                if (!TextUtils.isEmpty(mInstallInfo.getVehicleRecordProvince())) {
                    region.append(mInstallInfo.getVehicleRecordProvince());
                }
                if (!TextUtils.isEmpty(mInstallInfo.getVehicleRecordCity())) {
                    region.append(mInstallInfo.getVehicleRecordCity());
                }
                if (!TextUtils.isEmpty(mInstallInfo.getVehicleRecordDistrict())) {
                    region.append(mInstallInfo.getVehicleRecordDistrict());
                }
                mInstallationAddBinding.etActInstallRecordAddress.setText(region);
                checkInputTextList.add(etActInstallRecordAddress);
            }
        }
    }

    /**
     * Stays null until initView runs; see the null checks in onViewClicked and turnToRecordPage.
     */
    private InstallAddInfoModel mInstallAddInfoModel;

    /**
     * Set only on the fetched path, from the "esn" extra.
     */
    private String esn;

    /**
     * 设置与各输入与框关联的类
     * */
    public class CustomTextWatcher implements TextWatcher {
        private View view;

        public CustomTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }


        @Override
        public void afterTextChanged(Editable edt) {
            // The id test keeps this watcher inert if it is ever attached to another view.
            if(R.id.etActInstallAddEngineOutput == view.getId()){
                //无小数点时最多两位，小数部分最多两位
                String temp = edt.toString();
                int posDot = temp.indexOf(".");
                // No dot, or a dot in first place, keeps only the first two characters: "123"
                // becomes "12" and ".123" becomes ".1".
                if (posDot <= 0){
                    if (temp.length() > 2){
                        edt.delete(2,temp.length());
                    }
                    return;
                }
                // With a dot, a third decimal is removed: "1.234" has dot at 1 and 3 decimals, so
                // index 4 is deleted, giving "1.23".
                if (temp.length() - posDot - 1 > 2)
                {
                    edt.delete(posDot + 3, posDot + 4);
                }
            }
        }
    }


    /**
     * 设置失去焦点 自动加零的事件监听
     */
    public class CustomFocusListener implements View.OnFocusChangeListener{
        private View view;

        public CustomFocusListener(View view){
            this.view = view;
        }
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if(R.id.etActInstallAddEngineOutput == view.getId() && !hasFocus){
                String s = etActInstallAddEngineOutput.getText().toString();
                if(!TextUtils.isEmpty(s)){
                    int posDot = s.indexOf(".");
                    // Only values with at most two characters after the dot, or with no dot and at
                    // most two characters, are padded; "123" is left as it is.
                    if(s.length()-posDot <= 3){
                        if (posDot < 0){
                            // "12" has dot index -1, so 2 - (-1) = 3 passes the test and it
                            // becomes "12.00".
                            s += ".00";
                        }else if(posDot == 0){
                            // A leading dot gets a zero in front and is padded, for example ".5"
                            // becomes "0.50".
                            s = "0" + s;
                            for(int i = s.length() - 1; i < 3; i++){
                                s += "0";
                            }
                        }else{
                            // num counts the dot plus the decimals: "1.5" gives 2, so one zero
                            // makes "1.50"; "1." gives 1 and becomes "1.00".
                            int num = s.length() - posDot;
                            for(int i= num;i<3;i++){
                                s += "0";
                            }
                        }
                        // Setting the text fires CustomTextWatcher again; the padded value has
                        // exactly two decimals, so it passes unchanged.
                        etActInstallAddEngineOutput.setText(s);
                    }
                }
            }
        }
    }


    /**
     * One handler for every tappable view; it picks the action from the view id.
     */
    @OnClick({R.id.etActInstallAddDate, R.id.etActInstallCarAddress,
            R.id.ivTitleLeft, R.id.spActInstallAddCarColor, R.id.spActInstallAddEmissionStage,
            R.id.spActInstallAddOilType, R.id.etActInstallRecordAddress, R.id.tvActInstallBtn,
            R.id.tvTitleRight, R.id.spActInstallAddVenting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.etActInstallAddDate://选择日期
                showDateDialog(etActInstallAddDate);
                break;
            // The callback replaces both the shown text and the three register parts that
            // setmVehicalInfo saves.
            case R.id.etActInstallCarAddress://选择车辆地址
                mInstallAddInfoModel.requestAddressList(new InstallAddInfoModel.DistrictInterface() {
                    @Override
                    public void callback(String province, String city, String district, String address) {
                        etActInstallCarAddress.setText(address);
                        vehicleRegisterProvince = province;
                        vehicleRegisterCity = city;
                        vehicleRegisterDistrict = district;
                    }
                });
                break;
            case R.id.etActInstallRecordAddress://选择备案地址
                mInstallAddInfoModel.requestAddressList(new InstallAddInfoModel.DistrictInterface() {
                    @Override
                    public void callback(String province, String city, String district, String address) {
                        etActInstallRecordAddress.setText(address);
                        vehicleRecordProvince = province;
                        vehicleRecordCity = city;
                        vehicleRecordDistrict = district;
                    }
                });
                break;
            case R.id.ivTitleLeft://左上角返回
                finish();
                break;
            // These selectors each pass ListChoseDialog the target view and the string array of
            // options to offer.
            case R.id.spActInstallAddCarColor:
                ListChoseDialog.show(InstallAddCarInfoActivity.this, spActInstallAddCarColor, R.array.carnum_color_values);
                break;
            case R.id.spActInstallAddEmissionStage:
                ListChoseDialog.show(InstallAddCarInfoActivity.this, spActInstallAddEmissionStage, R.array.verb_values);
                break;
            case R.id.spActInstallAddOilType:
                ListChoseDialog.show(InstallAddCarInfoActivity.this, spActInstallAddOilType, R.array.noun_values);
                break;
            //选择尿素喷射方式
            case R.id.spActInstallAddVenting:
                ListChoseDialog.show(InstallAddCarInfoActivity.this, spActInstallAddVenting, R.array.venting_type_values);
                break;
            // Validates, saves and moves on; see turnToRecordPage.
            case R.id.tvActInstallBtn://提交，同时保存基础数据
                turnToRecordPage();
                break;
            case R.id.tvTitleRight:
                // Confirming in the dialog is expected to call back into unbind() through
                // DeviceUnbindDialog.UnbindInf. Before initView has shown the form (the fetch is
                // pending or failed) there is no model, and the tap does nothing.
                if (mInstallAddInfoModel != null) {
                    mInstallAddInfoModel.unbindDialog();
                }
                break;
        }
    }

    /**
     * Called through DeviceUnbindDialog.UnbindInf after the exit dialog is confirmed; it does
     * nothing until the installation record exists.
     */
    @Override
    public void unbind() {

        if (mInstallInfo != null) {
            showProgressDialog();
            // Only a successful exit request finishes the activity; on failure the user stays on
            // the form and can retry.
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
     * Set once the save succeeds, just before finish, so onSaveInstanceState skips its background
     * save of the same form.
     */
    private boolean toNextPage = false;

    /**
     * 保存基础数据，跳转到 RecordInfoActivity
     */
    public void turnToRecordPage() {


        // The network check comes first, so offline taps only show a toast and change nothing.
        if (!SystemUtils.netWorkCheck(this)) {
            ToastUtil.toastShow("请先连接网络");
            return;
        }
        // Nothing is saved before initView has shown the form, e.g. after a failed fetch.
        if (mInstallAddInfoModel == null) {
            return;
        }

        //首先判断是否是必填项
        boolean isInputAll = true;
        // Fields are checked in the order initView added them; the first empty one shows its hint
        // as the toast and stops the submission.
        for (int i = 0; i < checkInputTextList.size(); i++) {
            TextView txt = checkInputTextList.get(i);
            if (txt == null) {
                return;
            }
            if (txt != null && TextUtils.isEmpty(txt.getText())) {
                isInputAll = false;
                ToastUtil.toastShow(txt.getHint().toString());
                return;
            }
        }
        // The loop returns on any empty field, so reaching here means every required field is
        // filled.
        if (isInputAll) {
            //保存车辆基础信息
            setmVehicalInfo();
            // A passed check (4) or an already passed record (6) is saved as 6, and any other
            // state as 7; for example, state 5 becomes 7.
            if (mInstallInfo.getState() == 4 || mInstallInfo.getState() == 6) {
                //车辆绑定监测合格
                mVehicalInfo.setState("" + 6);
                mInstallInfo.setState(6);
            } else {
                //车辆绑定监测不合格
                mVehicalInfo.setState("" + 7);
                mInstallInfo.setState(7);
            }
            // The id and version of the record are sent with the form so the server updates that
            // record.
            mVehicalInfo.setId(mInstallInfo.getId());
            mVehicalInfo.setVersion(mInstallInfo.getVersion());
            // The button is made unclickable while the request runs and clickable again in both
            // callbacks, so one tap sends one request.
            mInstallationAddBinding.tvActInstallBtn.setClickable(false);
            InstallRequestProxyImpl.getInstance().saveVehicleInfo(mVehicalInfo, new InstallRequestProxyImpl.CallbackHasPragram<UploadInstallInfoResponese>() {
                @Override
                public void onSuccess(UploadInstallInfoResponese paragram) {
                    mInstallationAddBinding.tvActInstallBtn.setClickable(true);
                    // A version returned by the server replaces the old one in both objects, so
                    // RecordInfoActivity receives the latest.
                    if (paragram != null && !TextUtils.isEmpty(paragram.getVersion())) {
                        mVehicalInfo.setVersion(paragram.getVersion());
                        mInstallInfo.setVersion(paragram.getVersion());
                    }
                    toNextPage = true;
                    Intent intent = new Intent(InstallAddCarInfoActivity.this, RecordInfoActivity.class);
                    // The next page gets the updated record and the same auth bean this page was
                    // given.
                    intent.putExtra(RecordInfoActivity.KEY_INSTALLATION_INFO, mInstallInfo);
                    intent.putExtra("data", installAuthBean);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onFail() {
                    if (mInstallationAddBinding != null) {
                        if (mInstallationAddBinding.tvActInstallBtn != null) {
                            mInstallationAddBinding.tvActInstallBtn.setClickable(true);
                        }
                    }
                }
            });
        }


    }

    /**
     * 日期选择对话框
     */
    private void showDateDialog(final TextView view) {

        // Builds a date wheel dialog whose chosen date goes into the given view, createTime and
        // timeMap.
        final DateTimeWheelDialog dialog = new DateTimeWheelDialog(this);
        dialog.show();

        int style = 2;
        dialog.configShowUI(style);

        Date tmpStartDate;
        Date tmpEndDate = null;


        // Allowed dates run from the epoch start to fifty years from now.
        tmpStartDate = new Date(0L);

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 50);
        tmpEndDate = calendar.getTime();

        dialog.setDateArea(tmpStartDate, tmpEndDate, true);

        /* 设置初始选中日期 */
        if (createTime == 0) {
            // With no known date the wheel opens on today; otherwise createTime, in seconds, is
            // turned back into milliseconds.
            dialog.updateSelectedDate(new Date());
        } else {
            dialog.updateSelectedDate(new Date(createTime * 1000L));
        }

        // The dialog's clear button is relabelled and made to close the dialog only, leaving any
        // earlier date in place.
        TextView cancel = dialog.findViewById(R.id.tvClear);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog(dialog);
            }
        });

        dialog.setOKButton("确定", new DateTimeWheelDialog.OnClickCallBack() {

            @Override
            public boolean callBack(View v, Date selectedDate) {
                // A missing selection returns false and sets nothing.
                if (selectedDate == null) {
                    return false;
                }

                // The day's start from DateUtil.getDateStart is shown in the view.
                long time = DateUtil.getDateStart(selectedDate);
                view.setText(DateUtil.getDate(Long.valueOf(time)));

                //保存的时间戳需要10位
                createTime = DateUtil.getDateStart(selectedDate) / 1000L;
                // setmVehicalInfo reads the produce time only from this map, where initView also
                // puts a date prefilled from the server.
                timeMap.put(view, createTime);
                DialogUtil.dismissDialog(dialog);
                return true;
            }
        });

    }

    /**
     * 组装车辆信息
     */
    public void setmVehicalInfo() {
        // Reads every field, shown or not; hidden rows give whatever text they hold, which may be
        // empty.
        mVehicalInfo = new VehicalInfo();
        mVehicalInfo.setPlateNumber(mInstallInfo.getPlateNumber());
        //车辆基础信息
        mVehicalInfo.setBaseQuality(mInstallationAddBinding.etActInstallAddBaseQuality.getText().toString());
        mVehicalInfo.setEnginePower(mInstallationAddBinding.etActInstallAddEnginePower.getText().toString());
        // The engine model is saved in upper case whatever the user typed.
        mVehicalInfo.setEngineModel(mInstallationAddBinding.etActInstallAddEngineModel.getText().toString().toUpperCase());
        mVehicalInfo.setEngineTorque(mInstallationAddBinding.etActInstallAddEngineTorque.getText().toString());
        mVehicalInfo.setOwnerPhone(mInstallationAddBinding.etActInstallAddPhone.getText().toString());
        mVehicalInfo.setReagentVolume(mInstallationAddBinding.etActInstallAddReagentVolume.getText().toString());
        mVehicalInfo.setEmissionStage(spActInstallAddEmissionStage.getText().toString());
        mVehicalInfo.setManufacturerName(etActInstallAddManufacturerName.getText().toString());
        mVehicalInfo.setOilType(spActInstallAddOilType.getText().toString());
        mVehicalInfo.setPlateColor(mInstallationAddBinding.spActInstallAddCarColor.getText().toString());
        // The smoke sensor flag is copied from the record, since the form has no field for it.
        mVehicalInfo.setIsInstallSmokeSensor(mInstallInfo.getIsInstallSmokeSensor());
        mVehicalInfo.setEngineCapacity(mInstallationAddBinding.etActInstallAddEngineOutput.getText().toString());
        mVehicalInfo.setEngineFactory(mInstallationAddBinding.etActInstallAddFrom.getText().toString());
        mVehicalInfo.setGasCleanupWay(mInstallationAddBinding.spActInstallAddVenting.getText().toString());
        mVehicalInfo.setContactPerson(mInstallationAddBinding.etActInstallAddCarUser.getText().toString());
        // The produce time is set only when some date was prefilled or picked; an error here is
        // logged and the rest is still filled in.
        if (timeMap != null && timeMap.size() > 0) {
            try {
                mVehicalInfo.setProduceTime(timeMap.get(etActInstallAddDate));
            } catch (Exception e) {
                LogUtil.e("Long convert Exception", e.toString());
            }
        }
        //车辆备案地址与登记地址
        mVehicalInfo.setVehicleRecordProvince(vehicleRecordProvince);
        mVehicalInfo.setVehicleRecordCity(vehicleRecordCity);
        mVehicalInfo.setVehicleRecordDistrict(vehicleRecordDistrict);
        mVehicalInfo.setVehicleRegisterProvince(vehicleRegisterProvince);
        mVehicalInfo.setVehicleRegisterCity(vehicleRegisterCity);
        mVehicalInfo.setVehicleRegisterDistrict(vehicleRegisterDistrict);
        mVehicalInfo.setContactPerson(etActInstallAddCarUser.getText().toString());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // When the user leaves without submitting, the current form is saved without waiting for a
        // result, under the record's id and version and in its current state; a form that initView
        // never showed is not. super.onSaveInstanceState is called only in this branch.
        if (!toNextPage) {
            // The check keeps setmVehicalInfo from running on a form and record that were never
            // loaded.
            if (mInstallAddInfoModel != null) {
                setmVehicalInfo();
                mVehicalInfo.setId(mInstallInfo.getId());
                mVehicalInfo.setVersion(mInstallInfo.getVersion());
                mVehicalInfo.setState("" + mInstallInfo.getState());
                // Sent with a null callback, so nothing waits on the result and the stored version
                // is not updated.
                InstallRequestProxyImpl.getInstance().saveVehicleInfo(mVehicalInfo, null);
            }
            super.onSaveInstanceState(outState);
        }
    }

    /**
     * Intent keys that callers must use to pass the auth bean and the installation info into this
     * activity.
     */
    public static final String contantInstallAuthDataTag = "INSTALL_ADD_CARINFO_AUTH";
    public static final String contantInstallInfoDataTag = "INSTALL_ADD_CARINFO";
}
