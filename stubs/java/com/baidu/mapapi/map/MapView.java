/*
 * onDestroy does nothing, and getMap always returns the same BaiduMap, bound to the first child.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Plain stand-in for the Baidu map SDK's MapView (a map renderer, not rebuilt): a grey panel whose
 * BaiduMap writes the centre and own location out as text. Like the real view it has three
 * children, the map, a logo and a zoom control, which callers may remove.
 */
public class MapView extends FrameLayout {

    private final BaiduMap mBaiduMap;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView surface = new TextView(context);
        surface.setBackgroundColor(Color.LTGRAY);
        surface.setGravity(Gravity.CENTER);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView logo = new TextView(context);
        logo.setText("Map");
        addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        addView(new View(context), new LayoutParams(0, 0, Gravity.BOTTOM | Gravity.END));
        mBaiduMap = new BaiduMap(surface);
    }

    public BaiduMap getMap() {
        return mBaiduMap;
    }

    public void onDestroy() {
    }
}
