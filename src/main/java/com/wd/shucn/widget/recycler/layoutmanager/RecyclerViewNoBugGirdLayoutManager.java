/*
 * Grid layout manager that catches an IndexOutOfBoundsException thrown during a layout pass,
 * prints its stack trace and lets that pass end early. It also turns off predictive item
 * animations.
 */
package com.wd.shucn.widget.recycler.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayoutManager that survives an adapter changed between layout passes, as
 * RecyclerViewNoBugLinearLayoutManager does.
 */
public class RecyclerViewNoBugGirdLayoutManager extends GridLayoutManager {

    public RecyclerViewNoBugGirdLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // The exception is not rethrown, so this call returns normally to RecyclerView with
            // whatever the superclass had laid out before it threw.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Returning false means RecyclerView runs no pre-layout pass for predictive animations.
        return false;
    }
}
