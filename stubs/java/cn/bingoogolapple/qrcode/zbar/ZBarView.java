/*
 * Adds only setType, which ignores its arguments.
 */
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import java.util.List;

/**
 * Plain stand-in for BGAQRCode's ZBarView, the ZBar flavour of the camera scanner: see QRCodeView.
 */
public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * There is no decoder: a delivered code passes whatever the type.
     */
    public void setType(BarcodeType barcodeType, List<?> customBarcodeFormats) {
    }
}
