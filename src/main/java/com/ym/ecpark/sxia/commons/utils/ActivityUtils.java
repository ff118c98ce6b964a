/*
 * Checks whether an activity can still host a window, the test DialogUtil.show applies to a
 * dialog's owner before showing it.
 */
package com.ym.ecpark.sxia.commons.utils;

import android.app.Activity;

public class ActivityUtils {

    /**
     * True when no dialog can be shown on the activity: null, finishing or destroyed.
     */
    public static boolean isActivityUnavailable(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
