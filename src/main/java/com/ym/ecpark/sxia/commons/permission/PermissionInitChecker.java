/*
 * Requests phone-state, location and storage permissions in one EasyPermission request and reduces
 * the answer to one listener call. The call is success with the full grant map when no entry is
 * denied, otherwise failure naming a single permission. Cancellation also ends in the failure
 * callback.
 */
package com.ym.ecpark.sxia.commons.permission;

import android.Manifest;
import android.app.Activity;

import com.easypermission.EasyPermission;
import com.easypermission.GrantResult;
import com.easypermission.Permission;
import com.easypermission.PermissionRequestListener;

import java.util.Map;

public class PermissionInitChecker {
    public static void check(Activity activity, OnPermissionInitCheckListener listener) {
        if (activity == null && listener == null) {
            throw new RuntimeException("the activity or listener is not be null!!");
        }
        EasyPermission.with(activity)
                .addPermissions(Manifest.permission.READ_PHONE_STATE)//获取手机唯一码
                .addPermissions(Permission.Group.LOCATION)//获取位置信息
                .addPermissions(Permission.Group.STORAGE)//获取SD卡信息
                .request(new PermissionRequestListener() {
                    @Override
                    public void onGrant(Map<String, GrantResult> result) {
                        // A missing result, or an activity that was null from the start, counts as
                        // failure with an empty permission name.
                        if (result == null || activity == null) {
                            if (listener != null) {
                                listener.onPermissionFailed("");
                            }
                        } else {
                            //判断全部权限是否全部被授权
                            for (Map.Entry<String, GrantResult> permission : result.entrySet()) {
                                // Stops at the first DENIED entry in the map's iteration order, so
                                // with several denials only one is reported.
                                if (permission.getValue() == GrantResult.DENIED) {
                                    if (listener != null) {
                                        listener.onPermissionFailed(permission.getKey());
                                    }
                                    return;
                                }
                            }
                            if (listener != null) {
                                // Reached only when no entry is DENIED; the map is passed on as
                                // received.
                                listener.onPermissionSuccess(result);
                            }
                        }
                    }

                    @Override
                    public void onCancel(String stopPermission) {
                        if (listener != null) {
                            listener.onPermissionFailed(stopPermission);
                        }
                    }
                });
    }

    /**
     * Receives the reduced outcome of check.
     */
    public interface OnPermissionInitCheckListener {
        void onPermissionSuccess(Map<String, GrantResult> result);

        void onPermissionFailed(String permission);
    }
}
