/*
 * Shows and fetches remote images through the shared Picasso instance from PicassoHelper.get(),
 * either into an ImageView, into a view's background, or as a Bitmap returned synchronously or
 * handed to an OnImageListener. The single instance holds only the application context, which acts
 * as a guard: most display methods return silently when it or the target view is missing. The
 * display variants differ only in placeholder, rounded-corner transform, bitmap config and whether
 * Picasso's memory and network caches are read or written.
 */
package com.ym.ecpark.sxia.commons.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso3.BitmapTarget;
import com.squareup.picasso3.MemoryPolicy;
import com.squareup.picasso3.NetworkPolicy;
import com.squareup.picasso3.Picasso;
import com.ym.ecpark.sxia.GlobalApplication;
import com.ym.ecpark.sxia.commons.utils.ViewUtil;
import com.ym.ecpark.sxia.commons.view.RoundTransform;

import java.io.IOException;

/**
 * 图片显示管理器
 *
 */
public class ImageManager {
    /**
     * Taken from GlobalApplication when the instance is built; no method passes it to Picasso, it
     * only gates the display calls.
     */
    private Context mContext;
    private static ImageManager sInstance;

    /**
     * Private, so instances come only from getInstance.
     */
    private ImageManager() {
        mContext = GlobalApplication.getInstance();
    }

