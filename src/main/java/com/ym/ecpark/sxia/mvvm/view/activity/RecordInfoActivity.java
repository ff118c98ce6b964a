/*
 * Shows the install-check record screen: a header with device, organization and plate details plus
 * optional temperature and oil sensor sections, a three-column grid of photo slots, and a footer
 * with a remark field and a submit button. Installation and authorization data come from the
 * intent, or, when the installation is absent, from two chained requests keyed by the device ESN;
 * setData then fills the header and builds the slot list. Tapping an empty slot leads to camera or
 * gallery, then cropping in onActivityResult, then upload, which writes the returned URL into the
 * slot picked by mSelectImageIndex. Submitting checks the network, the required photos and the
 * remark, sends a RecordInstallInfo and opens the result screen. The title's right action opens an
 * exit-install dialog that leads to unbind.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easypermission.EasyPermission;
import com.easypermission.GrantResult;
import com.easypermission.PermissionRequestListener;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.ym.ecpark.common.log.manager.LogHelper;
import com.ym.ecpark.sxia.InstallRequestProxyImpl;
import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.commons.bean.YmTagConstant;
import com.ym.ecpark.sxia.commons.helper.PreferencesHelper;
import com.ym.ecpark.sxia.commons.http.FileUpload;
import com.ym.ecpark.sxia.commons.utils.BitmapUtils;
import com.ym.ecpark.sxia.commons.utils.DialogUtil;
import com.ym.ecpark.sxia.commons.utils.DisplayUtils;
import com.ym.ecpark.sxia.commons.utils.FilePathUtils;
import com.ym.ecpark.sxia.commons.utils.FileUtil;
import com.ym.ecpark.sxia.commons.utils.StringUtil;
import com.ym.ecpark.sxia.commons.utils.SystemUtils;
import com.ym.ecpark.sxia.commons.utils.ToastUtil;
import com.ym.ecpark.sxia.commons.utils.YmDialogBuilder;
import com.ym.ecpark.sxia.commons.view.DeviceUnbindDialog;
import com.ym.ecpark.sxia.mvvm.model.FileUploadResponse;
import com.ym.ecpark.sxia.mvvm.model.InstallAuthBean;
import com.ym.ecpark.sxia.mvvm.model.InstallationInfo;
import com.ym.ecpark.sxia.mvvm.model.RecordInstallInfo;
import com.ym.ecpark.sxia.mvvm.model.TempImageInfoBean;
import com.ym.ecpark.sxia.mvvm.model.UploadInstallInfoResponese;
import com.ym.ecpark.sxia.mvvm.view.activity.Adapters.RecordInfoAdapter;
import com.ym.ecpark.sxia.mvvm.viewmodel.RecordInfoBusinessUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description 信息记录界面
 */
public class RecordInfoActivity extends BaseActivity implements View.OnClickListener, DeviceUnbindDialog.UnbindInf {

    /**
     * Size threshold in bytes (1024 × 1024). A camera photo larger than this is decoded, re-saved
     * at lower quality and then cropped; a smaller one goes straight to cropping.
     */
    private static final long IMAGE_MAX_SIZE = 1048576l;
    /**
     * Backs the photo grid. The starred slots, one per entry of imageCodes and in the same order,
     * come first, followed by at most one "add" slot (type 1). checkImageAvail and getImages rely
     * on this order.
     */
    private List<TempImageInfoBean> mTempImageInfoList = new ArrayList<>();
    private RecordInfoAdapter mAdapter;
    private View mHeaderView, mFooterView;
    private View rlTitleTips;
    private TextView tvTitleTips;
    private TextView tvOrgNameValue, tvPlantNumberValue;
    private LinearLayout mRecordWarmContainer;
    private LinearLayout mRecordOilContainer;
    private TextView tvEsnValue;
    private String mOrderId;//抓拍图片归属安装信息ID
    public static final String KEY_INSTALLATION_INFO = "installation_info";
    private InstallationInfo mInstallationInfo;
    private RecordInstallInfo recordInstallInfo;
    private String esn;
    private int mSelectImageIndex;//当前操作的图片
    private InstallAuthBean installAuthBean;
    private EditText etRemark;
    private ImageView ivRemarkStar;
    private TextView tvSubmit;
    /**
     * Set to true only when the data was fetched by ESN rather than passed in the intent.
     */
    private boolean isFromListPage = false;

    @BindView(R.id.bar_bg)
    ImageView barBg;
    @BindView(R.id.flTitleLeft)
    FrameLayout flTitleLeft;
    @BindView(R.id.ivTitleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tvTitleCenter)
    TextView tvTitleCenter;
    @BindView(R.id.tvTitleRight)
    TextView tvTitleRight;
    @BindView(R.id.rvRecordInfo)
    RecyclerView rvRecordInfo;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;

