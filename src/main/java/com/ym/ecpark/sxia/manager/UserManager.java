/*
 * Keeps the signed-in user's login data in preference storage and answers questions about it.
 * isLogin treats the stored expiry as an epoch-millisecond deadline and wipes the stored data once
 * that deadline has passed. logout relies on isLogin to decide whether to send the user to the
 * login screen. The getters read the stored model again on every call.
 */
package com.ym.ecpark.sxia.manager;

import android.content.Intent;

import com.ym.ecpark.sxia.GlobalApplication;
import com.ym.ecpark.sxia.commons.utils.NumberUtils;
import com.ym.ecpark.sxia.commons.utils.ThreadManager;
import com.ym.ecpark.sxia.commons.utils.UserSharePreferenceUtil;
import com.ym.ecpark.sxia.mvvm.model.LoginModel;
import com.ym.ecpark.sxia.mvvm.view.activity.LoginActivity;

public class UserManager {

    private static UserManager sInstance;

    private UserManager() {
    }

    public static UserManager getInstance() {
        if (sInstance == null) {
            synchronized (UserManager.class) {
                if (sInstance == null) {
                    sInstance = new UserManager();
                }
            }
        }
        return sInstance;
    }

    public LoginModel getUserInfo() {
        return UserSharePreferenceUtil.getInstance().getUserInfo();
    }

    /**
     * A null model is ignored, so this call cannot erase stored data; clearUserInfo does that.
     */
    public void setUserInfo(LoginModel loginModel) {
        if (loginModel == null) return;
        UserSharePreferenceUtil.getInstance().setUserInfo(loginModel);
    }

    /**
     * Besides answering, this clears expired data. The expiry is parsed with NumberUtils.parseLong
     * and compared strictly: with expireTime 1000 and a current time of 1500, the data is cleared
     * and false is returned, while equal times still count as logged in.
     */
    public boolean isLogin() {
        LoginModel model = UserSharePreferenceUtil.getInstance().getUserInfo();
        if(null == model) return false;
        long tokenExpireTime = NumberUtils.parseLong(model.getExpireTime());
        if (System.currentTimeMillis() > tokenExpireTime) {
            //登录已过期，清除本地用户信息
            UserSharePreferenceUtil.getInstance().clearUserInfo();
            return false;
        }
        return true;
    }

    /**
     * Does nothing when isLogin is false, and an expired session is cleared by that check, not
     * here. A valid session keeps its stored data and only the login screen opens.
     * FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application context, not
     * an activity.
     */
    public void logout() {
        if (isLogin()) {
            ThreadManager.post(ThreadManager.THREAD_UI, new Runnable() {
                @Override
                public void run() {
                    // 注销，跳转到登录页
                    Intent intent = new Intent(GlobalApplication.getInstance(), LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    GlobalApplication.getInstance().startActivity(intent);
                }
            });
        }
    }

    public void clearUserInfo() {
        UserSharePreferenceUtil.getInstance().clearUserInfo();
    }

    /**
     * Each getter returns null when no model is stored and skips the expiry check, so the value
     * may belong to an expired session until isLogin runs.
     */
    public String getUserId() {
        LoginModel model = getUserInfo();
        if (model == null) return null;
        return model.getUserId();
    }

    public String getAccount() {
        LoginModel model = getUserInfo();
        if (model == null) return null;
        return model.getAccount();
    }

    public String getToken() {
        LoginModel model = getUserInfo();
        if (model == null) return null;
        return model.getToken();
    }

    public String getTokenExpireTime() {
        LoginModel model = getUserInfo();
        if (model == null) return null;
        return model.getExpireTime();
    }
}
