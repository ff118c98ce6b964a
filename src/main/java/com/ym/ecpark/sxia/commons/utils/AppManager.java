/*
 * Keeps one process-wide instance that holds a stack of activities and a single home activity.
 * Callers add and remove activities, and set and read the home activity.
 */
package com.ym.ecpark.sxia.commons.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open activities and the current home activity, which the update dialogs are shown
 * on.
 */
public class AppManager {
    private static volatile AppManager sInstance;

    private final Stack<Activity> mActivityStack = new Stack<>();
    private Activity mHomeActivity;

    private AppManager() {
    }

    /**
     * Double-checked locking: the volatile field ensures that a thread seeing a non-null instance
     * also sees it fully built.
     */
    public static AppManager getInstance() {
        if (sInstance == null) {
            synchronized (AppManager.class) {
                if (sInstance == null) {
                    sInstance = new AppManager();
                }
            }
        }
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Stack.remove drops only the first equal entry, and an activity that is not there is
        // ignored.
        mActivityStack.remove(activity);
    }

    public void setHomeActivity(Activity activity) {
        mHomeActivity = activity;
    }

    public Activity getHomeActivity() {
        return mHomeActivity;
    }
}
