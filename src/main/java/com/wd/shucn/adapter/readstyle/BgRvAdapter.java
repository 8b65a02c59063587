/*
 * Shows reading-background choices as tiles, each drawn from its image or else from a hex colour,
 * and marks the tile whose index matches the current reading config. A null entry in the list is
 * drawn as an "add" tile instead. The tile background colour is computed once in the constructor
 * from two theme colours. Taps go to an optional listener along with the element and the position
 * it was bound at.
 */
package com.wd.shucn.adapter.readstyle;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.ColorUtils;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.ThemeUtils;
import com.hy.shucn.ReadBookControl;
import com.hy.shucn.BitmapUtils;
import com.wd.shucn.R;
import com.wd.shucn.bean.BgEle;

import java.util.List;

public class BgRvAdapter extends RecyclerView.Adapter<BgRvAdapter.VHolder> {
    public Context context;
    public List<BgEle> items;
    public ReadBookControl readConfig;
    public OnItemClickListener listener;
    /**
     * Computed once per adapter, so the tiles only pick up a theme change when a new adapter is
     * built.
     */
    public int backgroundColor;

    public BgRvAdapter(Context context,
                       @NonNull List<BgEle> items) {
        this.context = context;
        this.items = items;
        readConfig = ReadBookControl.getInstance();
        int colorSecondary = ThemeUtils.resolveColorAttr(context, R.attr.colorWidgetSecond);
        // Mixes the secondary widget colour with the divider colour through
        // ColorUtils.blendColors, using a 0.85 factor.
        backgroundColor = ColorUtils.blendColors(colorSecondary,
            ThemeUtils.resolveColorAttr(context, R.attr.colorDivider),
            0.85f);
    }

    public BgRvAdapter setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Replaces the list reference and redraws every row; a null list would throw in getItemCount.
     */
    public void setItems(List<BgEle> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VHolder holder, int position) {
        // Entries may be null, and a null entry becomes the add tile in the else branch.
        BgEle item = items.get(position);
        if (item != null) {
            // Color.parseColor needs a form such as "#RRGGBB", and an unparseable tone string
            // throws and stops the bind.
            ImageViewCompat.setImageTintList(holder.checkIcon,
                ColorStateList.valueOf(Color.parseColor(item.getToneTxtHexClr())));
            // The image wins over the colour, so the hex colour is read only when getEleImg is
            // null.
            if (item.getEleImg() != null) {
                holder.bgImage.setImageBitmap(BitmapUtils.decodeScaled(item.getEleImg(), DensityUtils.dpToPx(40.0f)));
            } else {
                holder.bgImage.setImageDrawable(new ColorDrawable(Color.parseColor(item.getEleHexClr())));
            }
            // Every branch sets the check icon's visibility and image itself, because holders are
            // reused and would otherwise keep another row's state.
            if (item.getIndex() == readConfig.getConfig().getIndex()) {
                holder.checkIcon.setVisibility(View.VISIBLE);
                holder.checkIcon.setImageResource(R.drawable.ic_check_black_24dp);
                ImageViewCompat.setImageTintList(holder.checkIcon,
                    ColorStateList.valueOf(Color.parseColor(item.getToneTxtHexClr())));
            } else {
                holder.checkIcon.setVisibility(View.GONE);
            }
        } else {
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.checkIcon.setImageResource(R.drawable.ic_add);
            holder.bgImage.setImageDrawable(new ColorDrawable(
                ThemeUtils.resolveColorAttr(context, R.attr.colorCtlActivated)));
            ImageViewCompat.setImageTintList(holder.checkIcon,
                ColorStateList.valueOf(ThemeUtils.resolveColorAttr(context, R.attr.colorWidgetDefaultReverse)));
        }
        holder.itemView.setBackgroundColor(backgroundColor);
        // item and position are captured at bind time, so for the add tile the listener receives a
        // null element.
        holder.itemView.setOnClickListener((view) -> {
            if (listener != null) {
                listener.onItemClick(item, position);
            }
        });
    }

    @NonNull
    @Override
    public VHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bg_rv, parent, false);
        return new VHolder(view);
    }

    public static class VHolder extends RecyclerView.ViewHolder {
        public ImageView bgImage;
        public ImageView checkIcon;

        public VHolder(@NonNull View itemView) {
            super(itemView);
            bgImage = itemView.findViewById(R.id.bg_eg);
            checkIcon = itemView.findViewById(R.id.check_icon);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BgEle ele, int pos);
    }

}
