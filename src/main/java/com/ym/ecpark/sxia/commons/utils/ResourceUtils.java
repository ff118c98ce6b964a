/*
 * Eagerly created singleton whose getString delegates to GlobalApplication.getInstance().
 */
package com.ym.ecpark.sxia.commons.utils;

import com.ym.ecpark.sxia.GlobalApplication;

/**
 * Resources read through the application context, for code that has no context of its own.
 */
public class ResourceUtils {
    private static final ResourceUtils sInstance = new ResourceUtils();

    private ResourceUtils() {
    }

    public static ResourceUtils getInstance() {
        return sInstance;
    }

    public String getString(int resId) {
        // Looked up on every call; nothing is cached here.
        return GlobalApplication.getInstance().getString(resId);
    }
}
