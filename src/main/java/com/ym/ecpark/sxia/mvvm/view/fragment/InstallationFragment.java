/*
 * Runs the device-installation flow that starts from an ESN. The ESN is typed or filled in from
 * the scanner, requestCarInfo fetches its InstallationInfo, and the record's state picks a dialog
 * or a follow-up page. A new install goes through plate entry (typed, or read from a camera or
 * album photo), checkPlateNo, DeviceInstallDialog, turnInstall (bindCar) and getAuthToPage(0)
 * before InstallActivity opens. installationInfo is the shared record: requestCarInfo sets it and
 * turnInstall replaces it, and the later steps read it, so a successful requestCarInfo must come
 * first. deviceBindDialog is the target that photo results write the recognised plate into.
 */
package com.ym.ecpark.sxia.mvvm.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.easypermission.EasyPermission;
import com.easypermission.GrantResult;
import com.easypermission.PermissionRequestListener;
import com.theartofdev.edmodo.cropper.CropImage;
import com.nornelio.TypeEnum;
import com.ym.ecpark.common.log.utils.LogUtil;
import com.ym.ecpark.sxia.BuildConfig;
import com.ym.ecpark.sxia.InstallRequestProxyImpl;
import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.api.ApiInstall;
import com.ym.ecpark.sxia.commons.http.FileUpload;
import com.ym.ecpark.sxia.commons.http.SXApiRequest;
import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;
import com.ym.ecpark.sxia.commons.utils.DialogUtil;
import com.ym.ecpark.sxia.commons.utils.FilePathUtils;
import com.ym.ecpark.sxia.commons.utils.StringUtil;
import com.ym.ecpark.sxia.commons.utils.ToastUtil;
import com.ym.ecpark.sxia.commons.utils.YmDialogBuilder;
import com.ym.ecpark.sxia.commons.view.DeviceBindDialog;
import com.ym.ecpark.sxia.commons.view.DeviceDialog;
import com.ym.ecpark.sxia.commons.view.DeviceFailDialog;
import com.ym.ecpark.sxia.commons.view.DeviceInstallDialog;
import com.ym.ecpark.sxia.mvvm.model.CarNumResponse;
import com.ym.ecpark.sxia.mvvm.model.InstallAuthBean;
import com.ym.ecpark.sxia.mvvm.model.InstallationInfo;
import com.ym.ecpark.sxia.mvvm.view.activity.CameraActivity;
import com.ym.ecpark.sxia.mvvm.view.activity.CarInfoActivity;
import com.ym.ecpark.sxia.mvvm.view.activity.InstallActivity;
import com.ym.ecpark.sxia.mvvm.view.activity.InstallAddCarInfoActivity;
import com.ym.ecpark.sxia.mvvm.view.activity.RecordInfoActivity;
import com.ym.ecpark.sxia.mvvm.view.activity.ScanActivity;

import java.io.File;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * showProgressDialog, dismissProgressDialog and mContext are not declared here, so they come from
 * BaseFragment.
 */
public class InstallationFragment extends BaseFragment {

    /**
     * The ESN input. The scan result writes into it, and the query button reads it.
     */
    @BindView(R.id.etFmInstallationEsn)
    EditText mEsnEt;
    /**
     * Request code for the plate camera. It must stay distinct from ScanActivity.REQUEST_CODE and
     * from the CropImage request code, because onActivityResult branches on each separately.
     */
    private final int OCRCode = 2005;

