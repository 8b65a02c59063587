/*
 * Frame that inflates a list and a RefreshProgressBar from one layout. It gives the list a linear
 * layout manager that swallows layout-time index errors and forwards the layout manager and
 * adapter setters to it. startRefresh and finishRefresh only switch the bar's animation; they do
 * not touch the list or its data.
 */
package com.wd.shucn.widget.recycler.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.wd.shucn.R;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugLinearLayoutManager;

/**
 * A list with a progress bar above it (layout view_refresh_recycler): startRefresh shows the bar
 * running, finishRefresh stops it.
 */
public class RefreshRecyclerView extends FrameLayout {

    private final RecyclerView recyclerView;
    private final RefreshProgressBar progressBar;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the inflated views as children of this frame, which is what lets
        // findViewById find them. The layout must hold a RecyclerView with id recycler_view and a
        // RefreshProgressBar with id rpb.
        LayoutInflater.from(context).inflate(R.layout.view_refresh_recycler, this, true);
        recyclerView = findViewById(R.id.recycler_view);
        progressBar = findViewById(R.id.rpb);
        // This is only the default; setLayoutManager below replaces it.
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(context));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void startRefresh() {
        // Calling this twice keeps a single running animation, because setLoading ignores a start
        // while already loading.
        progressBar.setLoading(true);
    }

    public void finishRefresh() {
        progressBar.setLoading(false);
    }
}
