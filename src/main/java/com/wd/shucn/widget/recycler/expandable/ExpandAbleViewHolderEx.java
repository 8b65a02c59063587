package com.wd.shucn.widget.recycler.expandable;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of an ExpandableRecyclerAdapterEx. viewType is
 * ExpandableRecyclerAdapterEx.VIEW_TYPE_GROUP or VIEW_TYPE_CHILD; the resource ids name the view
 * of a group or child row that takes the clicks.
 */
public abstract class ExpandAbleViewHolderEx extends RecyclerView.ViewHolder {

    public final Context context;
    public final int viewType;

    public ExpandAbleViewHolderEx(Context context, View itemView, int viewType) {
        super(itemView);
        this.context = context;
        this.viewType = viewType;
    }

    public abstract int getGroupViewResId();

    public abstract int getChildViewResId();
}
