/*
 * Callback receiving the outcome of an image load by address: the bitmap on success, or the cause
 * on failure.
 */
package com.ym.ecpark.sxia.commons.image;

import android.graphics.Bitmap;
import android.view.View;

public interface OnImageListener {
    /**
     * 加载图片成功
     */
    void onLoadImageSuccess(String imageUriStr, View view, Bitmap b);

    /**
     * 加载图片失败
     *
     * @param errorDetail
     */
    void onLoadImageFailed(String imageUriStr, View view, Throwable errorDetail);

}