    /**
     * Creates the instance lazily on first call, re-checking inside the class lock before
     * constructing it.
     */
    public static ImageManager getInstance() {
        if (sInstance == null) {
            synchronized (ImageManager.class) {
                if (sInstance == null) {
                    sInstance = new ImageManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 显示图片（带圆角的）
     *
     * @param res
     * @param corners
     * @param iv
     */
    public void displayRoundImage(String res, int width, int corners, ImageView iv) {
        // A null view or empty res returns without touching the view, so whatever it showed before
        // stays.
        if (mContext == null || iv == null || TextUtils.isEmpty(res)) {
            return;
        }

        // width and corners go unchanged to RoundTransform; with no placeholder the view keeps its
        // current content until the transformed bitmap arrives.
        PicassoHelper.get().load(res).transform(new RoundTransform(width, corners)).into(iv);
    }

    public void displayRoundImage(String res, int width, int corners, ImageView iv, int defRes) {
        if (mContext == null || iv == null || TextUtils.isEmpty(res)) {
            return;
        }

        // Same load, but the defRes resource is shown while the image is fetched and transformed.
        PicassoHelper.get().load(res).placeholder(defRes).transform(new RoundTransform(width, corners)).into(iv);
    }

    public void displayRoundImage(String res, int width, int corners, ImageView iv, Drawable defRes) {
        if (mContext == null || iv == null || TextUtils.isEmpty(res)) {
            return;
        }

        // Same as the resource variant, with a Drawable as the placeholder.
        PicassoHelper.get().load(res).placeholder(defRes).transform(new RoundTransform(width, corners)).into(iv);
    }

    /**
     * 显示图片
     *
     * @param iv
     * @param url
     */
    public void displayImage(String url, ImageView iv) {
        if (mContext == null || iv == null || TextUtils.isEmpty(url)) {
            return;
        }

        // Plain load with Picasso's default memory and network caching.
        PicassoHelper.get().load(url).into(iv);
    }

    /**
     * 显示图片（带bitmap config）
     *
     * @param url
     * @param iv
     * @param config
     */
    public void displayImage(String url, ImageView iv, Bitmap.Config config) {
        // config picks the decode format, e.g. RGB_565 uses 2 bytes per pixel against 4 for
        // ARGB_8888, halving the bitmap's memory.
        PicassoHelper.get().load(url).config(config).into(iv);
    }

    /**
     * 显示图片，不使用内存缓存(带bitmap config)
     *
     * @param url
     * @param iv
     * @param config
     */
    public void displayImageNoMomeryCache(String url, ImageView iv, Bitmap.Config config) {
        // NO_CACHE skips the memory-cache lookup and NO_STORE keeps the result out of it; the disk
        // and HTTP caches still apply.
        PicassoHelper.get().load(url).config(config).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(iv);
    }

    /**
     * 显示图片,不使用缓存.
     *
     * @param url
     * @param iv
     */
    public void displayImageNoCache(String url, ImageView iv) {
        if (mContext == null || iv == null || TextUtils.isEmpty(url)) {
            return;
        }
        // The network NO_CACHE and NO_STORE on top of the memory policies force a fresh download
        // on each call and leave no cached copy.
        PicassoHelper.get()
                .load(url)
                .memoryPolicy(MemoryPolicy.NO_CACHE,
                        MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE,
                        NetworkPolicy.NO_STORE)
                .into(iv);
    }

    /**
     * 显示图片,不使用缓存.
     *
     * @param url
     * @param iv
     * @param defRes
     */
    public void displayImageNoCache(String url, ImageView iv, int defRes) {
        if (mContext == null || iv == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Same uncached load as above, with defRes shown while loading.
        PicassoHelper.get()
                .load(url)
                .placeholder(defRes)
                .memoryPolicy(MemoryPolicy.NO_CACHE,
                        MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE,
                        NetworkPolicy.NO_STORE)
                .into(iv);
    }

    /**
     * 显示图片（带默认图）
     *
     * @param url
     * @param iv
     * @param defRes
     */
    public void displayImage(String url, ImageView iv, int defRes) {
        if (mContext == null || iv == null) {
            return;
        }

        // An empty url shows defRes directly rather than leaving the view untouched as
        // displayImage(url, iv) does.
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(defRes);
            return;
        }

        PicassoHelper.get().load(url).placeholder(defRes).into(iv);
    }

    /**
     * load res
     *
     * @param res
     * @param defRes
     * @param iv
     */
    public void displayImage(String res, ImageView iv, Drawable defRes) {
        if (mContext == null || iv == null) {
            return;
        }

        // Same empty-address fallback as the int variant, using the given Drawable.
        if (TextUtils.isEmpty(res)) {
            iv.setImageDrawable(defRes);
            return;
        }

        PicassoHelper.get().load(res).placeholder(defRes).into(iv);
    }

    /**
     * 显示背景图片
     *
     * @param res
     * @param defRes
     * @param view
     */
    public void displayBgImage(String res, final View view, int defRes) {
        if (mContext == null || view == null) {
            return;
        }

        // With no address the default resource becomes the background at once and no load starts.
        if (TextUtils.isEmpty(res)) {
            view.setBackgroundResource(defRes);
            return;
        }
        //加载背景图片
        PicassoHelper.get().load(res).placeholder(defRes).into(new BitmapTarget() {
            // Runs once the bitmap is ready; the placeholder passed to onPrepareLoad below is not
            // applied, so the view keeps its existing background until then.
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // A null bitmap leaves the background as it was.
                if (bitmap == null) {
                    return;
                }

                ViewUtil.setViewBackground(view, bitmap);
            }

            // Failures are ignored, so the background stays unchanged.
            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        });
    }

    /**
     * 加载图片，并缓存，返回bitmap.
     *
     * @param url
     * @return
     */
    public Bitmap loadImageSync(String url) {
        // An empty address returns null without calling Picasso.
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        try {
            // get() blocks the calling thread; Picasso throws when this runs on the main thread,
            // and the catch turns that, like any network or decode failure, into null.
            return PicassoHelper.get().load(url).get();
        } catch (Throwable e) {
        }

        return null;
    }

    /**
     * 预加载图片,不显示.
     *
     * @param url
     */
    public void preloadImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // With no listener the image is fetched only to fill Picasso's caches, so a later display
        // of the same url can be served from them.
        loadImage(url, null);
    }

    /**
     * 加载图片.
     *
     * @param url
     * @param listener
     */
    public void loadImage(final String url, final OnImageListener listener) {
        // An empty url is reported to the listener at once, before any load, with the url passed
        // on as given; with no listener nothing happens.
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                IllegalArgumentException ex = new IllegalArgumentException("url can not be null");
                listener.onLoadImageFailed(url, null, ex);
            }
            return;
        }

        // The view argument of both listener calls is always null, since the bitmap goes to a
        // target and not to a view.
        PicassoHelper.get().load(url).into(new BitmapTarget() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                if (listener != null) {
                    listener.onLoadImageSuccess(url, null, bitmap);
                }
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                if (listener != null) {
                    listener.onLoadImageFailed(url, null, e);
                }
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        });
    }

    /**
     * Blocking like loadImageSync, so it belongs off the main thread.
     */
    public Bitmap loadImageOffline(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        try {
            // OFFLINE allows only cached copies, so an image never fetched before raises an
            // IOException here, which is logged and gives null.
            return PicassoHelper.get().load(url).networkPolicy(NetworkPolicy.OFFLINE).get();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }
}
