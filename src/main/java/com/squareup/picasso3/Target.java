package com.squareup.picasso3;

import android.graphics.drawable.Drawable;

/**
 * Package-private constructors, so only this package creates instances.
 */
public class Target  <T>{

    //Target memory preset, target
    T target;
    //Target memory preset, loading failed picture resource ID
    final int errorResId;
    //Target memory preset, load failed picture
    final Drawable errorDrawable;
    //Whether to set Fade Effect
    final boolean noFade;


    /**
     * Without an error resource the id is 0, without an error drawable it is null.
     */
    Target(T target) {
        this.target = target;
        this.errorResId = 0;
        this.errorDrawable = null;
        this.noFade = false;
    }

    Target(T target, int errorResId) {
        this.target = target;
        this.errorResId = errorResId;
        this.errorDrawable = null;
        this.noFade = false;
    }

    Target(T target, Drawable errorDrawable) {
        this.target = target;
        this.errorResId = 0;
        this.errorDrawable = errorDrawable;
        this.noFade = false;
    }

    Target(T target, int errorResId, Drawable errorDrawable, boolean noFade) {
        this.target = target;
        this.errorResId = errorResId;
        this.errorDrawable = errorDrawable;
        this.noFade = noFade;
    }
}
