/*
 * Lazily builds and hands out one process-wide Picasso instance with default Picasso.Builder
 * settings, bound to the application context from GlobalApplication.
 */
package com.ym.ecpark.sxia.commons.image;

import android.content.Context;

import com.squareup.picasso3.Picasso;
import com.ym.ecpark.sxia.GlobalApplication;

public class PicassoHelper {
    /**
     * volatile, so a thread that skips the lock in get() sees a fully built instance.
     */
    private volatile static Picasso sInstance = null;

    private PicassoHelper() {
        //private constructor
    }


    /**
     * 默认实现框架缓存，可修改
     *
     * @return instance
     */
    public static Picasso get() {
        if (sInstance == null) {
            synchronized (PicassoHelper.class) {
                if (sInstance == null) {
                    Context ctx = GlobalApplication.getInstance();
                    if (ctx == null) {
                        // Fails fast when called before the application instance exists; nothing
                        // is stored, so a later call tries again.
                        throw new IllegalStateException("context == null");
                    }
                    // 构建Picasso
                    Picasso.Builder builder = new Picasso.Builder(GlobalApplication.getInstance());

                    sInstance = builder.build();
                }
            }
        }

        return sInstance;
    }

}
