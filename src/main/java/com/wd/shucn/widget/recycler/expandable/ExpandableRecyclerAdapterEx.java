/*
 * Lays groups out flat: each group takes one header row plus its child rows when it counts as
 * expanded. getItemCount() sums rows and locate() walks groups on the same rule, so the two always
 * agree. View type, binding and clicks all map a flat position through locate(). Subclasses supply
 * the views, holders and binding, and a header tap flips a group and reports an inserted or
 * removed range.
 */
package com.wd.shucn.widget.recycler.expandable;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wd.shucn.widget.recycler.expandable.ele.RecyclerViewData;

import java.util.List;

/**
 * A list of groups, each a header row (view type 1) followed, while the group is expanded, by its
 * child rows (view type 2). A tap on a header expands or collapses its group, unless groups are
 * kept always expanded; taps are reported to the OnItemClickListener with the flat (adapter)
 * position, then the group and child positions.
 */
public abstract class ExpandableRecyclerAdapterEx<G, C, VH extends ExpandAbleViewHolderEx>
        extends RecyclerView.Adapter<VH> {

    public static final int VIEW_TYPE_GROUP = 1;
    public static final int VIEW_TYPE_CHILD = 2;

    private final Context context;
    /**
     * The caller's list, stored as given. Changes to it must be followed by a notify call.
     */
    private final List<RecyclerViewData<G, C>> allDatas;
    /**
     * When true, every group counts as expanded whatever its own flag, and header taps do not
     * toggle.
     */
    private boolean alwaysExpandGrp;
    private OnRecyclerViewListener.OnItemClickListener itemClickListener;

    public ExpandableRecyclerAdapterEx(Context context, List<RecyclerViewData<G, C>> datas) {
        this.context = context;
        this.allDatas = datas;
    }

    public abstract View getGroupView(ViewGroup parent);

    public abstract View getChildView(ViewGroup parent);

    public abstract VH createRealViewHolder(Context context, View itemView, int viewType);

    public abstract void onBindGroupHolder(VH holder, int groupPosition, int viewType, G groupData);

    public abstract void onBindChildHolder(VH holder, int groupPosition, int childPosition, int viewType, C childData);

    public List<RecyclerViewData<G, C>> getAllDatas() {
        return allDatas;
    }

    public void setAlwaysExpandGrp(boolean alwaysExpandGrp) {
        this.alwaysExpandGrp = alwaysExpandGrp;
        // Every group's row count may change, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewListener.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private boolean isExpanded(RecyclerViewData<G, C> group) {
        return alwaysExpandGrp || group.isExpanded();
    }

    private int visibleChildCount(RecyclerViewData<G, C> group) {
        return isExpanded(group) ? group.getChildList().size() : 0;
    }

    /**
     * Maps a flat position to {group, child}; child is -1 for a group row.
     */
    private int[] locate(int flatPosition) {
        // For example, take A expanded with 2 children, then B collapsed. Flat positions 0, 1, 2
        // and 3 map to {0,-1}, {0,0}, {0,1} and {1,-1}, and 4 falls through and throws. Each call
        // walks the groups from the first.
        int position = flatPosition;
        for (int g = 0; g < allDatas.size(); g++) {
            if (position == 0) {
                return new int[]{g, -1};
            }
            position--;
            int children = visibleChildCount(allDatas.get(g));
            if (position < children) {
                return new int[]{g, position};
            }
            position -= children;
        }
        throw new IndexOutOfBoundsException("position " + flatPosition);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (RecyclerViewData<G, C> group : allDatas) {
            count += 1 + visibleChildCount(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? VIEW_TYPE_GROUP : VIEW_TYPE_CHILD;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the group type gets a child view.
        View itemView = viewType == VIEW_TYPE_GROUP ? getGroupView(parent) : getChildView(parent);
        return createRealViewHolder(context, itemView, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        int[] at = locate(position);
        RecyclerViewData<G, C> group = allDatas.get(at[0]);
        boolean isGroup = at[1] < 0;
        int resId = isGroup ? holder.getGroupViewResId() : holder.getChildViewResId();
        View clickView = holder.itemView.findViewById(resId);
        // A holder whose id is not found in the row takes clicks on the whole row.
        if (clickView == null) {
            clickView = holder.itemView;
        }
        if (isGroup) {
            onBindGroupHolder(holder, at[0], VIEW_TYPE_GROUP, group.getGroupData());
        } else {
            onBindChildHolder(holder, at[0], at[1], VIEW_TYPE_CHILD, group.getChild(at[1]));
        }
        // The listener is set again on each bind. It reads the holder's position when clicked, not
        // the bound one, so moved rows report where they are now.
        clickView.setOnClickListener(v -> onRowClick(holder, v));
    }

    private void onRowClick(VH holder, View view) {
        int flatPosition = holder.getAdapterPosition();
        // NO_POSITION, such as for a row being removed, is ignored.
        if (flatPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int[] at = locate(flatPosition);
        RecyclerViewData<G, C> group = allDatas.get(at[0]);
        if (at[1] < 0) {
            // Groups with no children never toggle, but their header taps are still reported.
            if (!alwaysExpandGrp && !group.getChildList().isEmpty()) {
                // The range starts right after the header. For example, a header at 3 with 2
                // children inserts or removes rows 4 and 5.
                int children = group.getChildList().size();
                group.setExpanded(!group.isExpanded());
                if (group.isExpanded()) {
                    notifyItemRangeInserted(flatPosition + 1, children);
                } else {
                    notifyItemRangeRemoved(flatPosition + 1, children);
                }
            }
            if (itemClickListener != null) {
                itemClickListener.onGroupItemClick(flatPosition, at[0], view);
            }
        } else if (itemClickListener != null) {
            itemClickListener.onChildItemClick(flatPosition, at[0], at[1], view);
        }
    }
}
