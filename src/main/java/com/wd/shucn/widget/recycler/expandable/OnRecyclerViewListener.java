/*
 * Groups the callback interfaces an expandable list reports through: a group opening or closing,
 * and a click or long click on a group or child row. Each callback receives positions within its
 * group and across the whole flat list.
 */
package com.wd.shucn.widget.recycler.expandable;

import android.view.View;

public interface OnRecyclerViewListener {

    interface OnGroupExpandedListener {
        void onGroupExpanded(int groupPosition);//group展开
    }

    interface OnGroupCollapseListener {
        void onGroupCollapse(int groupPosition);//group收缩
    }

    interface OnItemClickListener {
        /**
         * 点击的回调
         *
         * @param groupPosition  当前组的id, 0...n
         * @param flatPosition   在整个 adapter 中的索引位置
         * @param holder         被点击的 view
         */
        void onGroupItemClick(int flatPosition,
                              int groupPosition, View holder);

        void onChildItemClick(int flatPosition, int groupPosition,
                              int childPosition, View holder);
    }

    interface OnItemLongClickListener {

        /**
         * The argument order differs from OnItemClickListener: here groupPosition comes before
         * flatPosition.
         */
        void onGroupItemLongClick(int groupPosition, int flatPosition, View holder);

        void onChildItemLongClick(int groupPosition, int childPosition, int flatPosition, View holder);
    }
}
