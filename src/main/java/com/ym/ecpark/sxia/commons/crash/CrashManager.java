/*
 * Lazily created singleton around Bugly's CrashReport, bound to the application context. init()
 * reads the current process name from /proc and sets upload to the main process only. It then
 * starts Bugly, sets a scene tag and attaches the version name. setUserId and uploadThrowable pass
 * values on to Bugly and skip empty ids or null throwables.
 */
package com.ym.ecpark.sxia.commons.crash;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;
import com.ym.ecpark.sxia.BuildConfig;
import com.ym.ecpark.sxia.GlobalApplication;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * description：Bugly
 */

public class CrashManager {

    private static final String KEY_VERSION_CODE = "versionCode";

    private static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    private static final int TAG_BETA = 4191;
    private static final int TAG_RELEASE = 4192;

    private static CrashManager sInstance;

    private Context mContext;

    /**
     * If GlobalApplication.getInstance() returns null, getInstance() throws here and nothing is
     * cached.
     */
    private CrashManager(Context context) {

        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        mContext = context;
    }

    /**
     * The second null check inside the lock stops a thread that was waiting on the lock from
     * building another instance.
     */
    public static CrashManager getInstance() {
        if (sInstance == null) {
            synchronized (CrashManager.class) {
                if (sInstance == null) {
                    sInstance = new CrashManager(GlobalApplication.getInstance());
                }
            }
        }
        return sInstance;
    }

    public void init() {
        initBugly();
    }

    private void initBugly() {
        if (mContext == null) {
            return;
        }

        String packageName = mContext.getPackageName();
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(mContext);
        // Upload is enabled only when the process name equals the package name, or when it could
        // not be read (null). For example, a process named with a ":push" suffix gets false.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(mContext, BUGLY_APP_ID, true, strategy);
        CrashReport.setUserSceneTag(mContext, TAG_BETA);
        // The version name, not the version code, is stored under the key "versionCode".
        CrashReport.putUserData(mContext, KEY_VERSION_CODE, BuildConfig.VERSION_NAME);
    }

    /**
     * 获取当前进程名
     */
    private String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline ends in NUL bytes; trim() strips them because they sort below space, leaving
            // the bare process name.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 设置当前用户
     */
    public void setUserId(String userId) {
        // A null or empty id returns without calling Bugly.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        CrashReport.setUserId(userId);
    }

    public void uploadThrowable(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        // Reports a caught exception to Bugly; a null throwable is ignored above.
        CrashReport.postCatchedException(throwable);
    }
}
