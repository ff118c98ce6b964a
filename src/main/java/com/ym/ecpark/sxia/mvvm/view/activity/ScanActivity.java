/*
 * Opens a camera scanner that accepts all barcode types and hands the first decoded text back to
 * the caller under RESULT_TAG with RESULT_OK. initDataBinding sets the layout, and init then
 * attaches the view model and registers this activity as the scan delegate. The camera follows the
 * lifecycle: onStart starts it and begins detection, onStop stops it, and onDestroy releases the
 * view. A successful scan vibrates for 200 ms and finishes the activity.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Vibrator;

import androidx.databinding.DataBindingUtil;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.gyf.immersionbar.ImmersionBar;
import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.commons.view.ZXingScanView;
import com.ym.ecpark.sxia.databinding.ActivityScanBinding;
import com.ym.ecpark.sxia.mvvm.viewmodel.ScanViewModel;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {

    /**
     * 二维码结果キー
     */
    public static final String RESULT_TAG="result";

    /**
     * リクエストcode
     */
    public static final int REQUEST_CODE = 9999;

    /** databinding */
    private ActivityScanBinding mScanBinding;

    /** スキャンビュー */
    private ZXingScanView zXingScanView;

    @Override
    protected void initDataBinding() {
        // init reads mScanBinding, so the layout must be inflated here before init runs.
        mScanBinding= DataBindingUtil.setContentView(this, R.layout.activity_scan);
    }

    @Override
    protected void init() {
        initImmersion();
        mScanBinding.setScanViewModel(new ScanViewModel(this));
        zXingScanView=mScanBinding.viewActScan;
        zXingScanView.setDelegate(this);
    }

    @Override
    protected void initImmersion() {
        ImmersionBar.with(this).titleBar(R.id.tlActScanBar).init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The guard skips camera work if init has not yet assigned the scan view.
        if(zXingScanView!=null){
            zXingScanView.startCamera();
            // A null hint map is passed because ALL needs no custom format hints.
            zXingScanView.setType(BarcodeType.ALL,null);
            zXingScanView.startSpotAndShowRect();
        }
    }

    @Override
    protected void onStop() {
        if(zXingScanView!=null){
            // Stopping here frees the camera while the screen is hidden; onStart restarts both the
            // camera and detection when the activity returns.
            zXingScanView.stopCamera();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if(zXingScanView!=null){
            zXingScanView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 二維码スキャンに成功した
     * @param result スキャンする内容
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        // The result has to be set before finish so the calling activity receives it in
        // onActivityResult.
        Intent intent=new Intent();
        intent.putExtra(RESULT_TAG,result);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    /** 二維码スキャンする場合のvibrator*/
    private void vibrate(){
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // The vibration length is in milliseconds.
        vibrator.vibrate(200);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean b) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }
}
