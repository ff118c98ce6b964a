/*
 * Runs the install screen's network steps for an InstallActivity: device configuration, VIN
 * checking and matching, device examination, and brand and vehicle-class lookups. Requests show
 * the activity's progress dialog and hide it in their callbacks. Results go either to
 * InstallActivity methods or to the InstallActivity.InstallCallback. checkVinCode chooses one of
 * two paths from InstallCheck's device-config visibility: an okhttp form POST to
 * Global.Bsl.BSL_URL, or an ApiInstall check that chains into matchingVin. InstallCheck is shared
 * state: both paths record VIN input success with setInput, and examine reads its installation
 * info.
 */
package com.ym.ecpark.sxia.mvvm.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.ym.ecpark.sxia.api.ApiInstall;
import com.ym.ecpark.sxia.commons.Global;
import com.ym.ecpark.sxia.commons.http.SXApiRequest;
import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;
import com.ym.ecpark.sxia.commons.utils.JsonUtil;
import com.ym.ecpark.sxia.commons.utils.StringUtil;
import com.ym.ecpark.sxia.commons.utils.ThreadManager;
import com.ym.ecpark.sxia.commons.utils.ToastUtil;
import com.ym.ecpark.sxia.commons.utils.YmDialogBuilder;
import com.ym.ecpark.sxia.commons.view.DeviceUnbindDialog;
import com.ym.ecpark.sxia.mvvm.model.CarBrandInfo;
import com.ym.ecpark.sxia.mvvm.model.InstallationInfo;
import com.ym.ecpark.sxia.mvvm.model.VehicleClassInfo;
import com.ym.ecpark.sxia.mvvm.view.activity.DeviceConfActivity;
import com.ym.ecpark.sxia.mvvm.view.activity.InstallActivity;
import com.ym.ecpark.sxia.mvvm.view.activity.model.InstallCheck;

