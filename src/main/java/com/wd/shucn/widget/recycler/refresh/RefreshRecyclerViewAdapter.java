package com.wd.shucn.widget.recycler.refresh;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of a RefreshRecyclerView. Subclasses give their rows through the I-methods;
 * loadMoreEnabled says whether the list is paged (more rows come on demand).
 */
public abstract class RefreshRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final boolean loadMoreEnabled;

    public RefreshRecyclerViewAdapter(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public abstract int getIViewType(int position);

    public abstract int getICount();

    public abstract RecyclerView.ViewHolder onCreateIViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindIViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemViewType(int position) {
        return getIViewType(position);
    }

    @Override
    public int getItemCount() {
        // No extra rows such as a header or footer are added. The count is exactly getICount, and
        // getIViewType and onBindIViewHolder receive the adapter positions as they are.
        return getICount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateIViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindIViewHolder(holder, position);
    }
}
