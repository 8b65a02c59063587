/*
 * Holds one group of an expandable list: the group's own value, its child items, and an expanded
 * flag that the owner flips through setExpanded.
 */
package com.wd.shucn.widget.recycler.expandable.ele;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of an expandable list: its own data, its children and whether it is expanded.
 */
public class RecyclerViewData<G, C> {

    private final G groupData;
    private final List<C> childList;
    private boolean expanded;

    public RecyclerViewData(G groupData, List<C> childList, boolean expanded) {
        this.groupData = groupData;
        // A null child list becomes a new empty ArrayList, so getChildList never returns null and
        // a group without children has size zero. A non-null list is stored as given, so the
        // caller's later changes to it show here.
        this.childList = childList == null ? new ArrayList<>() : childList;
        this.expanded = expanded;
    }

    public G getGroupData() {
        return groupData;
    }

    public List<C> getChildList() {
        return childList;
    }

    public C getChild(int childPosition) {
        // A position outside 0 to size minus one makes the list throw IndexOutOfBoundsException.
        return childList.get(childPosition);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
