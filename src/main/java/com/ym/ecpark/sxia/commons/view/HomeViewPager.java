/*
 * Adds nothing to ViewPager and offers only the (Context, AttributeSet) constructor, so it is
 * meant to be inflated from layout XML.
 */
package com.ym.ecpark.sxia.commons.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The home screen's tab pager (activity_home's vpActHomePager).
 */
public class HomeViewPager extends ViewPager {

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
