/*
 * RecyclerView subclass with no behaviour of its own. Its three constructors pass their arguments
 * straight to RecyclerView's, so it can be created in code or from XML, with or without a default
 * style attribute.
 */
package com.wd.shucn.widget.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's RecyclerView, used by the layouts.
 */
public class UIRecyclerView extends RecyclerView {

    public UIRecyclerView(Context context) {
        super(context);
    }

    public UIRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