import java.io.IOException;
import java.io.Serializable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstallViewModel {
    private Activity curAct;
    private InstallCheck installCheck;
    private InstallActivity.InstallCallback installCallback;


    /**
     * Every method casts the activity to InstallActivity, so that is the type it must be.
     */
    public InstallViewModel(Activity activity, InstallActivity.InstallCallback installCallback, InstallCheck installCheck) {
        this.curAct = activity;
        this.installCheck = installCheck;
        this.installCallback = installCallback;
    }

    /**
     * 跳转配置
     */
    public void turnConf() {
        if (this.curAct == null) {
            return;
        }

        Intent intent = new Intent(this.curAct, DeviceConfActivity.class);
        // The device esn goes along as an extra. The result comes back to the activity's
        // onActivityResult with request code 16.
        intent.putExtra("esn", ((InstallActivity) this.curAct).getEsn());
        this.curAct.startActivityForResult(intent, 16);
    }

    /**
     * vincode简单校验
     */
    public void checkVinCode() {
        if (this.curAct == null) {
            return;
        }
        ((InstallActivity) this.curAct).showProgressDialog();
        int confVisible = this.installCheck.getDeviceConfVisible();

        // When the device-config row is not visible, the VIN is sent as a command through the
        // okhttp form POST. Otherwise it is validated and then matched through ApiInstall.
        if (confVisible != View.VISIBLE) {

            if (this.curAct == null) {
                return;
            }

            // The command is BSL_COMMAND, then the VIN, then ">".
            String commandMsg = Global.Bsl.BSL_COMMAND + ((InstallActivity) this.curAct).getVin() + ">";

            String token = "";

            RequestBody formBody;

            try {
                // token stays empty unless both the callback and the installation info exist.
                if (this.installCallback != null && this.installCheck.getInstallationInfo() != null) {
                    token = this.installCheck.getInstallationInfo().getBsjToken();
                }
                formBody = new FormBody.Builder()
                        .add("userKey", Global.Bsl.BSL_USER_KEY)
                        .add("localNos", ((InstallActivity) this.curAct).getEsn())
                        .add("commandMsg", commandMsg)
                        .add("token", token)
                        .build();
            } catch (Exception e) {
                // This runs if building the full form throws, for example when the token or esn is
                // null. Only userKey and localNos are posted then, with no command and no token.
                formBody = new FormBody.Builder()
                        .add("userKey", Global.Bsl.BSL_USER_KEY)
                        .add("localNos", ((InstallActivity) this.curAct).getEsn())
                        .build();
            }

            OkHttpClient client = new OkHttpClient();

            Request request = new Request.Builder()
                    .url(Global.Bsl.BSL_URL)
                    .post(formBody)
                    .build();

            okhttp3.Call call = client.newCall(request);

            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    ((InstallActivity) curAct).dismissProgressDialog();
                    ToastUtil.toastShow("vin码校验失败");
                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                    if (response.body() != null) {
                        String reply = response.body().string();

                        if (StringUtil.isNotEmpty(reply)) {
                            Log.d(InstallViewModel.class.getSimpleName(), reply);

                            try {
                                BsjBean bsjBean = JsonUtil.fromJson(reply, BsjBean.class);
                                // A reply that parses to code 0 counts as success and marks
                                // InstallCheck input as done. Any other code, or a parse error,
                                // shows the failure toast instead.
                                if (bsjBean.code == 0) {
                                    ToastUtil.toastShow("指令下发成功");
                                    installCheck.setInput(true);
                                } else {
                                    ToastUtil.toastShow("指令下发失败");
                                }
                            } catch (Exception e) {
                                ToastUtil.toastShow("指令下发失败");
                            }

                        }

                        // okhttp runs onResponse off the main thread, so the dismiss is posted to
                        // the UI thread. It happens only when the body is not null.
                        ThreadManager.post(ThreadManager.THREAD_UI, new Runnable() {
                            @Override
                            public void run() {
                                ((InstallActivity) curAct).dismissProgressDialog();
                            }
                        });
                    }
                }
            });
            // Returns so the ApiInstall path below does not also run.
            return;
        }

        String vinString = ((InstallActivity) this.curAct).getVin();
        // An empty VIN stops here, after the progress dialog is hidden.
        if (TextUtils.isEmpty(vinString)) {
            ((InstallActivity) this.curAct).dismissProgressDialog();
            ToastUtil.toastShow("请先输入vin");
            return;
        }

        ApiInstall apiInstance = SXApiRequest.getInstance()
                .create(ApiInstall.class);
        Call<BaseResponse> call = apiInstance.checkVinCode(((InstallActivity) this.curAct).getVin());
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // A null response or a null activity returns before the dialog is dismissed.
                if (null == response || curAct == null) {
                    return;
                }
                ((InstallActivity) curAct).dismissProgressDialog();
                if (null != response.body()) {
                    if (response.body().isSuccess()) {
                        // Only a successful check moves on to matchingVin, which shows its own
                        // progress dialog.
                        matchingVin();
                    } else {
                        // The server's message is preferred. A generic failure text is shown when
                        // that message is empty.
                        if (StringUtil.isNotEmpty(response.body().getMsg())) {
                            ToastUtil.toastShow(response.body().getMsg());
                        } else {
                            ToastUtil.toastShow("vin码校验失败");
                        }
                    }
                } else {
                    ToastUtil.toastShow("vin码校验失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                ToastUtil.toastShow(t.getMessage());
                ((InstallActivity) curAct).dismissProgressDialog();
            }
        });
    }

    /**
     * 车架号、车牌号、识别码匹配
     */
    private void matchingVin() {
        if (this.curAct == null) {
            return;
        }
        ((InstallActivity) this.curAct).showProgressDialog();

        ApiInstall apiInstance = SXApiRequest.getInstance()
                .create(ApiInstall.class);

        // esn and VIN are packed into one body under the ApiInstall.PARAMS_CHECK_VIN keys.
        String params = SXApiRequest.createRequestBody(
                ApiInstall.PARAMS_CHECK_VIN,
                ((InstallActivity) this.curAct).getEsn(),
                ((InstallActivity) this.curAct).getVin());

        Call<BaseResponse> call = apiInstance.checkVin(params);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (null == response) {
                    return;
                }

                ((InstallActivity) curAct).dismissProgressDialog();

                // Success sets input to true and makes the activity show the VIN running state.
                // Any other outcome sets input to false, so a later failed match clears an earlier
                // success.
                if (null != response.body() && response.body().isSuccess()) {
                    installCheck.setInput(true);
                    ((InstallActivity) curAct).showVinRunning();
                } else {
                    installCheck.setInput(false);
                    if (null != response.body()) {
                        ToastUtil.toastShow(response.body().getMsg());
                    } else {
                        // When there is no body to take a message from, a fixed retry hint is
                        // shown.
                        ToastUtil.toastShow("配置失败，请重新尝试");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                ToastUtil.toastShow(t.getMessage());
                ((InstallActivity) curAct).dismissProgressDialog();
            }
        });
    }

    /**
     * 检查设备状态
     */
    public void examine() {
        if (this.curAct == null) {
            return;
        }
        ((InstallActivity) this.curAct).showProgressDialog();
        ApiInstall apiInstance = SXApiRequest.getInstance()
                .create(ApiInstall.class);

        // The esn and plate number come from InstallCheck's installation info, which must already
        // be set, and are sent with the smoke-sensor flag.
        Call<InstallationInfo> call = apiInstance.examine(
                installCheck.getInstallationInfo().getEsn(),
                installCheck.getInstallationInfo().getPlateNumber(),
                installCheck.getIsInstallSmokeSensor());

        call.enqueue(new Callback<InstallationInfo>() {
            @Override
            public void onResponse(Call<InstallationInfo> call, Response<InstallationInfo> response) {
                if (null == response || curAct == null) {
                    return;
                }

                ((InstallActivity) curAct).dismissProgressDialog();

                // On success, the whole InstallationInfo body goes to the callback. A failed body
                // shows its message, and a null body shows nothing.
                if (null != response.body() && response.body().isSuccess()) {
                    installCallback.examine(response.body());
                } else {
                    if (null != response.body()) {
                        ToastUtil.toastShow(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<InstallationInfo> call, Throwable t) {
                ((InstallActivity) curAct).dismissProgressDialog();
                ToastUtil.toastShow(t.getMessage());
            }
        });
    }

    /**
     * 车辆信息：获取品牌
     *
     * @param brandName 品牌名
     */
    public void getCarBrand(final String brandName, final int model) {
        ApiInstall apiInstance = SXApiRequest.getInstance().create(ApiInstall.class);
        // No progress dialog is used here. brandName is the body's single value, under the key
        // "brandName".
        String params = SXApiRequest.createRequestBody(new String[]{"brandName"}, brandName);
        Call<CarBrandInfo> call = apiInstance.getCarBrand(params);
        call.enqueue(new Callback<CarBrandInfo>() {
            @Override
            public void onResponse(Call<CarBrandInfo> call, Response<CarBrandInfo> response) {
                if (null == response || curAct == null) {
                    return;
                }

                // model is passed through unchanged, together with the query text that produced
                // the list.
                if (null != response.body() && response.body().isSuccess()) {
                    ((InstallActivity) curAct).initSearchBrandSpinner(brandName, response.body(), model);
                } else {
                    if (null != response.body()) {
                        ToastUtil.toastShow(response.body().getMsg());
                    } else {
                        // Falls back to the HTTP status message when there is no body.
                        ToastUtil.toastShow(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CarBrandInfo> call, Throwable t) {
                ToastUtil.toastShow(t.getMessage());
            }
        });
    }

    /**
     * 车辆信息：获取车系
     *
     * @param vehicleBrand 品牌名
     */
    public void getVehicleClass(final String vehicleBrand, final int model) {

        ApiInstall apiInstance = SXApiRequest.getInstance().create(ApiInstall.class);

        // The brand value is sent under the key "vehicleClass".
        String params = SXApiRequest.createRequestBody(new String[]{"vehicleClass"}, vehicleBrand);

        Call<VehicleClassInfo> call = apiInstance.getVehicleClass(params);

        call.enqueue(new Callback<VehicleClassInfo>() {
            @Override
            public void onResponse(Call<VehicleClassInfo> call, Response<VehicleClassInfo> response) {
                if (null == response || curAct == null) {
                    return;
                }

                // As with brands, the query value and model are passed back unchanged, so the
                // activity knows which spinner to fill.
                if (null != response.body() && response.body().isSuccess()) {
                    ((InstallActivity) curAct).initCarClassSpinner(vehicleBrand, response.body(), model);
                } else {
                    if (null != response.body()) {
                        ToastUtil.toastShow(response.body().getMsg());
                    } else {
                        ToastUtil.toastShow(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<VehicleClassInfo> call, Throwable t) {
                ToastUtil.toastShow(t.getMessage());
            }
        });
    }

    /**
     * 安装
     */
    public void install() {
        // The callback given to the constructor must not be null when this runs.
        this.installCallback.install();
    }

    public void unbindDialog() {
        if (this.curAct == null) {
            return;
        }

        DeviceUnbindDialog deviceUnbindDialog = new DeviceUnbindDialog(this.curAct, 1);
        // Same unbind dialog as on the add-info page, but with a corner radius of 16. Outside
        // touches do not dismiss it.
        YmDialogBuilder.builder(this.curAct).seOutSideTouchDismiss(false)
                .setDialogComponent(deviceUnbindDialog)
                .setRoundRadius(16)
                .create().show();
    }

    /**
     * Shape of the okhttp reply parsed in checkVinCode; only code is read.
     */
    private class BsjBean implements Serializable {
        public int code;
        public String msg;
        public String data;
    }
}
