/*
 * ViewPager subclass with no behaviour of its own; its two constructors forward to ViewPager so it
 * can be built in code or from XML.
 */
package com.wd.shucn.widget.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The app's ViewPager, used by the layouts.
 */
public class UIVIewPager extends ViewPager {

    public UIVIewPager(Context context) {
        super(context);
    }

    public UIVIewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
