package com.easypermission;

import java.util.Map;

/**
 * Stand-in for EasyPermission's PermissionRequestListener: gets the answer for every requested
 * permission at once. onCancel belongs to the rationale flow, which the app does not use, so it is
 * never called here.
 */
public abstract class PermissionRequestListener {

    public abstract void onGrant(Map<String, GrantResult> result);

    public void onCancel(String stopPermission) {
    }
}
