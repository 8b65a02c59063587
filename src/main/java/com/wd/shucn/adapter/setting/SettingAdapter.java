/*
 * Binds a two-level settings list in which group rows show a single name. Child rows show a title
 * with an optional description, mark, check box and right arrow. It builds on
 * ExpandableRecyclerAdapterEx, getting the same data at construction and overriding its hooks for
 * row views, holders and binding. Both bind methods look their row up in this adapter's own data
 * list by group and child position rather than using the item argument. SettingViewHolder finds a
 * different set of views depending on whether it was made for a group or a child row.
 */
package com.wd.shucn.adapter.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.hy.shucn.ThemeUtils;
import com.hy.shucn.DrawableUtils;
import com.wd.shucn.R;
import com.wd.shucn.bean.SettingChildBean;
import com.wd.shucn.bean.SettingGrpBean;
import com.wd.shucn.widget.recycler.expandable.ExpandAbleViewHolderEx;
import com.wd.shucn.widget.recycler.expandable.ExpandableRecyclerAdapterEx;
import com.wd.shucn.widget.recycler.expandable.ele.RecyclerViewData;

import java.util.List;

public class SettingAdapter extends ExpandableRecyclerAdapterEx<SettingGrpBean, SettingChildBean, SettingAdapter.SettingViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Held separately from the list passed to the base constructor, and the bind methods read only
     * this one.
     */
    public List<RecyclerViewData<SettingGrpBean, SettingChildBean>> data;

    public SettingAdapter(Context context,
                          List<RecyclerViewData<SettingGrpBean, SettingChildBean>> data) {
        super(context, data);
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public View getGroupView(ViewGroup parent) {
        // Inflated with attachToRoot false so that the recycler can attach the row itself.
        return inflater.inflate(R.layout.item_setting_grp, parent, false);
    }

    @Override
    public SettingViewHolder createRealViewHolder(Context context, View itemView, int viewType) {
        return new SettingViewHolder(context, itemView, viewType);
    }

    // 数据分配
    @Override
    public void onBindGroupHolder(SettingViewHolder holder, int groupPosition, int viewType, SettingGrpBean item) {
        // The name comes from the group held in data at groupPosition, so this list has to line up
        // with the rows being shown.
        RecyclerViewData<SettingGrpBean, SettingChildBean> grpObj = data.get(groupPosition);
        SettingViewHolder.getSingleText(holder).setText(grpObj.getGroupData().getName());
    }

    /**
     * Only this adapter's own reference is replaced before a full redraw, and the list given to
     * the base constructor is not touched here.
     */
    public void setData(List<RecyclerViewData<SettingGrpBean, SettingChildBean>> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public View getChildView(ViewGroup parent) {
        return inflater.inflate(R.layout.item_setting_child, parent, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindChildHolder(SettingViewHolder holder, int groupPosition, int childPosition, int viewType, SettingChildBean item) {
        RecyclerViewData<SettingGrpBean, SettingChildBean> grpObj = data.get(groupPosition);
        SettingChildBean childObj = grpObj.getChild(childPosition);

        SettingViewHolder.getTitleText(holder).setText(childObj.getTitle());
        // TextUtils.isEmpty treats null and "" alike, so either one hides the description line.
        // Each optional view gets its visibility set in both branches, since a reused holder would
        // otherwise keep the last row's state.
        if (!TextUtils.isEmpty(childObj.getDesc())) {
            SettingViewHolder.getDescText(holder).setText(childObj.getDesc());
            SettingViewHolder.getDescText(holder).setVisibility(View.VISIBLE);
        } else {
            SettingViewHolder.getDescText(holder).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(childObj.getMark())) {
            SettingViewHolder.getMarkText(holder).setText(childObj.getMark());
            SettingViewHolder.getMarkText(holder).setVisibility(View.VISIBLE);
        } else {
            SettingViewHolder.getMarkText(holder).setVisibility(View.GONE);
        }
        if (childObj.isCheckable()) {
            // The checked state is copied from the bean on every bind, and nothing here writes a
            // tap back to the bean.
            SettingViewHolder.getCheckBox(holder).setChecked(childObj.isChecked());
            SettingViewHolder.getCheckBox(holder).setVisibility(View.VISIBLE);
        } else {
            SettingViewHolder.getCheckBox(holder).setVisibility(View.GONE);
        }
        // The tint is applied on every bind, whether or not the box is shown.
        CompoundButtonCompat.setButtonTintList(SettingViewHolder.getCheckBox(holder),
            DrawableUtils.getCheckTintList(context));
        if (childObj.isRightArrow()) {
            SettingViewHolder.getArrowIcon(holder).setVisibility(View.VISIBLE);
        } else {
            SettingViewHolder.getArrowIcon(holder).setVisibility(View.GONE);
        }
        // Child rows get a plain background in the theme's colorBg on every bind.
        SettingViewHolder.getContentLayout(holder)
            .setBackground(DrawableUtils.getColorBackground(context, ThemeUtils.resolveColorAttr(context, R.attr.colorBg)));
    }

    public static class SettingViewHolder extends ExpandAbleViewHolderEx {
        public TextView singleText;
        public TextView descText;
        public TextView markText;
        public ImageView arrowIcon;
        public TextView titleText;
        public AppCompatCheckBox checkBox;
        public View contentLayout;

        /**
         * viewType decides which fields get filled. Group holders fill only singleText and child
         * holders leave it null, so each static getter must be used with the matching row kind.
         */
        public SettingViewHolder(Context context, View itemView, int viewType) {
            super(context, itemView, viewType);
            // view type 1 is a group row
            if (viewType == 1) {
                singleText = itemView.findViewById(R.id.text1);
            } else {
                titleText = itemView.findViewById(R.id.title);
                descText = itemView.findViewById(R.id.desc);
                markText = itemView.findViewById(R.id.mark);
                checkBox = itemView.findViewById(R.id.check);
                arrowIcon = itemView.findViewById(R.id.cpv_arrow_right);
                contentLayout = itemView.findViewById(R.id.ll_content);
            }
        }

        /**
         * The static getters return the holder's fields as they are, which is null for views
         * belonging to the other row kind.
         */
        public static TextView getSingleText(SettingViewHolder holder) {
            return holder.singleText;
        }

        public static TextView getTitleText(SettingViewHolder holder) {
            return holder.titleText;
        }

        public static TextView getDescText(SettingViewHolder holder) {
            return holder.descText;
        }

        public static TextView getMarkText(SettingViewHolder holder) {
            return holder.markText;
        }

        public static ImageView getArrowIcon(SettingViewHolder holder) {
            return holder.arrowIcon;
        }

        public static AppCompatCheckBox getCheckBox(SettingViewHolder holder) {
            return holder.checkBox;
        }

        public static View getContentLayout(SettingViewHolder holder) {
            return holder.contentLayout;
        }

        /**
         * Both row kinds report ll_content to the base holder as their content view id.
         */
        @Override
        public int getGroupViewResId() {
            return R.id.ll_content;
        }

        @Override
        public int getChildViewResId() {
            return R.id.ll_content;
        }
    }
}
