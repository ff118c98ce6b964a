/*
 * One lazily created instance reads and writes the private "sxia_user" preferences file through
 * the application context. It stores the user as JSON text through one Gson.
 */
package com.ym.ecpark.sxia.commons.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ym.ecpark.sxia.GlobalApplication;
import com.ym.ecpark.sxia.mvvm.model.LoginModel;

/**
 * The logged-in user (LoginModel as JSON) and the version name of the last run, in the
 * application's SharedPreferences.
 */
public class UserSharePreferenceUtil {
    private static final String PREFS_NAME = "sxia_user";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_VERSION = "version";

    /**
     * Double-checked locking; volatile publishes the built instance safely.
     */
    private static volatile UserSharePreferenceUtil sInstance;

    private final Gson mGson = new Gson();

    private UserSharePreferenceUtil() {
    }

    public static UserSharePreferenceUtil getInstance() {
        if (sInstance == null) {
            synchronized (UserSharePreferenceUtil.class) {
                if (sInstance == null) {
                    sInstance = new UserSharePreferenceUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * Fetched on every call; the framework hands back the same cached object for a given name.
     */
    private SharedPreferences getPreferences() {
        return GlobalApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getVersion() {
        return getPreferences().getString(KEY_VERSION, "");
    }

    public void setVersion(String version) {
        // apply updates memory at once and writes to disk in the background, so a following read
        // already sees the value.
        getPreferences().edit().putString(KEY_VERSION, version).apply();
    }

    /**
     * null when no user is stored or the stored text cannot be read.
     */
    public LoginModel getUserInfo() {
        String json = getPreferences().getString(KEY_USER_INFO, null);
        if (json == null) {
            return null;
        }
        try {
            // Malformed JSON, or a changed model shape that Gson rejects, gives null instead of
            // throwing.
            return mGson.fromJson(json, LoginModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    public void setUserInfo(LoginModel loginModel) {
        // A null model is written as the text "null", which getUserInfo reads back as null.
        getPreferences().edit().putString(KEY_USER_INFO, mGson.toJson(loginModel)).apply();
    }

    public void clearUserInfo() {
        // Removes only the user; the stored version survives.
        getPreferences().edit().remove(KEY_USER_INFO).apply();
    }
}
