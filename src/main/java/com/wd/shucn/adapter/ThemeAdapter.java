/*
 * Lists theme style ids as one rounded card group, with the top and bottom rows rounded and the
 * middle rows square, and marks the row whose id matches the theme stored in PrefsManager. Every
 * access to themeIds goes through a read/write lock, writers for replacing or clearing the list
 * and readers for count and lookup. Each row forwards clicks to the listener with its bound
 * position and shrinks while pressed.
 */
package com.wd.shucn.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.DensityUtils;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.OnItemClickListener;
import com.hy.shucn.PrefsManager;
import com.hy.shucn.ThemeUtils;
import com.wd.shucn.R;
import com.wd.shucn.widget.views.NoInterceptConstraintLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {
    public LayoutInflater inflater;
    public Context context;
    public List<Integer> themeIds = new ArrayList<>();
    public OnItemClickListener clickListener;
    public ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * notifyDataSetChanged runs while the write lock is held; this thread can still take the read
     * lock in getItemCount because ReentrantReadWriteLock lets the write holder acquire read
     * locks.
     */
    public void setThemeIds(List<Integer> themeIds) {
        try {
            lock.writeLock().lock();
            this.themeIds = themeIds;
            notifyDataSetChanged();
        } finally {
            lock.writeLock().unlock();
        }
    }

    public void clear() {
        try {
            lock.writeLock().lock();
            // Empties the list object itself, which is the one last passed to setThemeIds, so the
            // caller's list is emptied too.
            this.themeIds.clear();
            notifyDataSetChanged();
        } finally {
            lock.writeLock().unlock();
        }
    }


    public Integer getItem(int index) {
        try {
            lock.readLock().lock();
            // An index outside the list makes List.get throw.
            return themeIds.get(index);
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public int getItemCount() {
        try {
            lock.readLock().lock();
            return themeIds.size();
        } finally {
            lock.readLock().unlock();
        }
    }

    public ThemeAdapter(Context context) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_theme, parent, false);
        return new ThemeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeViewHolder holder, int position) {
        Integer themeId = getItem(position);
        // A null entry leaves the recycled view showing whatever it was bound to before.
        if (themeId == null) {
            return;
        }
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                // The position captured at bind time is passed, so it is correct only until the
                // list changes and is rebound.
                clickListener.onClick(v, position);
            }
        });
        int colorCardBg = ThemeUtils.resolveColorAttr(context, R.attr.colorCardBg);
        int colorShadow = 0x12CCCCCC;
        // Rows are styled by position alone: with 3 ids, row 0 is "明亮" with top corners, row 1
        // "深邃" square, row 2 "极夜" with bottom corners; with a single id, only the position-0
        // branch runs.
        if (position == 0) {
            holder.itemView.setBackground(DrawableUtils.createCornerDrawable(0, 0, colorCardBg, colorShadow, DrawableUtils.topCornerRadii(DensityUtils.dip2pxHasZoom(12.0F))));
            holder.nameView.setText("明亮");

        } else if (position == getItemCount() - 1) {
            holder.itemView.setBackground(DrawableUtils.createCornerDrawable(0, 0, colorCardBg, colorShadow, DrawableUtils.bottomCornerRadii(DensityUtils.dip2pxHasZoom(12.0F))));
            holder.nameView.setText("极夜");
        } else {
            holder.itemView.setBackground(DrawableUtils.createCornerDrawable(0, 0, colorCardBg, colorShadow, DrawableUtils.cornerRadii(0)));
            holder.nameView.setText("深邃");
        }
        // The swatch colour is the colorBg attribute resolved from that theme style itself,
        // falling back to 0 when the attribute is absent.
        holder.markView.setBackground(DrawableUtils.createRoundRectDrawable(0, DensityUtils.dip2pxHasZoom(20.0F), 0, ThemeUtils.resolveStyledColorAttr(context, themeId, R.attr.colorBg, 0)));
        // When no theme has been stored yet, ThemeLight counts as current, so its row shows the
        // check.
        int currThemeId =  PrefsManager.getInstance().getInt("THEME_ID_KEY", R.style.ThemeLight);
        if (themeId == currThemeId) {
            holder.checkIconView.setVisibility(View.VISIBLE);
        } else {
            holder.checkIconView.setVisibility(View.GONE);

        }
        // Hiding the divider on the last row keeps a line from showing under the bottom rounded
        // corner.
        if (position != getItemCount() - 1) {
            holder.dividerView.setVisibility(View.VISIBLE);
        } else {
            holder.dividerView.setVisibility(View.GONE);
        }

        // press feedback: shrink the item on touch down, restore on release
        ((NoInterceptConstraintLayout) holder.itemView).setMotionEventListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Plays the most recent press animation backwards, returning the item to full
                    // size.
                    scaleAnimator.reverse();
                    break;
                case MotionEvent.ACTION_DOWN:
                    // Only scaleX is animated; the update listener copies each animated value to
                    // scaleY so both shrink together from 1 to 0.93 over 200 ms.
                    scaleAnimator = ObjectAnimator.ofFloat(holder.itemView.findViewById(R.id.itemView), View.SCALE_X, 1f, 0.93f);
                    scaleAnimator.addUpdateListener(animation -> holder.itemView.findViewById(R.id.itemView).setScaleY((float) animation.getAnimatedValue()));
                    scaleAnimator.setDuration(200);
                    scaleAnimator.start();
            }
        });

    }

    /**
     * One animator is shared by all rows and is replaced on every touch down, so a release
     * reverses whichever row was pressed last.
     */
    public ObjectAnimator scaleAnimator;

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Caches the swatch, check mark, label and divider views of one theme row.
     */
    public static class ThemeViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView markView;
        public AppCompatImageView checkIconView;
        public AppCompatTextView nameView;
        public View dividerView;

        public ThemeViewHolder(@NonNull View itemView) {
            super(itemView);
            markView = itemView.findViewById(R.id.mark);
            checkIconView = itemView.findViewById(R.id.check_icon);
            nameView = itemView.findViewById(R.id.name);
            dividerView = itemView.findViewById(R.id.divider);
        }
    }
}
