/*
 * Shows the details of one installation record. It reads the record id from the launching intent,
 * fetches the record over Retrofit, and on success fills one RecyclerView. The list's header holds
 * device detail rows, optional oil-sensor and temperature-sensor sections, and the detection
 * results. Its footer holds the remarks, and its three-column grid holds the record's photos;
 * tapping a photo opens a full-screen preview. The response callback stores the record and its
 * permission bean in fields that updateLayout reads, so initView must have built the adapter and
 * looked up the header and footer views before a response arrives.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ym.ecpark.common.log.manager.LogHelper;
import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.api.ApiInstallationHistory;
import com.ym.ecpark.sxia.commons.bean.YmTagConstant;
import com.ym.ecpark.sxia.commons.http.SXApiRequest;
import com.ym.ecpark.sxia.commons.image.ImageManager;
import com.ym.ecpark.sxia.commons.utils.DateUtil;
import com.ym.ecpark.sxia.commons.utils.DialogUtil;
import com.ym.ecpark.sxia.commons.utils.StringUtil;
import com.ym.ecpark.sxia.commons.utils.ToastUtil;
import com.ym.ecpark.sxia.mvvm.model.InstallAuthBean;
import com.ym.ecpark.sxia.mvvm.model.InstallationInfo;
import com.ym.ecpark.sxia.mvvm.viewmodel.RecordInfoBusinessUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstallationDetailActivity extends BaseActivity {

    /**
     * Intent extra holding the record id. It is read with getStringExtra, so callers must store it
     * as a String; an extra of another type reads as null and no request is made.
     */
    public static final String KEY_INSTALLATION_INFO_ID = "installation_info_id";

    @BindView(R.id.bar_bg)
    ImageView barBg;
    @BindView(R.id.ivTitleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tvTitleCenter)
    TextView tvTitleCenter;
    @BindView(R.id.rvInstallationDetail)
    RecyclerView rvInstallationDetail;


    /**
     * Compared with TempInfo.state in updateInstallLayout: 0 shows the row as passed, and any
     * other value shows it as not passed.
     */
    private static final int STATE_SUCCESS = 0;
    private static final int STATE_FAILED = 1;
    /**
     * Header and footer views inflated once in initView and attached to the adapter; updateLayout
     * only appends rows into their child containers.
     */
    private View mHeaderView;
    private View mFooterView;
    private InstallationDetailAdapter mAdapter;
    /**
     * One shared instance is passed to every addView call for detail rows, giving each row full
     * width and its own height; it is never changed, so sharing it keeps every row the same.
     */
    private static final LinearLayout.LayoutParams LINEAR_LAYOUT_PARAMS_HEIGHT_WRAP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    /**
     * Set only in the successful response callback; updateLayout returns early while this or
     * installAuthBean is still null.
     */
    private InstallationInfo mInstallationInfo;
    /**
     * Permission bean from the record. updateLayout uses its non-empty fields only as switches
     * that decide which rows appear; the shown values come from mInstallationInfo.
     */
    private InstallAuthBean installAuthBean;
    /**
     * header view
     */
    ImageView ivInstallResult;
    /**
     * These containers live in the separately inflated header, not the content view, so they are
     * found with findViewById in initView instead of being bound by ButterKnife.
     */
    LinearLayout llDeviceDetail;
    LinearLayout llInstallState;
    LinearLayout llInstallTempSense;
    LinearLayout llInstallOil;
    /**
     * footer view
     */
    TextView tvRemark;

    /**
     * Assigned when the object is constructed, so it is available to every method that inflates
     * views or builds dialogs.
     */
    protected Context mContext = this;

    /**
     * Only sets the content view; the ButterKnife-bound fields refer to views inside this layout.
     */
    @Override
    protected void initDataBinding() {
        setContentView(R.layout.activity_installation_detail);
    }

    /**
     * initView must run before initData, because a response leads to updateLayout, which writes
     * into the adapter and the header and footer views created there.
     */
    @Override
    protected void init() {
        initView();
        initData();

    }


    /**
     * Uses barBg, tvTitleCenter and rvInstallationDetail, so ButterKnife must already have bound
     * them when this runs.
     */
    private void initView() {
        setStatusHeight(barBg);
        tvTitleCenter.setText("安装记录详情");
        // Three columns per row for the photo grid; the header and footer are the adapter's extra
        // views around those grid items.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvInstallationDetail.setLayoutManager(gridLayoutManager);

        /***************************
         * header view
         */
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.activity_installation_detail_header, null);

        // The header was inflated with no parent, so its children are fetched here once and kept
        // in fields for the update methods.
        ivInstallResult = mHeaderView.findViewById(R.id.ivInstallResult);
        llDeviceDetail = mHeaderView.findViewById(R.id.llDeviceDetail);
        llInstallState = mHeaderView.findViewById(R.id.llInstallState);
        llInstallTempSense = mHeaderView.findViewById(R.id.llInstallTempSense);
        llInstallOil = mHeaderView.findViewById(R.id.llInstallOil);

        /************************
         * footer view
         */
        mFooterView = LayoutInflater.from(mContext).inflate(R.layout.activity_installation_detail_footer, null);

        // The remark text is written later by updateLayout; until a record loads, the footer shows
        // whatever its layout holds.
        tvRemark = mFooterView.findViewById(R.id.tvRemark);

        // The adapter starts with no data. Header and footer are added before it is set on the
        // RecyclerView, so the first layout pass already includes them.
        mAdapter = new InstallationDetailAdapter();
        mAdapter.addHeaderView(mHeaderView);
        mAdapter.addFooterView(mFooterView);
        // Opens the full-screen preview for the tapped photo, reading its path and code from the
        // adapter's current data list.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<InstallationInfo.Image> imgList = mAdapter.getData();
                // Guards against a click before any photos were set or after the list became
                // empty.
                if (imgList == null || imgList.isEmpty()) {
                    return;
                }
                // A position past the data list does not point at a photo, so the click is ignored
                // instead of calling get with an out-of-range index.
                if (position >= imgList.size()) {
                    return;
                }
                String img = imgList.get(position).getImgPath();
                showBigImageDialog(img, imgList.get(position).getCode());
            }
        });
        rvInstallationDetail.setAdapter(mAdapter);
    }

    /**
     * A missing extra yields null, which getRecordDetail rejects before showing a progress dialog,
     * leaving the screen with only empty header and footer.
     */
    private void initData() {
        String installationId = getIntent().getStringExtra(KEY_INSTALLATION_INFO_ID);
        // Logs the id as received, including null, so a screen that stays empty can be traced to
        // the launching intent.
        LogHelper.getInstance().i(YmTagConstant.TAG_TRACK, "InstallationDetailActivity initData installationId = " + installationId);
        getRecordDetail(installationId);
    }

    /**
     * The dialog label is built from the image code, like the grid cells' labels.
     */
    private void showBigImageDialog(String imgUrl, int code) {
        // Photos with an empty path get no dialog at all, so tapping them does nothing.
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        final Dialog dialog = new Dialog(mContext, R.style.common_dialog);
        dialog.setContentView(R.layout.dialog_big_image);
        // Stretches the dialog window to fill the screen in both directions so the photo gets the
        // full display.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ImageView ivIcon = dialog.findViewById(R.id.ivIcon);
        // RGB_565 stores two bytes per pixel instead of four for ARGB_8888, halving the bitmap's
        // memory at the cost of transparency and some colour depth.
        ImageManager.getInstance().displayImageNoMomeryCache(imgUrl, ivIcon, Bitmap.Config.RGB_565);

        ImageView ivBack = dialog.findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only dismisses the dialog; nothing on the screen depends on the preview
                // closing.
                DialogUtil.dismissDialog(dialog);

            }
        });

        ImageView ivDelete = dialog.findViewById(R.id.ivDelete);
        // The shared preview layout has a delete button, but this screen only displays records, so
        // it is hidden.
        ivDelete.setVisibility(View.GONE);

        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        String imageText = RecordInfoBusinessUtils.getImageText(code);
        tvMessage.setText(imageText);
        DialogUtil.show(dialog);
    }


    /**
     * Loads one record asynchronously. The success path stores the record and calls updateLayout;
     * each failure path only dismisses the progress dialog and, for transport errors or non-2xx
     * responses, shows a network-error toast.
     */
    private void getRecordDetail(String installInfoId) {
        // An empty or null id returns before any dialog or request, so nothing is shown and no
        // error is reported.
        if (TextUtils.isEmpty(installInfoId)) {
            return;
        }
        showProgressDialog();
        ApiInstallationHistory api = SXApiRequest.getInstance().create(ApiInstallationHistory.class);
        Call<InstallationInfo> call = api.getRecordDetail(installInfoId);
        // With Retrofit on Android, enqueue delivers both callbacks on the main thread, which is
        // why they can update views directly.
        call.enqueue(new Callback<InstallationInfo>() {
            @Override
            public void onResponse(Call<InstallationInfo> call, Response<InstallationInfo> response) {
                // Dismissed first in both callbacks so the spinner goes away on every outcome.
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    InstallationInfo installationInfo = response.body();
                    // A 2xx response whose body reports failure is dropped silently: no toast, and
                    // the fields stay null.
                    if (installationInfo.isSuccess()) {
                        mInstallationInfo = installationInfo;
                        // The permission bean is stored before updateLayout, which returns early
                        // when it is null.
                        installAuthBean = mInstallationInfo.getAuth();
                        updateLayout();
                    }
                } else {
                    // Non-2xx HTTP codes are reported the same way as transport failures.
                    ToastUtil.toastNetWorkError();

                }
            }

            @Override
            public void onFailure(Call<InstallationInfo> call, Throwable t) {
                dismissProgressDialog();
                ToastUtil.toastNetWorkError();
            }
        });
    }

    /**
     * Fills the footer remark and the header sections from the stored record, then loads the photo
     * grid. Rows are appended without clearing the containers first, so each call adds another
     * full set of rows.
     */
    private void updateLayout() {
        // Without a permission bean no section is drawn, even when the record itself loaded.
        if (mInstallationInfo == null || installAuthBean == null) {
            return;
        }
        // footer data
        if (TextUtils.isEmpty(mInstallationInfo.getRemarks())) {
            // An empty remark still shows the label prefix, so the footer line never disappears.
            tvRemark.setText("备注：");
        } else {
            tvRemark.setText("备注：" + mInstallationInfo.getRemarks());
        }
        // header view data
        InstallAuthBean.BaseInfoBean baseInfoBean = installAuthBean.getBaseInfo();
        InstallAuthBean.DetectionInfoBean detectionInfoBean = installAuthBean.getDetectionInfo();

        // Built in display order: four fixed rows, then the optional vehicle rows, then the
        // smoke-sensor row last.
        List<TempInfo> deviceInfoList = new ArrayList<>();

        TempInfo deviceInfo = new TempInfo();
        deviceInfo.setKey("安装时间");
        // The record stores seconds and DateUtil takes milliseconds, so 1600000000 seconds becomes
        // 1600000000000 ms before formatting.
        deviceInfo.setValue(DateUtil.formatDate(mInstallationInfo.getCreateTime() * 1000, DateUtil.FORMAT_YYYYMMDD_HHMMSS));
        deviceInfoList.add(deviceInfo);

        deviceInfo = new TempInfo();
        deviceInfo.setKey("设备ESN号");
        deviceInfo.setValue(mInstallationInfo.getEsn());
        deviceInfoList.add(deviceInfo);

        deviceInfo = new TempInfo();
        deviceInfo.setKey("归属机构");
        deviceInfo.setValue(mInstallationInfo.getOrgName());
        deviceInfoList.add(deviceInfo);

        deviceInfo = new TempInfo();
        deviceInfo.setKey("车牌号");
        deviceInfo.setValue(mInstallationInfo.getPlateNumber());
        deviceInfoList.add(deviceInfo);

        // Without base info only the four fixed rows and the smoke-sensor row appear.
        if (baseInfoBean != null) {
            // Each optional row below follows the same rule: the row appears only when the
            // base-info field is non-empty, and its value is taken from the record.
            if(StringUtil.isNotEmpty(baseInfoBean.getVehicleModel())){
                deviceInfo = new TempInfo();
                deviceInfo.setKey("车型型号");
                deviceInfo.setValue(mInstallationInfo.getVehicleModel());
                deviceInfoList.add(deviceInfo);
            }
            if(StringUtil.isNotEmpty(baseInfoBean.getVin())){
                deviceInfo = new TempInfo();
                deviceInfo.setKey("车架号VIN");
                deviceInfo.setValue(mInstallationInfo.getVin());
                deviceInfoList.add(deviceInfo);
            }
            if(StringUtil.isNotEmpty(baseInfoBean.getBrand())){
                deviceInfo = new TempInfo();
                deviceInfo.setKey("车辆品牌");
                deviceInfo.setValue(mInstallationInfo.getBrand());
                deviceInfoList.add(deviceInfo);
            }
            // This row is added even when the record has no manufacturer. The value then stays
            // null, which a TextView shows as empty text.
            if(StringUtil.isNotEmpty(baseInfoBean.getManufacturerName())){
                deviceInfo = new TempInfo();
                deviceInfo.setKey("车辆生产厂家");
                if(StringUtil.isNotEmpty(mInstallationInfo.getManufacturerName())){
                    deviceInfo.setValue(String.valueOf(mInstallationInfo.getManufacturerName()));
                }
                deviceInfoList.add(deviceInfo);
            }

            if(StringUtil.isNotEmpty(baseInfoBean.getVehicleClassName())){
                deviceInfo = new TempInfo();
                deviceInfo.setKey("车辆类型");
                deviceInfo.setValue(mInstallationInfo.getVehicleClassName());
                deviceInfoList.add(deviceInfo);
            }
            if(StringUtil.isNotEmpty(baseInfoBean.getPlateColor())){
                deviceInfo = new TempInfo();
                deviceInfo.setKey("车牌颜色");
                deviceInfo.setValue(mInstallationInfo.getPlateColor());
                deviceInfoList.add(deviceInfo);
            }
            if(StringUtil.isNotEmpty(baseInfoBean.getLegalCapacity())){
                deviceInfo = new TempInfo();
                deviceInfo.setKey("核定载人数");
                deviceInfo.setValue(mInstallationInfo.getLegalCapacity());
                deviceInfoList.add(deviceInfo);
            }
            if(StringUtil.isNotEmpty(baseInfoBean.getEngineModel())){
                deviceInfo = new TempInfo();
                deviceInfo.setKey("发动机型号");
                deviceInfo.setValue(mInstallationInfo.getEngineModel());
                deviceInfoList.add(deviceInfo);
            }
            if(StringUtil.isNotEmpty(baseInfoBean.getEngine())){
                deviceInfo = new TempInfo();
                deviceInfo.setKey("发动机编码");
                deviceInfo.setValue(mInstallationInfo.getEngine());
                deviceInfoList.add(deviceInfo);
            }
            // The capacity is shown with two decimals when it parses as a number: "1.8" becomes
            // "1.80" and "6" becomes "6.00".
            if(StringUtil.isNotEmpty(baseInfoBean.getEngineCapacity())){
                deviceInfo = new TempInfo();
                deviceInfo.setKey("发动机排量(L)");
                if(!TextUtils.isEmpty(mInstallationInfo.getEngineCapacity())){
                    try{
                        Double capacity = Double.parseDouble(mInstallationInfo.getEngineCapacity());
                        DecimalFormat df = new DecimalFormat("0.00");
                        String capacityText = df.format(capacity);
                        deviceInfo.setValue(capacityText);
                    }catch (Exception e){
                        deviceInfo.setValue(mInstallationInfo.getEngineCapacity());
                    }
                }else{
                    deviceInfo.setValue(mInstallationInfo.getEngineCapacity());
                }
                deviceInfoList.add(deviceInfo);
            }
            if(StringUtil.isNotEmpty(baseInfoBean.getEnginePower())){
                deviceInfo = new TempInfo();
                deviceInfo.setKey("发动机功率(KW)");
                if(StringUtil.isNotEmpty(mInstallationInfo.getEnginePower())){
                    deviceInfo.setValue(String.valueOf(mInstallationInfo.getEnginePower()));
                }
                deviceInfoList.add(deviceInfo);
            }
            if(StringUtil.isNotEmpty(baseInfoBean.getEngineTorque())){
                deviceInfo = new TempInfo();
                deviceInfo.setKey("发动机参考扭矩");
                if(StringUtil.isNotEmpty(mInstallationInfo.getEngineTorque())){
                    deviceInfo.setValue(String.valueOf(mInstallationInfo.getEngineTorque()));
                }
                deviceInfoList.add(deviceInfo);
            }

            if(StringUtil.isNotEmpty(baseInfoBean.getEngineFactory())){
                deviceInfo = new TempInfo();
                deviceInfo.setKey("发动机生产企业");
                deviceInfo.setValue(mInstallationInfo.getEngineFactory());
                deviceInfoList.add(deviceInfo);
            }
            if(StringUtil.isNotEmpty(baseInfoBean.getOilType())){
                deviceInfo = new TempInfo();
                deviceInfo.setKey("燃料");
                deviceInfo.setValue(mInstallationInfo.getOilType());
                deviceInfoList.add(deviceInfo);
            }
            if(StringUtil.isNotEmpty(baseInfoBean.getEmissionStage())){
                deviceInfo = new TempInfo();
                deviceInfo.setKey("排放阶段");
                deviceInfo.setValue(mInstallationInfo.getEmissionStage());
                deviceInfoList.add(deviceInfo);
            }
            if(StringUtil.isNotEmpty(baseInfoBean.getProduceTime())){
                deviceInfo = new TempInfo();
                deviceInfo.setKey("车辆制造日期");
                // A produce time of 0 means no date was recorded; the row still appears but with
                // an empty value instead of the date formatted from 0.
                if(mInstallationInfo.getProduceTime() != 0){
                    deviceInfo.setValue(DateUtil.formatDate(mInstallationInfo.getProduceTime() * 1000, DateUtil.FORMAT_YYYYMMDD_SIMPLE));
                }
                deviceInfoList.add(deviceInfo);
            }
            if(StringUtil.isNotEmpty(baseInfoBean.getBaseQuality())){
                deviceInfo = new TempInfo();
                deviceInfo.setKey("总质量(KG)");
                deviceInfo.setValue(mInstallationInfo.getBaseQuality());
                deviceInfoList.add(deviceInfo);
            }
            if(StringUtil.isNotEmpty(baseInfoBean.getReagentVolume())){
                deviceInfo = new TempInfo();
                deviceInfo.setKey("尿素箱容积(L)");
                if(StringUtil.isNotEmpty(mInstallationInfo.getReagentVolume())){
                    deviceInfo.setValue(String.valueOf(mInstallationInfo.getReagentVolume()));
                }
                deviceInfoList.add(deviceInfo);
            }
            if(StringUtil.isNotEmpty(baseInfoBean.getGasCleanupWay())){
                deviceInfo = new TempInfo();
                deviceInfo.setKey("排气后处理系统形式");
                deviceInfo.setValue(mInstallationInfo.getGasCleanupWay());
                deviceInfoList.add(deviceInfo);
            }
            if(StringUtil.isNotEmpty(baseInfoBean.getOwner())){
                deviceInfo = new TempInfo();
                deviceInfo.setKey("车辆所有人");
                deviceInfo.setValue(mInstallationInfo.getOwner());
                deviceInfoList.add(deviceInfo);
            }
            if(StringUtil.isNotEmpty(baseInfoBean.getOwnerPhone())){
                deviceInfo = new TempInfo();
                deviceInfo.setKey("车主电话");
                deviceInfo.setValue(mInstallationInfo.getOwnerPhone());
                deviceInfoList.add(deviceInfo);
            }
            if(StringUtil.isNotEmpty(baseInfoBean.getContactPerson())){
                deviceInfo = new TempInfo();
                deviceInfo.setKey("车辆联系人");
                deviceInfo.setValue(mInstallationInfo.getContactPerson());
                deviceInfoList.add(deviceInfo);
            }
            if(StringUtil.isNotEmpty(baseInfoBean.getVehicleRegisterRegion())){
                deviceInfo = new TempInfo();
                deviceInfo.setKey("车籍地");
                // An empty or null district is replaced with "", so province "A", city "B" and no
                // district display as "AB".
                String district = TextUtils.isEmpty(mInstallationInfo.getVehicleRegisterDistrict()) ? "" : mInstallationInfo.getVehicleRegisterDistrict();
                deviceInfo.setValue(mInstallationInfo.getVehicleRegisterProvince() + mInstallationInfo.getVehicleRegisterCity() + district);
                deviceInfoList.add(deviceInfo);
            }
            if(StringUtil.isNotEmpty(baseInfoBean.getVehicleRecordRegion())){
                deviceInfo = new TempInfo();
                deviceInfo.setKey("备案接入地");
                String district = TextUtils.isEmpty(mInstallationInfo.getVehicleRecordDistrict()) ? "" : mInstallationInfo.getVehicleRecordDistrict();
                deviceInfo.setValue(mInstallationInfo.getVehicleRecordProvince() + mInstallationInfo.getVehicleRecordCity() + district);
                deviceInfoList.add(deviceInfo);
            }
            if(StringUtil.isNotEmpty(baseInfoBean.getLicenseRegisterTime())){
                deviceInfo = new TempInfo();
                deviceInfo.setKey("行驶证-注册日期");
                // As with the produce time, 0 leaves the row with an empty value; other values are
                // seconds and are multiplied by 1000 for DateUtil.
                if(mInstallationInfo.getLicenseRegisterTime() != 0){
                    String registerTime = DateUtil.getDate(mInstallationInfo.getLicenseRegisterTime() * 1000);
                    deviceInfo.setValue(registerTime);
                }
                deviceInfoList.add(deviceInfo);
            }
        }
        deviceInfo = new TempInfo();
        deviceInfo.setKey("加装烟感");
        // Only 0 means no sensor; any other value, such as 1 or 2, shows the yes label.
        deviceInfo.setValue(mInstallationInfo.getIsInstallSmokeSensor() == 0? "否" : "是");
        deviceInfoList.add(deviceInfo);

        // The device rows are written before the optional sections, which fill their own
        // containers independently.
        updateDetailLayout(deviceInfoList);

        // 校验油量
        if (detectionInfoBean != null && StringUtil.isNotEmpty(detectionInfoBean.getOilSenseVolume())
                && mInstallationInfo.getOilSenseConfInfo() != null) {
            // The oil section needs both the detection flag and the record's oil configuration;
            // otherwise its container keeps its layout's visibility and gets no rows.
            List<TempInfo> oilConfigList = new ArrayList<>();

            TempInfo oilConfigInfo = new TempInfo();
            llInstallOil.setVisibility(View.VISIBLE);
            oilConfigInfo.setKey("油感接口");
            oilConfigInfo.setValue(mInstallationInfo.getOilSenseConfInfo().getInterfaceType());
            oilConfigList.add(oilConfigInfo);

            oilConfigInfo = new TempInfo();
            oilConfigInfo.setKey("油箱形状");
            // The tank shape label is fixed and does not come from the record.
            oilConfigInfo.setValue("长方形");
            oilConfigList.add(oilConfigInfo);

            oilConfigInfo = new TempInfo();
            oilConfigInfo.setKey("油箱高度(CM)");
            oilConfigInfo.setValue(mInstallationInfo.getOilSenseConfInfo().getOilTankHeight());
            oilConfigList.add(oilConfigInfo);

            oilConfigInfo = new TempInfo();
            oilConfigInfo.setKey("油箱容积(L)");
            oilConfigInfo.setValue(mInstallationInfo.getOilSenseConfInfo().getOilTankVolume());
            oilConfigList.add(oilConfigInfo);

            updateOilConfigLayout(oilConfigList);
        }

        // 校验温感
        if (detectionInfoBean != null && StringUtil.isNotEmpty(detectionInfoBean.getTempSenseTemp())) {
            // This container is made visible whenever the detection flag is set. Without a
            // temperature configuration in the record, the list stays empty and the section shows
            // no rows.
            List<TempInfo> tempSenseConfigList = new ArrayList<>();
            llInstallTempSense.setVisibility(View.VISIBLE);
            TempInfo tempSenseInfo = new TempInfo();
            if (mInstallationInfo.getTempSenseConfInfo() != null) {
                List<InstallationInfo.TempSenseProbe> tempSenseProbes = mInstallationInfo.getTempSenseConfInfo().getTempSenseProbes();

                tempSenseInfo.setKey("温感接口");
                tempSenseInfo.setValue(mInstallationInfo.getTempSenseConfInfo().getInterfaceType());
                tempSenseConfigList.add(tempSenseInfo);

                // One row per probe, with the probe name as the key and its number as the value,
                // following the interface row.
                for (int i = 0; i < tempSenseProbes.size(); i++) {
                    tempSenseInfo = new TempInfo();
                    tempSenseInfo.setValue(tempSenseProbes.get(i).getpNo());
                    tempSenseInfo.setKey(tempSenseProbes.get(i).getpName());
                    tempSenseConfigList.add(tempSenseInfo);
                }
            }

            updateTempSenseConfigLayout(tempSenseConfigList);
        }

        //安装检测信息
        List<TempInfo> installInfoList = new ArrayList<>();
        // The first TempInfo is created before the checks and reused by the VIN row; later rows
        // each create their own.
        TempInfo installInfo = new TempInfo();
        // Without detection info the list stays empty, but updateInstallLayout still sets the pass
        // or fail icon from the record state.
        if (detectionInfoBean != null) {
            if(StringUtil.isNotEmpty(detectionInfoBean.getVin())){
                installInfo.setKey("VIN配置");
                installInfo.setValue(mInstallationInfo.getVin());
                // Each detection row carries a flag that updateInstallLayout turns into passed (0)
                // or not passed (any other value).
                installInfo.setState(mInstallationInfo.getVinFlag());
                installInfoList.add(installInfo);
            }
            if(StringUtil.isNotEmpty(detectionInfoBean.getSpeed())){
                installInfo = new TempInfo();
                installInfo.setKey("车速(Km/h)");
                installInfo.setValue(String.valueOf(mInstallationInfo.getSpeed()));
                installInfo.setState(mInstallationInfo.getSpeedState());
                installInfoList.add(installInfo);
            }
            if(StringUtil.isNotEmpty(detectionInfoBean.getRotate())){
                installInfo = new TempInfo();
                installInfo.setKey("发动机转速(rpm/s)");
                installInfo.setValue(String.valueOf(mInstallationInfo.getRotate()));
                installInfo.setState(mInstallationInfo.getSpeedState());
                installInfoList.add(installInfo);
            }

            if(StringUtil.isNotEmpty(detectionInfoBean.getPosition())){
                installInfo = new TempInfo();
                installInfo.setKey("定位");
                installInfo.setValue(mInstallationInfo.getPosition());
                installInfo.setState(mInstallationInfo.getPositionState());
                installInfoList.add(installInfo);
            }

            if(StringUtil.isNotEmpty(detectionInfoBean.getNox())){
                installInfo = new TempInfo();
                installInfo.setKey("NOx排放值(ppm)");
                installInfo.setValue(String.valueOf(mInstallationInfo.getNox()));
                installInfo.setState(mInstallationInfo.getNoxFlag());
                installInfoList.add(installInfo);
            }
            if(StringUtil.isNotEmpty(detectionInfoBean.getK())){
                installInfo = new TempInfo();
                installInfo.setKey("排气烟度-K值(m-1)");
                installInfo.setValue(String.valueOf(mInstallationInfo.getK()));
                installInfo.setState(mInstallationInfo.getkFlag());
                installInfoList.add(installInfo);
            }

            if(StringUtil.isNotEmpty(detectionInfoBean.getExhaust())){
                installInfo = new TempInfo();
                installInfo.setKey("排气烟度-不透光度(%)");
                installInfo.setValue(mInstallationInfo.getExhaust());
                installInfo.setState(mInstallationInfo.getExhaustFlag());
                installInfoList.add(installInfo);
            }
            if(StringUtil.isNotEmpty(detectionInfoBean.getReagentAllowance())){
                installInfo = new TempInfo();
                installInfo.setKey("尿素液位(%)");
                installInfo.setValue(mInstallationInfo.getReagentAllowance());
                installInfo.setState(mInstallationInfo.getReagentFlag());
                installInfoList.add(installInfo);
            }
            if(StringUtil.isNotEmpty(detectionInfoBean.getCoolantTemp())){
                installInfo = new TempInfo();
                installInfo.setKey("发动机冷却液温度(℃）");
                installInfo.setValue(mInstallationInfo.getCoolantTemp());
                installInfo.setState(mInstallationInfo.getCoolantFlag());
                installInfoList.add(installInfo);
            }
            if(StringUtil.isNotEmpty(detectionInfoBean.getEngineFuelFlow())){
                installInfo = new TempInfo();
                installInfo.setKey("发动机燃料流量(L/h)");
                installInfo.setValue(mInstallationInfo.getEngineFuelFlow());
                installInfo.setState(mInstallationInfo.getEngineFuelFlag());
                installInfoList.add(installInfo);
            }
            if(StringUtil.isNotEmpty(detectionInfoBean.getMilStatus())){
                installInfo = new TempInfo();
                installInfo.setKey("故障指示灯状态");
                installInfo.setValue(mInstallationInfo.getMilStatus());
                installInfo.setState(mInstallationInfo.getMilStatusFlag());
                installInfoList.add(installInfo);
            }
            if(StringUtil.isNotEmpty(detectionInfoBean.getEngineTorquePercent())){
                installInfo = new TempInfo();
                installInfo.setKey("发动机扭矩百分比(%)");
                installInfo.setValue(mInstallationInfo.getEngineTorquePercent());
                installInfo.setState(mInstallationInfo.getEngineTorqueFlag());
                installInfoList.add(installInfo);
            }
            if(StringUtil.isNotEmpty(detectionInfoBean.getAirPressure())){
                installInfo = new TempInfo();
                installInfo.setKey("大气压力(kPa)");
                installInfo.setValue(mInstallationInfo.getAirPressure());
                installInfo.setState(mInstallationInfo.getAirPressureFlag());
                installInfoList.add(installInfo);
            }
            if(StringUtil.isNotEmpty(detectionInfoBean.getObdProtocol())){
                installInfo = new TempInfo();
                installInfo.setKey("J1939协议");
                // Only the exact string "2" shows the yes label; any other code, including null,
                // shows no, since "2".equals(null) is false.
                installInfo.setValue("2".equals(mInstallationInfo.getObdProtocol()) ? "有" : "否");
                installInfo.setState(mInstallationInfo.getObdProtocolFlag());
                installInfoList.add(installInfo);
            }
            if(StringUtil.isNotEmpty(detectionInfoBean.getOilSenseVolume())){
                installInfo = new TempInfo();
                installInfo.setKey("油感油量(L)");
                installInfo.setValue(mInstallationInfo.getOilSenseVolume());
                installInfo.setState(mInstallationInfo.getOilSenseVolumeFlag());
                installInfoList.add(installInfo);
            }
            if(StringUtil.isNotEmpty(detectionInfoBean.getTempSenseTemp())){
                installInfo = new TempInfo();
                installInfo.setKey("温感温度(°C)");
                installInfo.setValue(mInstallationInfo.getTempSenseTemp());
                installInfo.setState(mInstallationInfo.getTempSenseTempFlag());
                installInfoList.add(installInfo);
            }
            if(StringUtil.isNotEmpty(detectionInfoBean.getAccMileage())){
                installInfo = new TempInfo();
                installInfo.setKey("累计里程(km)");
                installInfo.setValue(mInstallationInfo.getAccMileage());
                installInfo.setState(mInstallationInfo.getAccMileageFlag());
                installInfoList.add(installInfo);
            }
            if(StringUtil.isNotEmpty(detectionInfoBean.getAccFuelConsumption())){
                installInfo = new TempInfo();
                installInfo.setKey("累计油耗(L)");
                installInfo.setValue(mInstallationInfo.getAccFuelConsumption());
                installInfo.setState(mInstallationInfo.getAccFuelConsumptionFlag());
                installInfoList.add(installInfo);
            }
            if(StringUtil.isNotEmpty(detectionInfoBean.getAccelerator())){
                installInfo = new TempInfo();
                installInfo.setKey("油门踏板(%)");
                installInfo.setValue(mInstallationInfo.getAccelerator());
                installInfo.setState(mInstallationInfo.getAcceleratorFlag());
                installInfoList.add(installInfo);
            }
            if(StringUtil.isNotEmpty(detectionInfoBean.getTorqueModel())){
                installInfo = new TempInfo();
                installInfo.setKey("发动机扭矩模式");

                String value;
                // Codes "0" to "3" map to the four mode labels. Any other code, including an empty
                // string or none, maps to the invalid label.
                switch (String.valueOf(mInstallationInfo.getTorqueModel())) {
                    case "0":
                        value = "超速失效";
                        break;
                    case "1":
                        value = "转速控制";
                        break;
                    case "2":
                        value = "扭矩控制";
                        break;
                    case "3":
                        value = "转速/扭矩控制";
                        break;
                    default:
                        value = "无效";
                        break;
                }
                // This row is built with no setState call, so its state stays at the default 0.
                installInfo.setValue(value);
                installInfoList.add(installInfo);

            }
            if(StringUtil.isNotEmpty(detectionInfoBean.getUreaTankTemp())){
                installInfo = new TempInfo();
                installInfo.setKey("尿素箱温度(℃)");
                installInfo.setValue(mInstallationInfo.getUreaTankTemp());
                installInfo.setState(mInstallationInfo.getUreaTankTempFlag());
                installInfoList.add(installInfo);
            }
            if(StringUtil.isNotEmpty(detectionInfoBean.getUreaInjection())){
                installInfo = new TempInfo();
                installInfo.setKey("实际尿素喷射量(ml/h)");
                installInfo.setValue(mInstallationInfo.getUreaInjection());
                installInfo.setState(mInstallationInfo.getUreaInjectionFlag());
                installInfoList.add(installInfo);
            }
            if(StringUtil.isNotEmpty(detectionInfoBean.getUreaConsumption())){
                installInfo = new TempInfo();
                installInfo.setKey("累计尿素消耗(g)");
                installInfo.setValue(mInstallationInfo.getUreaConsumption());
                installInfo.setState(mInstallationInfo.getUreaConsumptionFlag());
                installInfoList.add(installInfo);
            }
            if(StringUtil.isNotEmpty(detectionInfoBean.getDpfExhaustTemp())){
                installInfo = new TempInfo();
                installInfo.setKey("DPF排气温度(℃)");
                installInfo.setValue(mInstallationInfo.getDpfExhaustTemp());
                installInfo.setState(mInstallationInfo.getDpfExhaustTempFlag());
                installInfoList.add(installInfo);
            }

            if(StringUtil.isNotEmpty(detectionInfoBean.getInstantaneousFuelConsumption())){
                installInfo = new TempInfo();
                installInfo.setKey("瞬时油耗(Km/L)");
                installInfo.setValue(mInstallationInfo.getInstantaneousFuelConsumption());
                installInfo.setState(mInstallationInfo.getInstantaneousFuelConsumptionFlag());
                installInfoList.add(installInfo);
            }
            if(StringUtil.isNotEmpty(detectionInfoBean.getEngineWorkTime())){
                installInfo = new TempInfo();
                installInfo.setKey("发动机总运行时间(h)");
                installInfo.setValue(mInstallationInfo.getEngineWorkTime());
                installInfo.setState(mInstallationInfo.getEngineWorkTimeFlag());
                installInfoList.add(installInfo);
            }

        }
        // Called even when the list is empty, because this step also sets the overall result icon.
        updateInstallLayout(installInfoList);

        //图片数据
        List<InstallationInfo.Image> imageList = mInstallationInfo.getImgList();
        // No photos leaves the adapter empty, so only the header and footer show; nothing after
        // this line is skipped.
        if (imageList == null || imageList.size() < 1) {
            return;
        }
        // Replaces the adapter data and refreshes the grid, and the click listener reads its
        // positions from this same list.
        mAdapter.setNewData(imageList);
    }


    /**
     * Adds one key-value row per entry to the device detail container, keeping list order. A null
     * list adds nothing; entries with null values show empty text.
     */
    private void updateDetailLayout(List<TempInfo> detailInfoList) {
        if (detailInfoList == null) {
            return;
        }
        for (TempInfo info : detailInfoList) {
            // A fresh row view is inflated for each entry because each view can only have one
            // parent.
            View detailItemView = LayoutInflater.from(mContext).inflate(R.layout.lv_item_device_info_detail, null);
            TextView tvKey = detailItemView.findViewById(R.id.tvKey);
            TextView tvValue = detailItemView.findViewById(R.id.tvValue);

            tvKey.setText(info.getKey());
            tvValue.setText(info.getValue());
            llDeviceDetail.addView(detailItemView, LINEAR_LAYOUT_PARAMS_HEIGHT_WRAP);
        }
    }

    /**
     * Same row layout as the device details, appended to the oil container that updateLayout has
     * just made visible.
     */
    private void updateOilConfigLayout(List<TempInfo> oilConfigList) {
        if (oilConfigList == null) {
            return;
        }

        for (TempInfo info : oilConfigList) {
            View detailItemView = LayoutInflater.from(mContext).inflate(R.layout.lv_item_device_info_detail, null);
            TextView tvKey = detailItemView.findViewById(R.id.tvKey);
            TextView tvValue = detailItemView.findViewById(R.id.tvValue);

            tvKey.setText(info.getKey());
            tvValue.setText(info.getValue());
            llInstallOil.addView(detailItemView, LINEAR_LAYOUT_PARAMS_HEIGHT_WRAP);
        }
    }

    /**
     * Same row layout again, appended to the temperature container; an empty list leaves the
     * visible container with no rows.
     */
    private void updateTempSenseConfigLayout(List<TempInfo> tempSenseConfigList) {
        if (tempSenseConfigList == null) {
            return;
        }
        for (TempInfo info : tempSenseConfigList) {
            View detailItemView = LayoutInflater.from(mContext).inflate(R.layout.lv_item_device_info_detail, null);
            TextView tvKey = detailItemView.findViewById(R.id.tvKey);
            TextView tvValue = detailItemView.findViewById(R.id.tvValue);

            tvKey.setText(info.getKey());
            tvValue.setText(info.getValue());
            llInstallTempSense.addView(detailItemView, LINEAR_LAYOUT_PARAMS_HEIGHT_WRAP);

        }
    }

    /**
     * Sets the overall result icon, then adds one detection row per entry to the state container.
     * It picks the row layout by matching the key text against the labels set in updateLayout, so
     * renaming one of those labels sends its row to the generic layout.
     */
    private void updateInstallLayout(List<TempInfo> installInfoList) {
        if (installInfoList == null) {
            return;
        }

        // Record state 0 shows the success icon; every other value shows the failed icon.
        if(mInstallationInfo.getState() == 0){
            ivInstallResult.setImageResource(R.mipmap.install_success);
        }else{
            ivInstallResult.setImageResource(R.mipmap.install_failed);
        }

        // Position, VIN and fault-lamp rows each use their own layout; every other key uses the
        // generic layout with a key, value and state.
        for (TempInfo info : installInfoList) {
            if ("定位".equals(info.getKey())) {
                View detailItemView = LayoutInflater.from(mContext).inflate(R.layout.lv_item_installation_info_detail_position, null);
                TextView tvKey = detailItemView.findViewById(R.id.tvKey);
                TextView tvValue = detailItemView.findViewById(R.id.tvValue);
                TextView tvState = detailItemView.findViewById(R.id.tvState);

                tvKey.setText(info.getKey());
                tvValue.setText(info.getValue());
                if (info.getState() == STATE_SUCCESS) {
                    tvState.setText("已通过");
                    tvState.setTextColor(0xFF0269D2);
                } else {
                    tvState.setText("未通过");
                    tvState.setTextColor(0xFFFF3A00);
                }
                llInstallState.addView(detailItemView, LINEAR_LAYOUT_PARAMS_HEIGHT_WRAP);
            } else if ("VIN配置".equals(info.getKey())) {
                View detailItemView = LayoutInflater.from(mContext).inflate(R.layout.lv_item_installation_info_detail_vin, null);
                TextView tvKey = detailItemView.findViewById(R.id.tvKey);
                TextView tvValue = detailItemView.findViewById(R.id.tvValue);
                TextView tvState = detailItemView.findViewById(R.id.tvState);

                tvKey.setText(info.getKey());
                tvValue.setText(info.getValue());

                if (info.getState() == STATE_SUCCESS) {
                    tvState.setText("已通过");
                    tvState.setTextColor(0xFF0269D2);
                } else {
                    tvState.setText("未通过");
                    tvState.setTextColor(0xFFFF3A00);
                }
                llInstallState.addView(detailItemView, LINEAR_LAYOUT_PARAMS_HEIGHT_WRAP);
            } else if ("故障指示灯状态".equals(info.getKey())) {
                View detailItemView = LayoutInflater.from(mContext).inflate(R.layout.lv_item_installation_info_detail_light, null);
                TextView tvKey = detailItemView.findViewById(R.id.tvKey);
                TextView tvValue = detailItemView.findViewById(R.id.tvValue);
                TextView tvState = detailItemView.findViewById(R.id.tvState);

                tvKey.setText(info.getKey());
                // The fault-lamp value is a code, not display text: "0" is unlit, "1" is lit, any
                // other non-empty code is invalid, and an empty or missing value shows "- -".
                if (StringUtil.isNotEmpty(info.getValue())) {
                    if ("0".equals(info.getValue())) {
                        tvValue.setText("未点亮");
                        tvValue.setTextColor(Color.parseColor("#333333"));
                    } else if ("1".equals(info.getValue())) {
                        tvValue.setText("点亮");
                        tvValue.setTextColor(Color.parseColor("#FF3A00"));
                    } else {
                        tvValue.setText("无效");
                        tvValue.setTextColor(Color.parseColor("#0269D2"));
                    }
                } else {
                    tvValue.setText("- -");
                }

                // Each branch uses the same pass rule: only STATE_SUCCESS shows the passed text
                // and colour.
                if (info.getState() == STATE_SUCCESS) {
                    tvState.setText("已通过");
                    tvState.setTextColor(0xFF0269D2);
                } else {
                    tvState.setText("未通过");
                    tvState.setTextColor(0xFFFF3A00);
                }
                llInstallState.addView(detailItemView, LINEAR_LAYOUT_PARAMS_HEIGHT_WRAP);
            } else {
                View detailItemView = LayoutInflater.from(mContext).inflate(R.layout.lv_item_installation_info_detail, null);
                TextView tvKey = detailItemView.findViewById(R.id.tvKey);
                TextView tvValue = detailItemView.findViewById(R.id.tvValue);
                TextView tvState = detailItemView.findViewById(R.id.tvState);

                tvKey.setText(info.getKey());
                tvValue.setText(info.getValue());
                if (info.getState() == STATE_SUCCESS) {
                    tvState.setText("已通过");
                    tvState.setTextColor(0xFF0269D2);
                } else {
                    tvState.setText("未通过");
                    tvState.setTextColor(0xFFFF3A00);
                }
                llInstallState.addView(detailItemView, LINEAR_LAYOUT_PARAMS_HEIGHT_WRAP);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class runs first, then ButterKnife fills the @BindView fields and wires the
        // @OnClick handler from the content view.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The title bar's left icon closes the screen without saving anything, since the screen only
     * displays data.
     */
    @OnClick(R.id.ivTitleLeft)
    public void onViewClicked() {

        finish();

    }

    /**
     * Binds each photo of the record to one grid cell using item_image_info; its data list is the
     * one the click listener and updateLayout read.
     */
    private class InstallationDetailAdapter extends BaseQuickAdapter<InstallationInfo.Image, BaseViewHolder> {
        public InstallationDetailAdapter() {
            super(R.layout.item_image_info);
        }

        @Override
        protected void convert(BaseViewHolder helper, InstallationInfo.Image item) {
            ImageView ivDevice = helper.getView(R.id.ivDevice);
            // Loads with the same memory-saving pixel format as the preview dialog, so many grid
            // cells cost half the bitmap memory.
            ImageManager.getInstance().displayImageNoMomeryCache(item.getImgPath(), ivDevice, Bitmap.Config.RGB_565);
            // The cell caption comes from the photo's code, the same lookup the preview dialog
            // uses for its label.
            helper.setText(R.id.tvDevice, RecordInfoBusinessUtils.getImageText(item.getCode()));
        }
    }


    /**
     * 一行键值及其检测状态
     */
    private class TempInfo {
        /**
         * Label shown as the row key, also used by updateInstallLayout to choose the row layout.
         */
        private String key;
        private String value;
        private int state;//0：检测合格，1：检测不合格

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Never set means 0, which updateInstallLayout treats as STATE_SUCCESS, so rows built
         * without setState display as passed.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Prints all three fields; for example key "车速", value "0" and state 0 give
         * TempInfo{key='车速', value='0', state=0}.
         */
        @Override
        public String toString() {
            return "TempInfo{" +
                    "key='" + key + '\'' +
                    ", value='" + value + '\'' +
                    ", state=" + state +
                    '}';
        }
    }
}
