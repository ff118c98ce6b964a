/*
 * Runs one photo recognition round trip. startMe passes a LayerType; init reads it, wires the take
 * and cancel buttons and shows the tip for that type. Taking a photo asks for camera permission,
 * points the system camera at a new file and remembers its path. onActivityResult then checks that
 * the file exists and hands it to uploadPhoto, which picks the upload by type and finishes with
 * the response. mPhotoPath is the only state shared between launching the camera and receiving its
 * result.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.dialoglib.component.core.DialogBaseComponent;
import com.easypermission.EasyPermission;
import com.easypermission.GrantResult;
import com.easypermission.PermissionRequestListener;
import com.nornelio.TypeEnum;
import com.nornelio.views.CarTakePhotoTipDialog;
import com.nornelio.views.EIDTipDialog;
import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.commons.http.FileUpload;
import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;
import com.ym.ecpark.sxia.commons.utils.FileUtil;
import com.ym.ecpark.sxia.commons.utils.ToastUtil;
import com.ym.ecpark.sxia.commons.utils.YmDialogBuilder;

import java.io.File;
import java.util.Map;

/**
 * 拍照识别：按类型显示拍摄说明，用系统相机拍照后上传识别，把识别结果以 imageOCRData 返回（识别失败时不带结果）
 */
public class CameraActivity extends BaseActivity {

    /**
     * The recognised response (CarNumResponse, LicenseFontResponse, LicenseBackResponse or
     * OcrTextResponse, by layer type) comes back under this key with RESULT_OK.
     */
    public static final String KEY_IMAGE_OCR_DATA = "imageOCRData";
    /**
     * startMe writes the LayerType under this key and init reads it back, so both sides must use
     * the same key.
     */
    private static final String KEY_LAYER_TYPE = "layerType";
    /**
     * onActivityResult ignores results carrying any other code, so this must stay distinct from
     * other request codes the activity uses.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 0b0101001110;

    /**
     * Set once in init; if the extra is missing it is null, which falls through to the else
     * branches in both init and uploadPhoto.
     */
    private TypeEnum.LayerType mLayerType;
    /**
     * Path the camera was told to write to; set just before launch and cleared after every camera
     * result.
     */
    private String mPhotoPath;

    /**
     * The result returns to this fragment's onActivityResult under requestCode.
     */
    public static void startMe(Fragment fragment, int requestCode, TypeEnum.LayerType type) {
        Intent intent = new Intent(fragment.getContext(), CameraActivity.class);
        intent.putExtra(KEY_LAYER_TYPE, type);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startMe(Activity activity, int requestCode, TypeEnum.LayerType type) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(KEY_LAYER_TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initDataBinding() {
        setContentView(R.layout.activity_camera);
    }

    @Override
    protected void init() {
        mLayerType = (TypeEnum.LayerType) getIntent().getSerializableExtra(KEY_LAYER_TYPE);
        findViewById(R.id.tvCameraTake).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCamera();
            }
        });
        findViewById(R.id.tvCameraCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult gives the caller RESULT_CANCELED and no data.
                finish();
            }
        });
        // The EID tag has its own tip; every other type gets the car photo tip for that type.
        DialogBaseComponent tipDialog;
        if (mLayerType == TypeEnum.LayerType.EID_CARD) {
            tipDialog = new EIDTipDialog(this);
        } else {
            tipDialog = new CarTakePhotoTipDialog(this, mLayerType);
        }
        YmDialogBuilder.builder(this)
                .setDialogComponent(tipDialog)
                .setRoundRadius(16)
                .create().show();
    }

    /**
     * 通过相机拍照，照片写入应用的图片目录
     */
    private void startCamera() {
        // Only a granted camera permission leads on to creating the file and launching the camera.
        EasyPermission.with(this)
                .addPermission(Manifest.permission.CAMERA)
                .request(new PermissionRequestListener() {
                    @Override
                    public void onGrant(Map<String, GrantResult> grantResultMap) {
                        // A missing map entry counts the same as a refusal, so the camera is not
                        // opened.
                        if (grantResultMap.get(Manifest.permission.CAMERA) == null || grantResultMap.get(Manifest.permission.CAMERA) != GrantResult.GRANT) {
                            return;
                        }
                        try {
                            File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            // Named by the clock in ms, for example 1234567890123 gives
                            // 1234567890123.jpeg, so each tap gets a fresh file.
                            File file = new File(dir, System.currentTimeMillis() + ".jpeg");
                            // Saved before launch because the camera result carries no path;
                            // onActivityResult reads it from here.
                            mPhotoPath = file.getPath();
                            Uri imageUri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // 包名 + ".fileProvider" 即是在清单文件中配置的authorities
                                imageUri = FileProvider.getUriForFile(CameraActivity.this, getPackageName() + ".fileProvider", file);
                            } else {
                                imageUri = Uri.fromFile(file);
                            }
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // Lets the camera app write into the content URI it is handed; a
                                // file URI needs no such grant.
                                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            }
                            // With EXTRA_OUTPUT the camera writes the full picture to this file
                            // instead of returning a thumbnail.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
                        } catch (Exception e) {
                            // Any failure while preparing the file or starting the camera ends
                            // here, leaving the screen as it is.
                            ToastUtil.toastShow(R.string.open_camera_failed);
                        }
                    }

                    @Override
                    public void onCancel(String s) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_TAKE_PHOTO) {
            return;
        }
        // A cancelled shot leaves no file; the screen stays so the user can shoot again.
        if (resultCode != RESULT_OK || TextUtils.isEmpty(mPhotoPath) || !FileUtil.isExist(mPhotoPath)) {
            mPhotoPath = null;
            return;
        }
        uploadPhoto(mPhotoPath);
        // Cleared once the upload has started, since uploadPhoto already holds its own copy of the
        // path.
        mPhotoPath = null;
    }

    /**
     * 按类型上传识别：车牌、行驶证主页、行驶证副页、EID
     */
    private void uploadPhoto(String filePath) {
        // The dialog stays up until one of the two callbacks dismisses it.
        showProgressDialog(R.string.img_ocr);
        FileUpload.FileUploadListener<BaseResponse> listener = new FileUpload.FileUploadListener<BaseResponse>() {
            @Override
            public void onUploadSuccess(BaseResponse resp) {
                dismissProgressDialog();
                Intent intent = new Intent();
                // Put as a Serializable extra, which works because each response type implements
                // Serializable.
                intent.putExtra(KEY_IMAGE_OCR_DATA, resp);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onUploadFailed(String errorMsg) {
                dismissProgressDialog();
                ToastUtil.toastShow(errorMsg);
                // Nothing recognised: the caller gets no imageOCRData and tells the user so.
                setResult(RESULT_OK, new Intent());
                finish();
            }
        };
        FileUpload fileUpload = new FileUpload();
        // IDCARD_POSITIVE goes to the licence main page, IDCARD_NEGATIVE to the back page,
        // EID_CARD to plain text, and every other type, null included, to car number recognition.
        if (mLayerType == TypeEnum.LayerType.IDCARD_POSITIVE) {
            fileUpload.uploadOCRFileForLicenseFont(filePath, listener);
        } else if (mLayerType == TypeEnum.LayerType.IDCARD_NEGATIVE) {
            fileUpload.uploadOCRFileForLicenseBack(filePath, listener);
        } else if (mLayerType == TypeEnum.LayerType.EID_CARD) {
            fileUpload.uploadOCRFileForText(filePath, listener);
        } else {
            fileUpload.uploadOCRFileForCarNo(filePath, listener);
        }
    }
}
