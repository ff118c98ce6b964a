/*
 * initialize does nothing.
 */
package com.baidu.mapapi;

import android.content.Context;

/**
 * Plain stand-in for the Baidu map SDK's SDKInitializer (a map renderer and web service, not
 * rebuilt): the stand-in map and geocoder need no set-up.
 */
public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
