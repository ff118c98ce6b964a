/*
 * Reads manifest details of an activity class and switches the device torch through the camera2
 * service.
 */
package com.ym.ecpark.sxia.commons.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

public class DeviceUtils {

    /**
     * The manifest launch mode (ActivityInfo.launchMode) of the activity class, -1 if unknown.
     */
    public static int getLaunchMode(Activity activity, Class<?> cls) {
        try {
            return activity.getPackageManager()
                    .getActivityInfo(new ComponentName(activity, cls), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            // The package manager knows no such activity component.
            return -1;
        }
    }

    /**
     * Turns the torch of the first camera with a flash on or off.
     */
    public static void setTorchMode(Context context, boolean on) throws CameraAccessException {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // Walks the camera ids in the order the service lists them. With no flash-capable camera
        // the call returns without effect.
        for (String id : manager.getCameraIdList()) {
            // The characteristic can be absent (null), which Boolean.TRUE.equals treats as no
            // flash.
            Boolean hasFlash = manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            if (Boolean.TRUE.equals(hasFlash)) {
                // Only the first flash camera is switched; the loop ends here.
                manager.setTorchMode(id, on);
                return;
            }
        }
    }
}
