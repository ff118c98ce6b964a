/*
 * Asks for the camera permission through EasyPermission and opens ScanActivity only when the grant
 * map reports CAMERA as GRANT. A denial, a missing entry or a cancel does nothing, and a null
 * activity skips the request.
 */
package com.ym.ecpark.sxia.mvvm.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.easypermission.EasyPermission;
import com.easypermission.GrantResult;
import com.easypermission.PermissionRequestListener;
import com.ym.ecpark.sxia.mvvm.view.activity.ScanActivity;

import java.util.Map;

public class InstallationViewModel {
    private Activity curAct;

    public InstallationViewModel(Activity activity) {
        curAct = activity;
    }

    public void openScan() {
        if (curAct != null) {
            EasyPermission.with(curAct).addPermission(Manifest.permission.CAMERA).request(new PermissionRequestListener() {
                @Override
                public void onGrant(Map<String, GrantResult> map) { // 用户授权情况回调
                    // The entry must exist before it is compared, so a result map without CAMERA
                    // is ignored.
                    if (map.get(Manifest.permission.CAMERA) != null) {
                        if (map.get(Manifest.permission.CAMERA) == GrantResult.GRANT) {
                            Intent intent = new Intent(curAct, ScanActivity.class);
                            curAct.startActivity(intent);
                        }
                    }
                }

                @Override
                public void onCancel(String message) {
                }
            });
        }
    }
}
