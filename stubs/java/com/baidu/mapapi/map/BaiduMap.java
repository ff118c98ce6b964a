/*
 * Every setter re-renders the surface text. The centre line appears once a centre is set, and the
 * location line only while enabled with data.
 */
package com.baidu.mapapi.map;

import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

/**
 * Plain stand-in for the Baidu map SDK's BaiduMap (a map renderer, not rebuilt): it keeps the
 * centre, zoom and own location and writes them out on the MapView instead of drawing a map.
 */
public class BaiduMap {

    private final TextView mSurface;
    private boolean mMyLocationEnabled;
    private MyLocationData mMyLocationData;
    private LatLng mCenter;
    private float mZoom = 12;

    BaiduMap(TextView surface) {
        mSurface = surface;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        render();
    }

    public void setMyLocationData(MyLocationData data) {
        mMyLocationData = data;
        render();
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.target != null) {
            mCenter = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            mZoom = update.zoom;
        }
        render();
    }

    /**
     * Moves at once: there is nothing to animate.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    private void render() {
        StringBuilder text = new StringBuilder();
        if (mCenter != null) {
            text.append(String.format(Locale.US, "%.6f, %.6f  zoom %.0f", mCenter.latitude, mCenter.longitude, mZoom));
        }
        if (mMyLocationEnabled && mMyLocationData != null) {
            text.append(String.format(Locale.US, "\n\u25B2 %.6f, %.6f", mMyLocationData.latitude, mMyLocationData.longitude));
        }
        mSurface.setText(text);
    }
}
