/*
 * Startup screen that decides where the app goes first. If GlobalApplication.sFirstRun is set, it
 * shows a toast and restarts the app one second later. Otherwise it runs PermissionInitChecker. On
 * success it opens HomeActivity or LoginActivity based on UserManager's login state, then
 * finishes. On failure it shows a dialog that cannot be dismissed; its button opens system
 * settings and finishes the activity.
 */
package com.ym.ecpark.sxia;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.easypermission.GrantResult;
import com.ym.ecpark.common.log.manager.LogHelper;
import com.ym.ecpark.sxia.commons.bean.YmTagConstant;
import com.ym.ecpark.sxia.commons.permission.PermissionInitChecker;
import com.ym.ecpark.sxia.commons.utils.DeviceUtils;
import com.ym.ecpark.sxia.commons.utils.SystemUtils;
import com.ym.ecpark.sxia.commons.utils.ThreadManager;
import com.ym.ecpark.sxia.commons.utils.ToastUtil;
import com.ym.ecpark.sxia.manager.UserManager;
import com.ym.ecpark.sxia.mvvm.view.activity.BaseActivity;
import com.ym.ecpark.sxia.mvvm.view.activity.HomeActivity;
import com.ym.ecpark.sxia.mvvm.view.activity.LoginActivity;

import java.util.Map;

public class MainActivity extends BaseActivity {

    @Override
    protected void initDataBinding() {
        // Only the layout is set; no binding object is created.
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void init() {
        LogHelper.getInstance().i(YmTagConstant.TAG_TRACK, "MainActivity init MainActivity = " + this);
        LogHelper.getInstance().i(YmTagConstant.TAG_TRACK, "MainActivity init getLaunchMode = " + DeviceUtils.getLaunchMode(this, MainActivity.class));
        // In the first-run branch the permission check and routing are skipped, so this screen
        // stays until the restart.
        if (GlobalApplication.sFirstRun) {
            LogHelper.getInstance().i(YmTagConstant.TAG_TRACK, "MainActivity init restartApp");
            ToastUtil.toastShow("应用数据更新完成，请重新手动启动");
            // The restart is posted to the UI thread 1000 ms later, so the toast is visible for
            // about a second before SystemUtils.restartApp runs.
            ThreadManager.postDelayed(ThreadManager.THREAD_UI, new Runnable() {
                @Override
                public void run() {
                    SystemUtils.restartApp(MainActivity.this);
                }
            }, 1000);
        } else {
            // Navigation happens only inside these callbacks; init returns at once.
            PermissionInitChecker.check(this, new PermissionInitChecker.OnPermissionInitCheckListener() {
                @Override
                public void onPermissionSuccess(Map<String, GrantResult> granted) {
                    // Login state is read when the permissions are granted, not when init starts.
                    if (UserManager.getInstance().isLogin()) {
                        Intent intent = new Intent(MainActivity.this, HomeActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                    // Finishing keeps this screen out of the back stack, so Back from Home or
                    // Login does not return here.
                    finish();
                }

                // Any failure shows the settings dialog; the permission is not looked at.
                @Override
                public void onPermissionFailed(String permission) {
                    showPermissionDialog();
                }
            });
        }
    }

    /**
     * Builds the dialog with one neutral button, which opens the general settings screen rather
     * than this app's details page.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("应用程序需要您开启电话，定位和外置存贮卡读取权限后才可以正常使用，请前往系统设置中授予应用权限。");
        builder.setNeutralButton("前往设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // If no activity handles the settings intent, the exception is only printed and
                // finish() below still runs.
                try {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The activity finishes whether or not settings opened, so the permission check
                // runs again only on a fresh launch.
                finish();
            }
        });
        // With cancel disabled, Back and outside touches cannot dismiss the dialog; the button is
        // the only way out.
        builder.setCancelable(false);
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogHelper.getInstance().i(YmTagConstant.TAG_TRACK, "MainActivity onDestroy ");
    }
}
