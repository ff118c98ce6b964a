/*
 * Process, package, restart and connectivity queries against the Android system services. They use
 * a passed Context, or GlobalApplication when none is passed.
 */
package com.ym.ecpark.sxia.commons.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;

import com.ym.ecpark.sxia.GlobalApplication;

import java.util.List;

public class SystemUtils {

    /**
     * True in the process named after the package, the app's main process.
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // May be null, in which case the method assumes the main process.
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    // A secondary process declared with android:process is named like
                    // "package:name", so it does not match.
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        // An unknown process (no list, or no entry for this pid) is treated as the main one.
        return true;
    }

    /**
     * The app's versionName, "" when it cannot be read.
     */
    public static String getVersionName() {
        Context context = GlobalApplication.getInstance();
        if (context == null) {
            return "";
        }
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName is optional in the manifest, so it can be null.
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Starts the launcher activity in a new task and ends this process.
     */
    public static void restartApp(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            // CLEAR_TASK together with NEW_TASK removes the existing task's activities before the
            // launcher activity starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        // The start request has already gone to the system before this process is killed.
        activity.finish();
        Process.killProcess(Process.myPid());
    }

    public static boolean netWorkCheck(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No service or no active network counts as offline. A network that is present but not yet
        // connected also gives false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
