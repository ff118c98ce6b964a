/*
 * Sets a bitmap as a view's background, wrapped in a drawable that uses the view's resources for
 * density.
 */
package com.ym.ecpark.sxia.commons.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public class ViewUtil {

    public static void setViewBackground(View view, Bitmap bitmap) {
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }
}
