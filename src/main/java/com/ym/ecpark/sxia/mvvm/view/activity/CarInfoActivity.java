/*
 * Shows live data for one installed vehicle device, which the launching Intent passes in its
 * "data" extra as an InstallationInfo. getBundle copies that record into the bound CarInfo and
 * fills the read-outs through setCarInfo. It then starts a looping 10-second timer that
 * re-requests the record by ESN and, for OBD devices, refreshes an embedded CarInfoObdFragment on
 * the same tick. Each successful response replaces installationInfo and repaints the views, while
 * the address line is filled later when CarInfoViewModel calls back getAddress. The timer is
 * cancelled in onDestroy.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.api.ApiCarInfo;
import com.ym.ecpark.sxia.commons.http.SXApiRequest;
import com.ym.ecpark.sxia.commons.timer.handler.HandlerTaskTimer;
import com.ym.ecpark.sxia.commons.timer.interfaces.Action;
import com.ym.ecpark.sxia.commons.utils.StringUtil;
import com.ym.ecpark.sxia.commons.utils.ToastUtil;
import com.ym.ecpark.sxia.databinding.ActivityCarDataBinding;
import com.ym.ecpark.sxia.mvvm.model.InstallationInfo;
import com.ym.ecpark.sxia.mvvm.view.activity.model.CarInfo;
import com.ym.ecpark.sxia.mvvm.view.fragment.CarInfoObdFragment;
import com.ym.ecpark.sxia.mvvm.viewmodel.CarInfoViewModel;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarInfoActivity extends BaseActivity implements CarInfoViewModel.GeoCoderCallback {

    @BindView(R.id.bar_bg)
    View mBarBg;
    @BindView(R.id.tvTitleCenter)
    TextView titleTv;
    @BindView(R.id.tvTitleRight)
    TextView mTopRightBtn;
    /**
     * Created in initDataBinding and then used by init and setCarInfo, which write to its views
     * directly, so initDataBinding has to run before either of them.
     */
    private ActivityCarDataBinding carDataBinding;
    /**
     * Bound model behind the layout; it holds the ESN, the plate number (stored through setVinNum)
     * and the geocoded address.
     */
    private CarInfo carInfo;

    /**
     * Latest device record. getBundle sets it from the Intent and each successful poll replaces
     * it, so setCarInfo reads whichever record arrived last.
     */
    private InstallationInfo installationInfo;

    /**
     * Builder for the repeating poll; it is tagged with TAG and cancelled in onDestroy so the loop
     * ends with the screen.
     */
    private HandlerTaskTimer.Builder requestInfoTimer;

    private static final String TAG = "CarInfoActivity";

    private CarInfoViewModel carInfoViewModel;

    /**
     * Created only for vehicle type 2 (OBD device) and null otherwise, which is why the timer and
     * onResume check it before calling update.
     */
    private CarInfoObdFragment carInfoObdFragment;

    @Override
    protected void initDataBinding() {
        carDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_data);
    }

    @Override
    protected void init() {
        setStatusHeight(mBarBg);

        mTopRightBtn.setText("终端配置");

        titleTv.setText("车辆数据");
        carInfo = new CarInfo();

        carInfoViewModel = new CarInfoViewModel(this);

        requestInfoTimer = HandlerTaskTimer.getInstance().newBuilder();

        // getBundle writes into carInfo and starts requestInfoTimer, so both must already exist
        // here.
        getBundle();

        // Bound after getBundle, so the layout first receives a carInfo that already carries the
        // ESN and plate number.
        carDataBinding.setCarInfo(carInfo);
        carDataBinding.setViewmodel(carInfoViewModel);

        //2：OBD设备
        if (2 == installationInfo.getVehicleType()) {
            initFragment();
        }
    }

    private void initFragment() {
        carInfoObdFragment = new CarInfoObdFragment();
        Bundle bundle = new Bundle();
        // The fragment reads the device ESN from its arguments under the key "esn".
        bundle.putString("esn", installationInfo.getEsn());
        carInfoObdFragment.setArguments(bundle);

        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved, at the cost of losing the change if that state is later restored.
        getSupportFragmentManager().beginTransaction().
                replace(R.id.flActCarDeviceContent, carInfoObdFragment).commitAllowingStateLoss();
    }

    private void getBundle() {
        // Without extras, installationInfo stays null, nothing is painted and no polling timer
        // starts.
        if (getIntent().getExtras() != null) {
            installationInfo = (InstallationInfo) getIntent().getExtras().getSerializable("data");
            carInfo.setEsn(installationInfo.getEsn());
            // The plate number goes into the VIN slot of CarInfo; the VIN read-out itself is
            // filled from getVin in setCarInfo.
            carInfo.setVinNum(installationInfo.getPlateNumber());

            // The "终端配置" button, which opens DeviceConfActivity, is shown only for OBD devices
            // (type 2).
            if (2 == installationInfo.getVehicleType()) {
                mTopRightBtn.setVisibility(View.VISIBLE);
            } else {
                mTopRightBtn.setVisibility(View.GONE);
            }

            // Paints the Intent's record straight away instead of waiting for the first timer
            // tick.
            setCarInfo();
            // Repeats every 10 seconds until onDestroy cancels it; each tick issues one network
            // request and, when the OBD panel exists, refreshes it as well.
            requestInfoTimer.period(10, TimeUnit.SECONDS).loopExecute().tag(TAG).accept(new Action() {
                @Override
                public void run() throws Exception {
                    requestCarInfo();

                    if (carInfoObdFragment != null) {
                        carInfoObdFragment.update();
                    }
                }
            }).start();
        }
    }

    //请求设备信息
    private void requestCarInfo() {
        // A progress dialog appears on every poll and is dismissed in both callbacks, so one shows
        // up on every tick.
        showProgressDialog();
        ApiCarInfo api = SXApiRequest.getInstance().create(ApiCarInfo.class);
        // Queries by the ESN of the current record; a successful response replaces that record,
        // and its ESN is then used on the next tick.
        Call<InstallationInfo> call = api.getEsnInfo(installationInfo.getEsn());
        call.enqueue(new Callback<InstallationInfo>() {
            @Override
            public void onResponse(Call<InstallationInfo> call, Response<InstallationInfo> response) {
                dismissProgressDialog();
                // A null body only dismisses the dialog and keeps the previous data, while a body
                // that is not successful shows its msg as a toast.
                if (response.body() != null) {
                    if (response.body().isSuccess()) {
                        installationInfo = response.body();
                        setCarInfo();
                    } else {
                        ToastUtil.toastShow(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<InstallationInfo> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the OBD panel each time the screen returns to the foreground, in addition to
        // the timer ticks.
        if (carInfoObdFragment != null) {
            carInfoObdFragment.update();
        }
    }

    private void setCarInfo() {
        // Starts reverse geocoding of this latitude/longitude; the result arrives later through
        // getAddress, which writes it into carInfo.
        LatLng latLng = new LatLng(installationInfo.getLat(), installationInfo.getLng());
        carInfoViewModel.search(latLng, this);
        carDataBinding.tvActCarInfoAirPressure.setText(installationInfo.getAirPressure());
        carDataBinding.tvActCarInfoCoolantTemp.setText(installationInfo.getCoolantTemp());
        carDataBinding.tvActCarInfoEngineFuelFlow.setText(installationInfo.getEngineFuelFlow());
        carDataBinding.tvActCarInfoEngineTorquePercent.setText(installationInfo.getEngineTorquePercent());
        carDataBinding.tvActCarInfoExhaust.setText(installationInfo.getExhaust());
        carDataBinding.tvActCarInfoK.setText(installationInfo.getK());

//        0:未点灯；  1:点灯；2:无效
        if (StringUtil.isNotEmpty(installationInfo.getMilStatus())) {
            if (installationInfo.getMilStatus().equals("0")) {
                carDataBinding.tvActCarInfoMilStatus.setText("未点亮");
                carDataBinding.tvActCarInfoMilStatus.setTextColor(Color.parseColor("#333333"));
            } else if (installationInfo.getMilStatus().equals("1")) {
                carDataBinding.tvActCarInfoMilStatus.setText("点亮");
                carDataBinding.tvActCarInfoMilStatus.setTextColor(Color.parseColor("#FF3A00"));
            } else {
                carDataBinding.tvActCarInfoMilStatus.setText("无效");
                carDataBinding.tvActCarInfoMilStatus.setTextColor(Color.parseColor("#0269D2"));
            }
        } else {
            carDataBinding.tvActCarInfoMilStatus.setText("- -");
        }

        carDataBinding.tvActCarInfoNox.setText(installationInfo.getNox());
        carDataBinding.tvActCarInfoReagent.setText(installationInfo.getReagentAllowance());
        carDataBinding.tvActCarInfoRotate.setText(installationInfo.getRotate());
        carDataBinding.tvActCarInfoSpeed.setText(installationInfo.getSpeed());
        carDataBinding.tvActCarInfoVin.setText(installationInfo.getVin());

        carDataBinding.tvActCarInfoMileage.setText(installationInfo.getAccMileage());
        carDataBinding.tvActCarInfoOilConsumption.setText(installationInfo.getAccFuelConsumption());

        carDataBinding.tvActCarInfoPedal.setText(installationInfo.getAccelerator());
        carDataBinding.tvActCarInfoUrea.setText(installationInfo.getUreaTankTemp());
        carDataBinding.tvActCarInfoUreaSpray.setText(installationInfo.getUreaInjection());
        carDataBinding.tvActCarInfoUreaTotal.setText(installationInfo.getUreaConsumption());
        carDataBinding.tvActCarInfoExhaustTem.setText(installationInfo.getDpfExhaustTemp());

        carDataBinding.tvActCarInfoInstantaneousOil.setText(installationInfo.getInstantaneousFuelConsumption());
        carDataBinding.tvActCarInfoEngineTime.setText(installationInfo.getEngineWorkTime());

        // Torque-control codes "0" to "3" map to their labels, any other non-empty code shows
        // "无效", and an empty one shows "--".
        if (StringUtil.isNotEmpty(installationInfo.getTorqueModel())) {
            switch (installationInfo.getTorqueModel()) {
                case "0":
                    carDataBinding.tvActCarInfoEngineModel.setText("超速失效");
                    break;
                case "1":
                    carDataBinding.tvActCarInfoEngineModel.setText("转速控制");
                    break;
                case "2":
                    carDataBinding.tvActCarInfoEngineModel.setText("扭矩控制");
                    break;
                case "3":
                    carDataBinding.tvActCarInfoEngineModel.setText("转速/扭矩控制");
                    break;
                default:
                    carDataBinding.tvActCarInfoEngineModel.setText("无效");
                    break;
            }
        } else {
            carDataBinding.tvActCarInfoEngineModel.setText("--");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only ScanActivity.REQUEST_CODE with RESULT_OK and non-null data reaches unbindObd. The
        // RESULT_TAG extra may still be null.
        if (resultCode == Activity.RESULT_OK && requestCode == ScanActivity.REQUEST_CODE) {
            if (data != null) {
                String code = data.getStringExtra(ScanActivity.RESULT_TAG);
                if (carInfoViewModel != null) {
                    carInfoViewModel.unbindObd(code);
                }
            }
        }
    }

    @Override
    public void getAddress(String address) {
        carInfo.setAddress(address);
    }

    @OnClick({R.id.tvTitleRight, R.id.ivTitleLeft})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivTitleLeft:
                finish();
                break;

            case R.id.tvTitleRight:
                Intent intent = new Intent(this, DeviceConfActivity.class);
                // Reads installationInfo, so it relies on the record that getBundle loaded.
                intent.putExtra("esn", installationInfo.getEsn());
                // DeviceConfActivity sets RESULT_OK as it is created.
                startActivityForResult(intent, 16);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the 10-second loop so that no further tick is scheduled after the activity is
        // destroyed.
        if (requestInfoTimer != null)
            requestInfoTimer.cancel();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.d("install", "onSaveInstanceState: ");
        // Stores a marker string that onRestoreInstanceState then shows as a toast after the
        // activity is recreated.
        outState.putString("test", "我来了");
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        ToastUtil.toastShow(savedInstanceState == null ? "null" : savedInstanceState.getString("test"));
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to views in the window through
        // CarInfoActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