    /**
     * Only sets the layout here; views and data are prepared later in init.
     */
    @Override
    protected void initDataBinding() {
        setContentView(R.layout.activity_record_info);
    }

    @Override
    protected void init() {
        initView();
        initData();
    }

    /**
     * Builds the list UI. The fixed info sits in an adapter header, and the remark and submit
     * button sit in an adapter footer, so the whole screen scrolls as one RecyclerView.
     */
    private void initView() {
        tvTitleCenter.setText("信息记录");
        setStatusHeight(barBg);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("退出安装");
        // The header is inflated without a parent, so its widgets are reached through mHeaderView
        // rather than through the activity.
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.activity_record_info_header, null);
        rlTitleTips = mHeaderView.findViewById(R.id.rlTitleTips);
        tvTitleTips = mHeaderView.findViewById(R.id.tvTitleTips);
        tvEsnValue = mHeaderView.findViewById(R.id.tvEsnValue);
        mRecordWarmContainer = mHeaderView.findViewById(R.id.llActRecordWarmContainer);
        mRecordOilContainer = mHeaderView.findViewById(R.id.llActRecordOilContainer);
        tvOrgNameValue = mHeaderView.findViewById(R.id.tvOrgNameValue);
        tvPlantNumberValue = mHeaderView.findViewById(R.id.tvPlantNumberValue);
        mAdapter = new RecordInfoAdapter();
        // The header must be added before the adapter is attached at the end of this method, so it
        // shows from the first layout.
        mAdapter.addHeaderView(mHeaderView);
        mFooterView = LayoutInflater.from(mContext).inflate(R.layout.activity_record_info_footer, null);
        etRemark = mFooterView.findViewById(R.id.etRemark);
        ivRemarkStar = mFooterView.findViewById(R.id.ivRemarkStar);
        tvSubmit = mFooterView.findViewById(R.id.tvSubmit);
        tvSubmit.setOnClickListener(this);
        mAdapter.addFooterView(mFooterView);
        // Routes a slot tap. A slot with no local file opens the camera/gallery chooser, and a
        // slot with a local file opens the full-size preview.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogHelper.getInstance().i(YmTagConstant.TAG_TRACK, "RecordInfoActivity onItemClick mSelectImageIndex = " + mSelectImageIndex);
                // Stored before the bounds check. uploadFile later uses this index to choose which
                // slot receives the uploaded URL, so it must still point at the tapped slot when
                // the upload returns.
                mSelectImageIndex = position;
                // The position is used directly as an index into mTempImageInfoList; anything
                // outside 0..size-1 is ignored.
                if (position < 0 || position > mTempImageInfoList.size() - 1) {
                    return;
                }

