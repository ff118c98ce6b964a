/*
 * Runs the app's startup when the process starts. Crash reporting is set up in every process. Only
 * the main process goes on to the map SDK, dialog lifecycle tracking, the API base URL, logging
 * and a check for the first launch of a new version. The instance is kept in a static field so
 * other code can reach the application object and its context.
 */
package com.ym.ecpark.sxia;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.dialoglib.DialogManager;
import com.ym.ecpark.common.log.manager.LogConfig;
import com.ym.ecpark.common.log.manager.LogHelper;
import com.ym.ecpark.sxia.commons.bean.YmTagConstant;
import com.ym.ecpark.sxia.commons.crash.CrashManager;
import com.ym.ecpark.sxia.commons.utils.SystemUtils;
import com.ym.ecpark.sxia.commons.utils.UserSharePreferenceUtil;
import com.ym.ecpark.sxia.manager.UserManager;

public class GlobalApplication extends Application {
    // 是否是第一次运行
    public static boolean sFirstRun = false;

    private static GlobalApplication instance;

    public static String mBaseUrl;

    // 是否是第一次运行
    public boolean sVersionFirstRun;


    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    private void init() {
        // Set first so getInstance works for everything initialized after it.
        instance = this;

        // Runs before the main-process check so secondary processes, which return right after,
        // still get crash handling.
        initCrashManager();

        boolean isMainProcess = SystemUtils.isMainProcess(this);
        if (!isMainProcess) {
            return;
        }

        SDKInitializer.initialize(this);
        DialogManager.getInstance().registerActivityLifecycle(this);

        // 域名设置
        mBaseUrl = BuildConfig.API_URL;

        // 日志初始化
        initLogHelper();

        LogHelper.getInstance().i(YmTagConstant.TAG_TRACK, "GlobalApplication init " + "GlobalApplication = " + this);

        checkFirstRun();
    }

    private void checkFirstRun() {
        String cacheVersion = UserSharePreferenceUtil.getInstance().getVersion();
        String nowVersion = SystemUtils.getVersionName();
        // Example: a stored "1.5.0" and a current "1.5.1" set sFirstRun to true and store "1.5.1",
        // so the next launch compares equal and gets false. An empty current version always gives
        // false and stores nothing.
        if (!TextUtils.isEmpty(nowVersion)
                && !nowVersion.equals(cacheVersion)) {
            sFirstRun = true;
            UserSharePreferenceUtil.getInstance().setVersion(nowVersion);
        } else {
            sFirstRun = false;
        }
        LogHelper.getInstance().i(YmTagConstant.TAG_TRACK, "GlobalApplication checkFirstRun cacheVersion = " + cacheVersion
                + " nowVersion = " + nowVersion + " sFirstRun = " + sFirstRun);
    }


    private void initCrashManager() {
        CrashManager.getInstance().init();
        String userId = UserManager.getInstance().getUserId();
        // A null or empty id leaves the crash manager without a user id.
        if (!TextUtils.isEmpty(userId)) {
            CrashManager.getInstance().setUserId(userId);
        }
    }

    //初始化LogHelper
    private void initLogHelper() {
        String userId = "";
        LogConfig logConfig = new LogConfig.LogConfigBuilder(getApplicationContext())
                .setBuildType(BuildConfig.BUILD_TYPE)
                .setLogLevel(Log.VERBOSE)
                .setFileLogLevel(Integer.MAX_VALUE)
                .setLocalLogEnable(true)
                .setNeedEncrypt(false)
                .setUserId(userId)
                .setLogSaveDay(5)
                .create();

        LogHelper.getInstance().init(logConfig);
    }

    public static GlobalApplication getInstance() {
        return instance;
    }

    public Context getContext() {
        // Returns null if called before onCreate has stored the instance.
        if (instance == null) {
            return null;
        }

        return instance.getApplicationContext();
    }

}