    /**
     * Null until requestCarInfo succeeds. checkPlateNo, turnInstall and getAuthToPage dereference
     * it without a null check.
     */
    private InstallationInfo installationInfo;
    /**
     * Set only by inputPlateNoDialog. While it is null, camera results show a failure toast and
     * album results are dropped.
     */
    private DeviceBindDialog deviceBindDialog;
    /**
     * bsjToken and vehicleType are copied before bindCar runs, so they survive when
     * installationInfo is swapped for the bindCar response.
     */
    private String bsjToken;
    private int vehicleType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_one;
    }

    @OnClick({R.id.ivFmHomeScan, R.id.ivFmInstallationEsnBtn})
    void onClick(View v) {
        // The query button needs a non-empty ESN. A whitespace-only entry still passes because
        // TextUtils.isEmpty does not trim.
        switch (v.getId()) {
            case R.id.ivFmHomeScan:
                openScan();
                break;
            case R.id.ivFmInstallationEsnBtn:
                if (TextUtils.isEmpty(mEsnEt.getText().toString())) {
                    ToastUtil.toastShow("请先输入esn");
                    return;
                }
                requestCarInfo();
                break;
        }
    }

    private void openScan() {
        // The camera permission is requested before the scanner opens, because scanning needs the
        // camera.
        EasyPermission.with(getActivity()).addPermission(Manifest.permission.CAMERA).request(new PermissionRequestListener() {
            @Override
            public void onGrant(Map<String, GrantResult> result) {
                // The scanner opens only when CAMERA maps to GRANT. Any other outcome, including
                // onCancel, leaves the screen unchanged with no message.
                if (result.get(Manifest.permission.CAMERA) != null &&
                        result.get(Manifest.permission.CAMERA) == GrantResult.GRANT) {
                    Intent intent = new Intent(getActivity(), ScanActivity.class);
                    startActivityForResult(intent, ScanActivity.REQUEST_CODE);
                }
            }

            @Override
            public void onCancel(String permission) {

            }
        });
    }

    private void requestCarInfo() {
        // The progress dialog opened here is dismissed in both onSuccess and onFail.
        showProgressDialog();
        InstallRequestProxyImpl.getInstance().requestCarInfo(mEsnEt.getText().toString(), new InstallRequestProxyImpl.CallbackHasPragram<InstallationInfo>() {
            @Override
            public void onSuccess(InstallationInfo paragram) {
                dismissProgressDialog();
                installationInfo = paragram;
                // A null record only dismisses the progress dialog. Nothing else is shown.
                if (installationInfo != null) {
                    // Maps the server state to a step. For example, state 5 calls
                    // getAuthToPage(4), which opens InstallAddCarInfoActivity, and state 7 calls
                    // getAuthToPage(6), which opens RecordInfoActivity. An unlisted state such as
                    // 9 toasts the record's msg.
                    switch (installationInfo.getState()) {
                        case 0:
                            checkEsn(installationInfo);
                            break;
                        case 1:
                            unInstallDialog(installationInfo);
                            break;
                        case 2:
                        case 8:
                            turnCarInfo(installationInfo);
                            break;
                        case 3:
                            getAuthToPage(3);
                            break;
                        case 4:
                        case 5:
                            getAuthToPage(4);
                            break;
                        case 6:
                        case 7:
                            getAuthToPage(6);
                            break;
                        default:
                            ToastUtil.toastShow(installationInfo.getMsg());
                            break;
                    }
                }
            }

            @Override
            public void onFail() {
                dismissProgressDialog();
            }
        });
    }

    private void unInstallDialog(InstallationInfo installationInfo) {//提示esn已绑定
        // Shows the record's ESN in DeviceFailDialog.
        DeviceFailDialog content = new DeviceFailDialog(getContext(), installationInfo.getEsn());
        // Outside touches are disabled, so the dialog closes only through its own controls. The
        // other builder dialogs here do the same.
        YmDialogBuilder.builder(getActivity()).seOutSideTouchDismiss(false)
                .setDialogComponent(content).create().show();
    }

    private void turnCarInfo(InstallationInfo installationInfo) {//跳车辆信息页面
        Intent intent = new Intent(getActivity(), CarInfoActivity.class);
        Bundle extras = new Bundle();
        // The whole record goes to CarInfoActivity as a Serializable under the key "data".
        extras.putSerializable("data", installationInfo);
        intent.putExtras(extras);
        getActivity().startActivity(intent);
    }

    private void checkEsn(InstallationInfo installationInfo) {//提示esn是否正确
        // DeviceDialog receives this fragment, which gives it access to the public entry points
        // below.
        DeviceDialog content = new DeviceDialog(getContext(), this, installationInfo);
        YmDialogBuilder.builder(getActivity()).seOutSideTouchDismiss(false)
                .setDialogComponent(content).create().show();
    }

    public void inputPlateNoDialog() {//设备信息dialog
        // The dialog is kept in a field so that onActivityResult can write a recognised plate into
        // its plate EditText.
        deviceBindDialog = new DeviceBindDialog(getContext(), this);
        YmDialogBuilder.builder(getActivity()).seOutSideTouchDismiss(false)
                .setDialogComponent(deviceBindDialog).create().show();
    }

    public void checkPlateNo(String plateNo) {//车牌号校验是否绑定esn
        showProgressDialog();
        ApiInstall apiInstall = SXApiRequest.getInstance().create(ApiInstall.class);
        // Uses the ESN from the record loaded by requestCarInfo, together with the plate the user
        // entered.
        Call<BaseResponse> call = apiInstall.checkPlateNo(installationInfo.getEsn(), plateNo);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response == null) {
                    return;
                }
                dismissProgressDialog();
                if (response.body() != null && response.body().isSuccess()) {
                    // An empty result stores the plate on the record and moves to the install
                    // confirmation. A non-empty result shows the already-bound notice, since the
                    // plate is taken.
                    if (StringUtil.isEmpty(response.body().getResult())) {
                        installationInfo.setPlateNumber(plateNo);
                        showDeviceInstall();
                    } else {
                        showEsnHasBind(plateNo);
                    }

                } else if (response != null) {
                    // Prefers the server's msg and falls back to the HTTP status message when
                    // there is no body.
                    ToastUtil.toastShow(response.body() != null ? response.body().getMsg() : response.message());
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Covers network or parse failures. The toast shows the throwable's message.
                ToastUtil.toastShow(t.getMessage());
                dismissProgressDialog();
            }
        });
    }

    /**
     * 是否重新安装
     */
    private void showDeviceInstall() {
        // The emission stage chosen in DeviceInstallDialog comes back through InstallCallback and
        // starts binding.
        DeviceInstallDialog content = new DeviceInstallDialog(getContext(), installationInfo, new InstallCallback() {
            @Override
            public void onInstall(String emissionStage) {
                turnInstall(emissionStage);
            }
        });
        YmDialogBuilder.builder(getActivity()).seOutSideTouchDismiss(false)
                .setDialogComponent(content).create().show();
    }

    /**
     * 判断下一步跳转
     */
    private void getAuthToPage(int from) {
        // from names the step: 0 after binding, and 3, 4 or 6 from requestCarInfo. The auth result
        // decides which page opens.
        showProgressDialog();
        InstallRequestProxyImpl.getInstance().getAuthToPage(installationInfo.getEsn(), new InstallRequestProxyImpl.CallbackHasPragram<InstallAuthBean>() {
            @Override
            public void onSuccess(InstallAuthBean paragram) {
                dismissProgressDialog();
                // 0 and 3 open InstallActivity, 4 and 5 open InstallAddCarInfoActivity, and 6
                // opens RecordInfoActivity. Any other value only dismisses the progress dialog.
                switch (from) {
                    case 0:
                        toInstallPage(installationInfo, paragram);
                        break;
                    case 3:
                        toInstallPage(installationInfo, paragram);
                        break;
                    case 4:
                    case 5:
                        toAddInfoPage(installationInfo, paragram);
                        break;
                    case 6:
                        toCarInfoPage(installationInfo, paragram);
                        break;
                }
            }

            @Override
            public void onFail() {
                dismissProgressDialog();
            }
        });
    }

    private void showEsnHasBind(String plateNo) {//提示车辆已被其他ESN绑定
        // A notice dialog whose cancel button reads "我知道了" in main_blue. The OK text is set to
        // null, and the blocked plate appears in the message.
        YmDialogBuilder.builder(getActivity()).seOutSideTouchDismiss(false)
                .setCancelText("我知道了").setCancelColor(getActivity().getResources().getColor(R.color.main_blue)).setOkText(null)
                .setContent("车辆 【 " + plateNo + " 】 已被其他设ESN号绑定，请联系销售人员将车辆解绑后再进行安装。").create().show();
    }

    private void turnInstall(String emissionStage) {
        ApiInstall apiInstall = SXApiRequest.getInstance().create(ApiInstall.class);
        // Sends the ESN, the plate stored by checkPlateNo, the app's version name and the chosen
        // emission stage.
        Call<InstallationInfo> call = apiInstall.bindCar(installationInfo.getEsn(), installationInfo.getPlateNumber(), BuildConfig.VERSION_NAME, emissionStage);
        // Read before the call is queued, because the success branch replaces installationInfo.
        bsjToken = installationInfo.getBsjToken();
        vehicleType = installationInfo.getVehicleType();
        call.enqueue(new Callback<InstallationInfo>() {
            @Override
            public void onResponse(Call<InstallationInfo> call, Response<InstallationInfo> response) {
                if (response == null) {
                    return;
                }
                dismissProgressDialog();
                if (response.body() != null && response.body().isSuccess()) {
                    // The bindCar response becomes the working record from here on.
                    installationInfo = response.body();
                    // Each text field that StringUtil.isEmpty reports as empty is set to "", so
                    // the next pages receive a plain empty string for it.
                    installationInfo.setVin(StringUtil.isEmpty(installationInfo.getVin()) ? "" : installationInfo.getVin());
                    installationInfo.setVehicleModel(StringUtil.isEmpty(installationInfo.getVehicleModel()) ? "" : installationInfo.getVehicleModel());
                    installationInfo.setOwner(StringUtil.isEmpty(installationInfo.getOwner()) ? "" : installationInfo.getOwner());
                    installationInfo.setOwnerPhone(StringUtil.isEmpty(installationInfo.getOwnerPhone()) ? "" : installationInfo.getOwnerPhone());
                    installationInfo.setBaseQuality(StringUtil.isEmpty(installationInfo.getBaseQuality()) ? "" : installationInfo.getBaseQuality());
                    installationInfo.setEnginePower(StringUtil.isEmpty(installationInfo.getEnginePower()) ? "" : installationInfo.getEnginePower());
                    installationInfo.setEmissionStage(StringUtil.isEmpty(installationInfo.getEmissionStage()) ? "" : installationInfo.getEmissionStage());
                    installationInfo.setOilType(StringUtil.isEmpty(installationInfo.getOilType()) ? "" : installationInfo.getOilType());
                    installationInfo.setManufacturerName(StringUtil.isEmpty(installationInfo.getManufacturerName()) ? "" : installationInfo.getManufacturerName());
                    installationInfo.setEngineTorque(StringUtil.isEmpty(installationInfo.getEngineTorque()) ? "" : installationInfo.getEngineTorque());
                    installationInfo.setReagentVolume(StringUtil.isEmpty(installationInfo.getReagentVolume()) ? "" : installationInfo.getReagentVolume());
                    // The token and vehicle type are restored from the record that existed before
                    // binding.
                    installationInfo.setBsjToken(bsjToken);

                    installationInfo.setVehicleType(vehicleType);
                    // from 0 routes to InstallActivity once the auth result arrives.
                    getAuthToPage(0);
                } else if (response.body() != null) {
                    ToastUtil.toastShow(response.body().getMsg());
                } else {
                    ToastUtil.toastShow(response.message());
                }
            }

            @Override
            public void onFailure(Call<InstallationInfo> call, Throwable t) {
                ToastUtil.toastShow(t.getMessage());
                dismissProgressDialog();
            }
        });
    }

    private void toInstallPage(InstallationInfo installationInfo, InstallAuthBean auth) {//安装接口
        Intent intent = new Intent(getActivity(), InstallActivity.class);
        // InstallActivity receives the record under "info" and the auth result under "data".
        intent.putExtra("info", installationInfo);
        intent.putExtra("data", auth);
        getActivity().startActivity(intent);
    }

    private void toAddInfoPage(InstallationInfo installationInfo, InstallAuthBean auth) {//补全信息
        Intent intent = new Intent(getActivity(), InstallAddCarInfoActivity.class);
        // The extra keys are InstallAddCarInfoActivity's own constants.
        intent.putExtra(InstallAddCarInfoActivity.contantInstallInfoDataTag, installationInfo);
        intent.putExtra(InstallAddCarInfoActivity.contantInstallAuthDataTag, auth);
        startActivity(intent);
    }

    private void toCarInfoPage(InstallationInfo installationInfo, InstallAuthBean auth) {//车辆信息
        Intent intent = new Intent(getActivity(), RecordInfoActivity.class);
        // The record uses RecordInfoActivity's key, and the auth result goes under "data".
        intent.putExtra(RecordInfoActivity.KEY_INSTALLATION_INFO, installationInfo);
        intent.putExtra("data", auth);
        startActivity(intent);
    }


    /**
     * Three request codes are handled independently: ScanActivity.REQUEST_CODE from the scanner,
     * the CropImage code from the album path and OCRCode from the camera path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful scan only fills the ESN field. The user still has to press the query
        // button.
        if (requestCode == ScanActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            String code = data.getStringExtra(ScanActivity.RESULT_TAG);
            mEsnEt.setText(code);
        }

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {// 从相册中选择图片返回
            // The crop result is read before resultCode is checked. The error branch below uses
            // only resultCode.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {// 裁切图片成功
                if (result != null && result.getUri() != null) {
                    // 准备压缩
                    String fullName = FilePathUtils.getFilePathByUri(mContext, result.getUri());
                    Luban.with(getActivity())
                            .load(fullName)                                   //传人要压缩的图片
                            .ignoreBy(500)
                            .setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {
                                    // 压缩开始前调用，启动 loading UI
                                    showProgressDialog(R.string.img_ocr);
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // 压缩成功后调用，上传压缩后的图片识别车牌
                                    final String newFilePath = file.getAbsolutePath();
                                    // The size uses integer division. For example, 1,536,000 bytes
                                    // logs as 1500 KB.
                                    Log.d("lubanLog", "new/图片的大小为：" + file.length() / 1024 + "KB");
                                    FileUpload fileUpload = new FileUpload();
                                    // Uploads the compressed file for plate recognition. The plate
                                    // goes into the bind dialog's field.
                                    fileUpload.uploadOCRFileForCarNo(newFilePath, new FileUpload.FileUploadListener<CarNumResponse>() {

                                        @Override
                                        public void onUploadSuccess(CarNumResponse uploadResponse) {
                                            dismissProgressDialog();
                                            // A non-null response fills the plate field only if
                                            // the bind dialog and its field exist. Otherwise the
                                            // result is dropped without a message.
                                            if (uploadResponse != null) {
                                                if (deviceBindDialog != null && deviceBindDialog.getEtDlPlateNo() != null) {
                                                    deviceBindDialog.getEtDlPlateNo().setText(uploadResponse.getPlateNum());
                                                }
                                            } else {
                                                ToastUtil.toastShow("图片识别失败，请重试！");
                                            }
                                        }

                                        @Override
                                        public void onUploadFailed(String errorMsg) {
                                            dismissProgressDialog();
                                            ToastUtil.toastShow(errorMsg);
                                        }
                                    });
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // 当压缩过程出现问题时调用
                                    LogUtil.e("压缩错误", e.getMessage());
                                    dismissProgressDialog();
                                }
                            }).launch();    //启动压缩
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                ToastUtil.toastShow("获取图片失败");
            }
        }

        // resultCode is not checked here. Any returned Intent is examined for the OCR extra.
        if (requestCode == OCRCode && data != null) {
            if (deviceBindDialog != null && deviceBindDialog.getEtDlPlateNo() != null) {
                Object object = data.getSerializableExtra(CameraActivity.KEY_IMAGE_OCR_DATA);
                // instanceof is false for null, so a missing extra falls through to the failure
                // toast.
                if (object != null && object instanceof CarNumResponse) {
                    CarNumResponse carNumResponse = (CarNumResponse) object;
                    deviceBindDialog.getEtDlPlateNo().setText(carNumResponse.getPlateNum());
                } else {
                    ToastUtil.toastShow("车牌识别失败，请按示意图拍摄方式再试一次");
                }
            } else {
                // When no bind dialog is available, the same failure toast appears even if
                // recognition succeeded.
                ToastUtil.toastShow("车牌识别失败，请按示意图拍摄方式再试一次");
            }
        }
    }

    /**
     * 选择拍照或相册获取车牌图片
     */
    public void showChooseImageDialog() {
        // A three-option sheet: camera, album or cancel.
        final Dialog dialog = new Dialog(mContext, R.style.common_dialog);
        dialog.setContentView(R.layout.dialog_camera_gallery_select);
        TextView tvCamera = dialog.findViewById(R.id.tvCamera);
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog(dialog);
                // Starts CameraActivity with OCRCode and the CAR_NO_CARD layer. Its result returns
                // to onActivityResult through OCRCode.
                CameraActivity.startMe(InstallationFragment.this, OCRCode, TypeEnum.LayerType.CAR_NO_CARD);
            }
        });
        TextView tvSelectFromAlbum = dialog.findViewById(R.id.tvSelectFromAlbum);
        tvSelectFromAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog(dialog);
                // Starting the crop with this fragment sends the result to this fragment's
                // onActivityResult under CropImage's request code.
                CropImage.activity().start(getContext(), InstallationFragment.this);
            }
        });
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the sheet and launches nothing.
                dialog.cancel();
            }
        });
        DialogUtil.show(dialog);
    }

    @Override
    protected void init() {
    }

    /**
     * Carries the emission stage chosen in DeviceInstallDialog back to showDeviceInstall, which
     * passes it to turnInstall.
     */
    public interface InstallCallback {
        void onInstall(String emissionStage);
    }

}