                TempImageInfoBean imageInfo = mTempImageInfoList.get(position);
                if (imageInfo == null) {
                    return;
                }
                // The slot's code is kept separately because the crop result in onActivityResult
                // sends it as the image index of the upload.
                mImageCode = imageInfo.getCode();
                if (TextUtils.isEmpty(imageInfo.getLocalPath())) {
                    showChooseImageDialog();
                } else {
                    showBigImageDialog(imageInfo, position);
                }
            }
        });

        // Three columns per row. The header and footer are full-width adapter views, while the
        // photo slots fill the grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvRecordInfo.setLayoutManager(gridLayoutManager);
        rvRecordInfo.setAdapter(mAdapter);
    }

    /**
     * Chooses between the data passed in the intent and a network fetch. In both cases setData is
     * the only step that fills the screen.
     */
    private void initData() {
        mInstallationInfo = (InstallationInfo) getIntent().getSerializableExtra(KEY_INSTALLATION_INFO);
        installAuthBean = (InstallAuthBean) getIntent().getExtras().getSerializable("data");
        if (mInstallationInfo == null) {
            //如果从列表进来，重新获取数据
            esn = getIntent().getStringExtra("esn");
            showProgressDialog();
            // The two requests run one after the other: the auth data is requested only after the
            // car info succeeds, and setData runs only when both succeed. A failure in either only
            // hides the progress dialog and leaves the screen empty.
            InstallRequestProxyImpl.getInstance().requestCarInfo(esn, new InstallRequestProxyImpl.CallbackHasPragram<InstallationInfo>() {
                @Override
                public void onSuccess(InstallationInfo paragram) {
                    mInstallationInfo = paragram;
                    InstallRequestProxyImpl.getInstance().getAuthToPage(esn, new InstallRequestProxyImpl.CallbackHasPragram<InstallAuthBean>() {
                        @Override
                        public void onSuccess(InstallAuthBean paragram) {
                            dismissProgressDialog();
                            installAuthBean = paragram;
                            isFromListPage = true;
                            setData();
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
            // With the data passed in, the back arrow is hidden, so the title's exit action and
            // submit are the ways out.
            ivTitleLeft.setVisibility(View.GONE);
            setData();
        }

    }

    /**
     * Fills the header and rebuilds the photo slots. It returns early, leaving the slots empty,
     * when installAuthBean is null, because the slot codes come from its image info.
     */
    private void setData() {
        if (mInstallationInfo == null) {
            return;
        }
        mOrderId = mInstallationInfo.getId();
        String plateNumber = mInstallationInfo.getPlateNumber();
        // States 4 and 6 count as a successful binding check, and every other state gets the
        // failure styling with a mandatory remark. For example, state 5 shows the warning icon and
        // the remark star.
        if (mInstallationInfo.getState() != 4 && mInstallationInfo.getState() != 6) {
            // The background uses the same colour as the text but with alpha 0x0f out of 0xff, so
            // it shows as a faint tint.
            rlTitleTips.setBackgroundColor(0x0fff3a00);
            tvTitleTips.setTextColor(0xffff3a00);
            tvTitleTips.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_warn), null, null, null);
            tvTitleTips.setText(String.format("本设备与车辆【%s】绑定检测失败！", plateNumber));
            etRemark.setHint("请记录失败原因");
            ivRemarkStar.setVisibility(View.VISIBLE);
        } else {
            rlTitleTips.setBackgroundColor(0x0f1c9800);
            tvTitleTips.setTextColor(0xff1c9800);
            tvTitleTips.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_nav_success), null, null, null);
            tvTitleTips.setText(String.format("本设备与车辆【%s】绑定检测成功！请记录详细信息！", plateNumber));
            etRemark.setHint("请输入其他信息");
            ivRemarkStar.setVisibility(View.GONE);
        }
        rlTitleTips.setVisibility(View.VISIBLE);

        tvEsnValue.setText(mInstallationInfo.getEsn());
        tvOrgNameValue.setText(mInstallationInfo.getOrgName());
        tvPlantNumberValue.setText(mInstallationInfo.getPlateNumber());
        if (installAuthBean == null) {
            return;
        }
        // The temperature section shows only when the detection info has a temperature value and
        // the installation has a sensor config. Each probe with a non-empty number adds one
        // name/number row.
        if (installAuthBean.getDetectionInfo() != null && mInstallationInfo.getTempSenseConfInfo() != null
                && StringUtil.isNotEmpty(installAuthBean.getDetectionInfo().getTempSenseTemp())) {
            mRecordWarmContainer.setVisibility(View.VISIBLE);
            LinearLayout itemContainer = mHeaderView.findViewById(R.id.llActRecordWarmItemContainer);
            TextView tempSenseMode = mHeaderView.findViewById(R.id.tempSenseMode);
            tempSenseMode.setText(mInstallationInfo.getTempSenseConfInfo().getInterfaceType());
            List<InstallationInfo.TempSenseProbe> itemVos = mInstallationInfo.getTempSenseConfInfo().getTempSenseProbes();
            for (int i = 0; i < itemVos.size(); i++) {
                if (StringUtil.isNotEmpty(itemVos.get(i).getpNo())) {
                    View view = View.inflate(this, R.layout.item_record_info_sense, null);
                    TextView name = view.findViewById(R.id.tvItemRecordInfoSenseName);
                    TextView content = view.findViewById(R.id.tvItemRecordInfoSenseContent);
                    name.setText(itemVos.get(i).getpName());
                    content.setText(itemVos.get(i).getpNo());
                    itemContainer.addView(view);
                }
            }
        }
        // The oil section depends only on the detection info having a volume. When the
        // installation has no oil config, every field shows dashes instead of values.
        if (installAuthBean.getDetectionInfo() != null
                && StringUtil.isNotEmpty(installAuthBean.getDetectionInfo().getOilSenseVolume())) {
            mRecordOilContainer.setVisibility(View.VISIBLE);
            TextView mOilInterFace = mHeaderView.findViewById(R.id.tvActRecordOilInterFace);
            TextView mOilShape = mHeaderView.findViewById(R.id.tvActRecordOilShape);
            TextView mOilHigh = mHeaderView.findViewById(R.id.tvActRecordOilHigh);
            TextView mOilSize = mHeaderView.findViewById(R.id.tvActRecordOilSize);
            if (mInstallationInfo.getOilSenseConfInfo() != null) {
                mOilInterFace.setText(mInstallationInfo.getOilSenseConfInfo().getInterfaceType());
                mOilShape.setText("长方形");
                mOilHigh.setText(mInstallationInfo.getOilSenseConfInfo().getOilTankHeight());
                mOilSize.setText(mInstallationInfo.getOilSenseConfInfo().getOilTankVolume());
            } else {
                mOilInterFace.setText("- -");
                mOilShape.setText("- -");
                mOilHigh.setText("- -");
                mOilSize.setText("- -");
            }
        }

        // The list is replaced, not appended to, so calling setData again rebuilds the slots from
        // scratch and drops any local paths.
        mTempImageInfoList = createDefaultImageInfoList();
        mAdapter.setNewData(mTempImageInfoList);
    }

    /**
     * Codes of the required photos, filled by createImageCode in index order. It stays null until
     * createDefaultImageInfoList runs, and setupSave treats null as "no required photos".
     */
    private List<Integer> imageCodes;

    /**
     * Builds one starred, type-0 slot per required code, followed by one add slot. For example, if
     * only index0 and index3 are non-empty, the result is [code 0, code 3, add].
     */
    private List<TempImageInfoBean> createDefaultImageInfoList() {
        List<TempImageInfoBean> tempImageInfoList = new ArrayList<>();
        imageCodes = new ArrayList<>();
        createImageCode();
        for (int i = 0; i < imageCodes.size(); i++) {
            int tempCode = imageCodes.get(i);
            TempImageInfoBean imageInfo = new TempImageInfoBean();
            imageInfo.setType(0);
            imageInfo.setHasStar(true);
            // Prefills a slot with a URL the server already holds for the same code. If several
            // images share the code, the last one wins. No local path is set, so tapping such a
            // slot still opens the chooser.
            if (mInstallationInfo.getImgList() != null) {
                for (InstallationInfo.Image image : mInstallationInfo.getImgList()) {
                    if (image.getCode() == tempCode) {
                        imageInfo.setUploadUrl(image.getImgPath());
                    }
                }
            }
            imageInfo.setCode(imageCodes.get(i));
            // Sample images exist for codes 0 to 9 only. Codes 10 to 13 keep 0 as their default
            // id.
            int imgId = 0;
            switch (imageCodes.get(i)) {
                case 0:
                    imgId = R.mipmap.icon_demo1;
                    break;
                case 1:
                    imgId = R.mipmap.icon_demo2;
                    break;
                case 2:
                    imgId = R.mipmap.icon_demo3;
                    break;
                case 3:
                    imgId = R.mipmap.icon_demo4;
                    break;
                case 4:
                    imgId = R.mipmap.icon_demo5;
                    break;
                case 5:
                    imgId = R.mipmap.icon_demo6;
                    break;
                case 6:
                    imgId = R.mipmap.icon_demo7;
                    break;
                case 7:
                    imgId = R.mipmap.icon_demo8;
                    break;
                case 8:
                    imgId = R.mipmap.icon_demo9;
                    break;
                case 9:
                    imgId = R.mipmap.icon_demo10;
                    break;
            }
            imageInfo.setDefaultId(imgId);
            tempImageInfoList.add(imageInfo);
        }
        // The trailing add slot lets the user attach extra, unstarred photos beyond the required
        // ones.
        tempImageInfoList.add(createAddInfo());
        return tempImageInfoList;
    }

    /**
     * Adds a code for each non-empty index field, 0 through 13, in ascending order. This keeps the
     * required slots in a fixed order that checkImageAvail relies on.
     */
    private void createImageCode() {
        InstallAuthBean.ImgInfoBean imgInfoBean = installAuthBean.getImgInfo();
        // With no image info, no codes are added, so the grid holds only the add slot and no photo
        // is required.
        if (imgInfoBean == null) return;
        if (StringUtil.isNotEmpty(imgInfoBean.getIndex0())) {
            imageCodes.add(0);
        }
        if (StringUtil.isNotEmpty(imgInfoBean.getIndex1())) {
            imageCodes.add(1);
        }
        if (StringUtil.isNotEmpty(imgInfoBean.getIndex2())) {
            imageCodes.add(2);
        }
        if (StringUtil.isNotEmpty(imgInfoBean.getIndex3())) {
            imageCodes.add(3);
        }
        if (StringUtil.isNotEmpty(imgInfoBean.getIndex4())) {
            imageCodes.add(4);
        }
        if (StringUtil.isNotEmpty(imgInfoBean.getIndex5())) {
            imageCodes.add(5);
        }
        if (StringUtil.isNotEmpty(imgInfoBean.getIndex6())) {
            imageCodes.add(6);
        }
        if (StringUtil.isNotEmpty(imgInfoBean.getIndex7())) {
            imageCodes.add(7);
        }
        if (StringUtil.isNotEmpty(imgInfoBean.getIndex8())) {
            imageCodes.add(8);
        }
        if (StringUtil.isNotEmpty(imgInfoBean.getIndex9())) {
            imageCodes.add(9);
        }
        if (StringUtil.isNotEmpty(imgInfoBean.getIndex10())) {
            imageCodes.add(10);
        }
        if (StringUtil.isNotEmpty(imgInfoBean.getIndex11())) {
            imageCodes.add(11);
        }
        if (StringUtil.isNotEmpty(imgInfoBean.getIndex12())) {
            imageCodes.add(12);
        }
        if (StringUtil.isNotEmpty(imgInfoBean.getIndex13())) {
            imageCodes.add(13);
        }
    }

    /**
     * 弹出选择图片方式弹框
     */
    private void showChooseImageDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.common_dialog);
        dialog.setContentView(R.layout.dialog_camera_gallery_select);
        TextView tvCamera = dialog.findViewById(R.id.tvCamera);
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog(dialog);
                // The dialog is dismissed before the camera starts, so it is not left showing when
                // the result comes back.
                startCamera();
            }
        });

        TextView tvSelectFromAlbum = dialog.findViewById(R.id.tvSelectFromAlbum);
        tvSelectFromAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog(dialog);
                // The gallery path goes straight to the crop library's own picker, and its result
                // arrives under the crop request code.
                startImageChoose();
            }
        });


        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog. mSelectImageIndex and mImageCode keep the tapped
                // slot, and the next tap overwrites them.
                dialog.cancel();
            }
        });
        DialogUtil.show(dialog);
    }

    /**
     * Request code that lets onActivityResult tell a camera capture apart from a crop result.
     */
    public static final int REQUEST_CODE_TAKE_PHOTO = 0b0101001110;   // 拍照的requestCode
    /**
     * Target file path for the camera capture. It is set before the camera starts and cleared
     * after each camera result.
     */
    private String mPhotoPath;

    public static final int REQUEST_CODE_PICK_PHOTO = 0b0101010001;

    /**
     * Code of the tapped slot. It is sent as the image index when the cropped file is uploaded.
     */
    private int mImageCode;//当期操作的图片

    /**
     * Handles two steps of the photo flow. A camera result is turned into a content URI and passed
     * to the cropper, and a successful crop result is uploaded for the current slot.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri resultUri = null;
        // 相机：
        if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            //注意此处的data返回为空,所以需要设置一个字段来保存拍照返回的路径,然后在onActivityResult中进行使用
            if (TextUtils.isEmpty(mPhotoPath) || !FileUtil.isExist(mPhotoPath)) {
                // No file at the expected path, for example when the capture was cancelled, so the
                // stale path is dropped and nothing else happens.
                mPhotoPath = null;
                return;
            }
            File private_file;//私有目录下的file文件
            // For example, a 3 MB photo exceeds 1048576 bytes and is re-encoded, while a 500 KB
            // photo is cropped as is.
            long fileLength = FileUtil.getFileLength(new File(mPhotoPath));
            //不经过裁剪image小于1M直接使用
            if (fileLength > IMAGE_MAX_SIZE) {
                // The re-encoded copy is written to a new timestamped file in the public DCIM
                // folder, and the original capture stays on disk.
                Bitmap bitmap = BitmapUtils.readOptimizedBitmap(this, mPhotoPath);
                if (bitmap == null) {
                    ToastUtil.toastShow("获取图片失败");
                } else {
                    String cameraPath;
                    String fileName;
                    try {
                        cameraPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath();

                        fileName = System.currentTimeMillis() + ".jpeg";
                        File destDir = new File(cameraPath);
                        if (!destDir.exists()) {
                            destDir.mkdirs();
                        }

                        // Saved at JPEG quality 60. If saving fails, the method returns early, so
                        // mPhotoPath is not cleared on that path.
                        boolean saveRet = BitmapUtils.saveImage(bitmap, cameraPath, fileName, 60);
                        if (!saveRet) {
                            ToastUtil.toastShow("获取图片失败");
                            return;
                        }
                        private_file = new File(cameraPath, fileName);
                        // Any exception in this block is only printed. resultUri then stays null
                        // and the null check below shows the failure toast.
                        resultUri = FileUtil.createUriFromPrivateFile(mContext, private_file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Small enough to crop without re-encoding, so the captured file is used directly.
                private_file = new File(mPhotoPath);
                resultUri = FileUtil.createUriFromPrivateFile(mContext, private_file);
            }
            if (resultUri == null) {
                ToastUtil.toastShow("获取图片失败");
            } else {
                int cornerWidth = DisplayUtils.dip2px(mContext, 106);
                // The cropper's result comes back to this same method under
                // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity(resultUri)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(this);
            }
            // Cleared so that a later camera result cannot reuse this capture's path.
            mPhotoPath = null;
        }
        //裁剪：
        else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Read before resultCode is checked. When the user cancels, neither branch runs and
            // nothing is uploaded.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                if (result != null && result.getUri() != null) {
                    resultUri = result.getUri();
                    // The crop result is a URI, but uploadFile needs a file-system path, so the
                    // URI is resolved to one here.
                    String fullName = FilePathUtils.getFilePathByUri(mContext, resultUri);
                    // The upload pairs the slot code captured at tap time with the order ID that
                    // setData took from the installation.
                    uploadFile(mImageCode + "", mOrderId, fullName);
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                ToastUtil.toastShow("获取图片失败");
            }
        }
    }

    /**
     * @param imageIndex 图片code
     * @param orderId    订单ID
     * @param filePath   文件路径
     */
    private void uploadFile(String imageIndex, String orderId, String filePath) {
        // Returns without a message when the path is empty or the file is missing, for example
        // when the URI could not be resolved to a path.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        // The progress dialog is dismissed in both callbacks, so it closes whether the upload
        // succeeds or fails.
        showProgressDialog(R.string.img_uploading);
        FileUpload fileUpload = new FileUpload();
        fileUpload.uploadFile(imageIndex, orderId, filePath, new FileUpload.FileUploadListener<FileUploadResponse>() {
            @Override
            public void onUploadSuccess(FileUploadResponse uploadResponse) {
                dismissProgressDialog();
                if (uploadResponse == null || TextUtils.isEmpty(uploadResponse.getPath())) {
                    return;
                }
                // Uses the slot chosen at tap time. If the list was rebuilt meanwhile and the
                // index is now out of range, the result is dropped.
                int size = mTempImageInfoList.size();
                if (mSelectImageIndex < 0 || mSelectImageIndex > size - 1) {
                    return;
                }
                // Both the local path and the server URL are stored. The local path enables the
                // preview, and the URL is what checkImageAvail and getImages read.
                TempImageInfoBean tempImageInfo = mTempImageInfoList.get(mSelectImageIndex);
                tempImageInfo.setLocalPath(filePath);
                tempImageInfo.setUploadUrl(uploadResponse.getPath());
                // Filling the add slot turns it into a normal photo. A new add slot is appended
                // only while the list had fewer than 15 entries. For example, at size 14 the list
                // grows to 15, and after that no add slot is appended.
                if (tempImageInfo.getType() == 1) {//添加按钮
                    tempImageInfo.setType(0);
                    if (size < 15) {//原来的不是15个，往后面增加一个
                        mTempImageInfoList.add(createAddInfo());
                    }
                }
                // Hands the same list back to the adapter so the changed slot and any new add slot
                // are redrawn.
                mAdapter.setNewData(mTempImageInfoList);
            }

            @Override
            public void onUploadFailed(String message) {
                dismissProgressDialog();
                ToastUtil.toastShow(message);
            }
        });
    }

    /**
     * 通过相机拍照1
     */
    private void startCamera() {
        // Camera permission is requested first. Both a denial and an absent result end the flow
        // without a message.
        EasyPermission.with(this)
                .addPermission(Manifest.permission.CAMERA)
                .request(new PermissionRequestListener() {
                    @Override
                    public void onGrant(Map<String, GrantResult> grantResultMap) {
                        if (grantResultMap.get(Manifest.permission.CAMERA) == null || grantResultMap.get(Manifest.permission.CAMERA) != GrantResult.GRANT) {
                            return;
                        }
                        try {
                            Activity act = RecordInfoActivity.this;
                            String cameraPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath();

                            String fileName = System.currentTimeMillis() + ".jpeg";
                            File destDir = new File(cameraPath);
                            if (!destDir.exists()) {
                                destDir.mkdirs();
                            }
                            // Stored before the camera starts because the capture result carries
                            // no data, and onActivityResult reads the file back from this path.
                            mPhotoPath = cameraPath + File.separator + fileName;
                            File file = new File(cameraPath, fileName);
                            Uri imageUri;
                            //版本控制
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // 包名 + ".fileProvider" 即是在清单文件中配置的authorities
                                imageUri = FileProvider.getUriForFile(act, act.getPackageName() + ".fileProvider", file);
                            } else {
                                imageUri = Uri.fromFile(file);
                            }
                            //"android.media.action.IMAGE_CAPTURE"照相的action
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // On N and later the app shares a content URI rather than a file URI,
                            // so the camera app is granted access to it.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }
                            // The camera writes the full-size image to imageUri instead of
                            // returning a thumbnail in the result.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            act.startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
                        } catch (Exception e) {
                            ToastUtil.toastShow(R.string.open_camera_failed);
                        }
                    }

                    @Override
                    public void onCancel(String s) {

                    }
                });
    }

    /**
     * 通过相册选择1
     */
    private boolean startImageChoose() {
        // Opens the crop flow without a source URI, so the image is chosen inside the cropper.
        startCropActivity();
        return false;
    }

    /**
     * 调用剪切功能
     */
    private void startCropActivity() {
        // The crop result returns to onActivityResult under the library's crop request code.
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .start(this);
    }

    /**
     * Placeholder slot with type 1 and no star. uploadFile converts it into a normal photo once a
     * picture is uploaded into it.
     */
    private TempImageInfoBean createAddInfo() {
        TempImageInfoBean addInfo = new TempImageInfoBean();
        addInfo.setType(1);
        addInfo.setHasStar(false);
        return addInfo;
    }

    /**
     * Only the footer's submit button is registered with this listener in initView.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvSubmit) {
            submit();
        }
    }

    private void submit() {
        setupSave();
    }

    /**
     * 展示大图
     *
     * @param imageInfo
     * @param position
     */
    private void showBigImageDialog(final TempImageInfoBean imageInfo, int position) {
        // The preview works only from a local file. A slot with only a server URL has no local
        // path and never gets here from a tap.
        if (imageInfo == null) {
            return;
        }
        String localImagePath = imageInfo.getLocalPath();
        if (TextUtils.isEmpty(localImagePath)) {
            return;
        }
        // The file is read again each time the preview opens. A failed read shows a toast and no
        // dialog.
        Bitmap bitmap = BitmapUtils.readImage(localImagePath);
        if (bitmap == null) {
            ToastUtil.toastShow("加载图片失败");
            return;
        }
        final Dialog dialog = new Dialog(mContext, R.style.common_dialog);
        dialog.setContentView(R.layout.dialog_big_image);
        // The dialog's window is stretched to fill the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView ivIcon = dialog.findViewById(R.id.ivIcon);
        ivIcon.setImageBitmap(bitmap);
        ImageView ivBack = dialog.findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog(dialog);
            }
        });
        ImageView ivDelete = dialog.findViewById(R.id.ivDelete);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog(dialog);
                // Delete empties the slot but keeps it in place with its code and type. A starred
                // slot therefore becomes required again and blocks submit until it is filled.
                imageInfo.setUploadUrl(null);
                imageInfo.setLocalPath(null);
                mAdapter.notifyDataSetChanged();
            }
        });
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        // The caption is looked up from the slot's code, not its position.
        tvMessage.setText(RecordInfoBusinessUtils.getImageText(imageInfo.getCode()));
        DialogUtil.show(dialog);
    }

    /**
     * Checks run in order (network, then data, then required photos, then remark), and the request
     * is sent only if all of them pass.
     */
    private void setupSave() {
        if (!SystemUtils.netWorkCheck(this))//无网络
        {
            ToastUtil.toastShow("请先连接网络");
            return;
        }
        // Without the auth data setData built no image codes, so nothing can be submitted.
        if (mInstallationInfo == null || installAuthBean == null) return;
        // The same request object is reused across submit attempts, so fields set earlier persist
        // unless they are overwritten.
        if (recordInstallInfo == null) {
            recordInstallInfo = new RecordInstallInfo();
        }
        recordInstallInfo.setId(mInstallationInfo.getId());
        recordInstallInfo.setVersion(mInstallationInfo.getVersion());
        recordInstallInfo.setPlateNumber(mInstallationInfo.getPlateNumber());
        recordInstallInfo.setEsn(mInstallationInfo.getEsn());
        // With no required codes, the photo check is skipped entirely.
        if (imageCodes != null && imageCodes.size() > 0 && !checkImageAvail()) {
            ToastUtil.toastShow("有星星的图片必须上传完整");
            return;
        }
        // If no slot has an uploaded URL, the images field is left as it was rather than set to an
        // empty string.
        String imageUrls = getImages();
        if (!TextUtils.isEmpty(imageUrls)) {
            recordInstallInfo.setImgsUrl(imageUrls);
        }
        String remark = etRemark.getText().toString();
        // The remark is mandatory where its star shows: a failed check (every state except 4 and 6).
        if (ivRemarkStar.getVisibility() == View.VISIBLE && TextUtils.isEmpty(remark)) {
            ToastUtil.toastShow("备注必须填写");
            return;
        }
        // Set even when empty; in that case the remark was optional because the success state
        // hides the star.
        recordInstallInfo.setRemarks(remark);
        recordInstallInfo.setAuthId(installAuthBean.getId());
        // States 4, 6 and 0 are sent as 0, and every other state as 1. The same value is written
        // back into mInstallationInfo, which is then handed to the result screen.
        if (mInstallationInfo.getState() == 4 || mInstallationInfo.getState() == 6 || mInstallationInfo.getState() == 0) {
            recordInstallInfo.setState(0);
            mInstallationInfo.setState(0);
        } else {
            recordInstallInfo.setState(1);
            mInstallationInfo.setState(1);
        }
        showProgressDialog();
        // On success the screen reports RESULT_OK, opens the result screen with the updated
        // installation and closes. On failure only the progress dialog closes, so the user can
        // submit again.
        InstallRequestProxyImpl.getInstance().uploadInstallInfo(recordInstallInfo, new InstallRequestProxyImpl.CallbackHasPragram<UploadInstallInfoResponese>() {
            @Override
            public void onSuccess(UploadInstallInfoResponese paragram) {
                dismissProgressDialog();
                ToastUtil.toastShow("提交成功");
                // The result is set before finish so the calling screen receives it.
                setResult(RESULT_OK);
                Bundle extras = new Bundle();
                extras.putSerializable(InstallResultActivity.mIntentContant, mInstallationInfo);
                launch(InstallResultActivity.class, extras);
                finish();
            }

            @Override
            public void onFail() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Serializes every slot that has an uploaded URL as code#url joined by ";". For example, slots
     * with code 0 and URL a and code 3 and URL b give "0#a;3#b". Slots without a URL, including
     * the add slot, are skipped.
     */
    private String getImages() {
        if (mTempImageInfoList == null || mTempImageInfoList.size() < imageCodes.size()) {
            return null;
        }
        // A separator goes before every entry except the first, so the result has no leading or
        // trailing ";".
        StringBuffer buffer = new StringBuffer();//  imageIndex#url;imageIndex#url;imageIndex#url
        for (int i = 0; i < mTempImageInfoList.size(); i++) {
            TempImageInfoBean info = mTempImageInfoList.get(i);
            if (TextUtils.isEmpty(info.getUploadUrl())) {
                continue;
            }
            if (buffer.length() > 0) {
                buffer.append(";");
            }
            buffer.append(info.getCode() + "#");
            buffer.append(info.getUploadUrl());
        }
        return buffer.toString();
    }

    /**
     * Checks only the first imageCodes.size() slots, which are the starred ones because
     * createDefaultImageInfoList puts them first. It returns false at the first one without an
     * uploaded URL.
     */
    private boolean checkImageAvail() {
        if (mTempImageInfoList == null || mTempImageInfoList.size() < imageCodes.size()) {
            return false;
        }
        boolean ret = true;
        // The loop stops at the first gap, so one missing photo is enough to block submit.
        for (int i = 0; i < imageCodes.size(); i++) {
            TempImageInfoBean imageInfo = mTempImageInfoList.get(i);
            if (TextUtils.isEmpty(imageInfo.getUploadUrl())) {
                ret = false;
                break;
            }
        }
        return ret;
    }

    /**
     * Adds nothing beyond the default state saving, so the slot list and the pending photo path
     * are not saved here.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Stores the image list in the "unupload_img_save" preferences as JSON, keyed by the
     * installation's ESN.
     */
    public void saveImg(InstallationInfo installationInfo, List<TempImageInfoBean> imgs) {
        PreferencesHelper helper = new PreferencesHelper(this, "unupload_img_save");
        helper.putJsonObject(installationInfo.getEsn(), imgs);
    }

    /**
     * Handles the two title actions: the back arrow closes the screen, and the right-hand text
     * opens the exit-install confirmation.
     */
    @OnClick({R.id.ivTitleLeft, R.id.tvTitleRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivTitleLeft:
                finish();
                break;
            case R.id.tvTitleRight:
                unbindDialog();
                break;
        }
    }

    /**
     * The confirmation cannot be dismissed by touching outside it, so the user must choose inside
     * the dialog.
     */
    public void unbindDialog() {
        DeviceUnbindDialog deviceUnbinddialog = new DeviceUnbindDialog(this, 1);
        YmDialogBuilder.builder(this)
                .seOutSideTouchDismiss(false)
                .setDialogComponent(deviceUnbinddialog)
                .setRoundRadius(16)
                .create().show();
    }

    /**
     * Implements DeviceUnbindDialog.UnbindInf. It does nothing when no installation is loaded, and
     * it closes the screen only after the exit-install request succeeds.
     */
    @Override
    public void unbind() {
        if (mInstallationInfo != null) {
            showProgressDialog();
            // The request identifies the installation by both its ID and its ESN. On failure, only
            // the progress dialog closes and the screen stays open.
            InstallRequestProxyImpl.getInstance().justExitInstall(mInstallationInfo.getId(), mInstallationInfo.getEsn(), new InstallRequestProxyImpl.Callback() {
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
}
