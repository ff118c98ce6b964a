/*
 * Scanning state lives in one static field, so only the latest spotting view can receive a code.
 * stopCamera and onDestroy release it.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Plain stand-in for BGAQRCode's QRCodeView, the camera scanner (a device, not rebuilt): it opens
 * no camera and decodes nothing. It shows the scan frame while spotting, and the code it is handed
 * through {@link #deliverCode(String)} (by the phone launcher or a test) reaches the delegate's
 * onScanQRCodeSuccess on the main thread, once per startSpotAndShowRect.
 */
public class QRCodeView extends RelativeLayout {

    private static QRCodeView sSpottingView;

    protected ScanBoxView mScanBoxView;
    private Delegate mDelegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScanBoxView = new ScanBoxView(context);
        mScanBoxView.setVisibility(View.GONE);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Hands a scanned code to the view that is spotting now. Returns false when none is.
     * Callable from any thread.
     */
    public static boolean deliverCode(final String code) {
        final QRCodeView view = sSpottingView;
        if (view == null) {
            return false;
        }
        // Cleared before posting, so a second code before the next startSpotAndShowRect returns
        // false.
        sSpottingView = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (view.mDelegate != null) {
                    view.mDelegate.onScanQRCodeSuccess(code);
                }
            }
        });
        return true;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
    }

    public void stopCamera() {
        if (sSpottingView == this) {
            sSpottingView = null;
        }
        mScanBoxView.setVisibility(View.GONE);
    }

    public void startSpotAndShowRect() {
        mScanBoxView.setVisibility(View.VISIBLE);
        sSpottingView = this;
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
