package com.easypermission;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for EasyPermission (no registry serves it): asks Android for runtime permissions and
 * answers PermissionRequestListener.onGrant once, on the main thread, with every requested
 * permission mapped to GRANT or DENIED. No activity of the app forwards onRequestPermissionsResult,
 * so the request goes through the activity's ActivityResultRegistry (the activity must be an
 * androidx ComponentActivity, as every AppCompatActivity is): ComponentActivity's own
 * onRequestPermissionsResult hands the answer to it. When everything is already granted the answer
 * is posted to the main thread at once.
 * <p>
 * Under Robolectric a test either grants beforehand
 * ({@code shadowOf(application).grantPermissions(...)}, then idles the main looper), or answers the
 * pending request:
 * <pre>
 * ShadowActivity.PermissionsRequest r = shadowOf(activity).getLastRequestedPermission();
 * activity.onRequestPermissionsResult(r.requestCode, r.requestedPermissions,
 *         new int[]{PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, ... one per permission});
 * </pre>
 */
public class EasyPermission {

    private static final AtomicInteger sNextKey = new AtomicInteger();

    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();

    private EasyPermission(Activity activity) {
        mActivity = activity;
    }

    public static EasyPermission with(Activity activity) {
        return new EasyPermission(activity);
    }

    public EasyPermission addPermission(String permission) {
        if (!mPermissions.contains(permission)) {
            mPermissions.add(permission);
        }
        return this;
    }

    public EasyPermission addPermissions(String... permissions) {
        for (String permission : permissions) {
            addPermission(permission);
        }
        return this;
    }

    public void request(PermissionRequestListener listener) {
        String[] permissions = mPermissions.toArray(new String[0]);
        ResultCallback callback = new ResultCallback(permissions, listener);
        callback.launcher = ((ComponentActivity) mActivity).getActivityResultRegistry().register(
                "com.easypermission#" + sNextKey.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), callback);
        callback.launcher.launch(permissions);
    }

    private static class ResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
        private final String[] permissions;
        private final PermissionRequestListener listener;
        ActivityResultLauncher<String[]> launcher;

        ResultCallback(String[] permissions, PermissionRequestListener listener) {
            this.permissions = permissions;
            this.listener = listener;
        }

        @Override
        public void onActivityResult(Map<String, Boolean> granted) {
            launcher.unregister();
            // A request the user closed without answering comes back empty: all DENIED.
            Map<String, GrantResult> result = new LinkedHashMap<>();
            for (String permission : permissions) {
                result.put(permission, Boolean.TRUE.equals(granted.get(permission)) ? GrantResult.GRANT : GrantResult.DENIED);
            }
            if (listener != null) {
                listener.onGrant(result);
            }
        }
    }
}
