/*
 * Shows category tags as a single-selection list: tapping an unselected tag reports it to an
 * OnItemClickListener, then moves the highlight to it. The selected index starts at 0 and is held
 * in an AtomicInteger. setSelectedPosition rebinds only the old and new rows, and onBindViewHolder
 * styles each row as selected or not from that index. Reads of the kinds list take the read lock;
 * selection changes take the write lock.
 */
package com.wd.shucn.adapter.bookchoisecato;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.DensityUtils;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.OnItemClickListener;
import com.hy.shucn.ThemeUtils;
import com.wd.shucn.R;
import com.wd.shucn.bean.FindKindBean;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ChoiceCatoTagAdapter extends RecyclerView.Adapter<ChoiceCatoTagAdapter.VHolder> {

    /**
     * Used as given rather than copied, so changes made to it from outside alter what is shown.
     */
    public List<FindKindBean> kinds;
    public LayoutInflater inflater;
    public Context context;
    public OnItemClickListener itemClickListener;
    public ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Index of the highlighted tag; it starts at 0, so the first tag begins selected.
     */
    public AtomicInteger selectedPosition = new AtomicInteger(0);
    public ChoiceCatoTagAdapter(Context context, List<FindKindBean> kinds) {
        this.kinds = kinds;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Setting the current index does nothing; otherwise, for example, moving from 0 to 3 rebinds
     * rows 0 and 3 only.
     */
    public void setSelectedPosition(int selectedPosition) {
        try {
            lock.writeLock().lock();
            if (this.selectedPosition.get() != selectedPosition) {
                int old = this.selectedPosition.get();
                this.selectedPosition.set(selectedPosition);
                notifyItemChanged(old);
                notifyItemChanged(selectedPosition);
            }
        }finally {
            lock.writeLock().unlock();
        }
    }

    public ChoiceCatoTagAdapter setItemClickListener(OnItemClickListener l) {
        this.itemClickListener = l;
        return this;
    }

    /**
     * Returns null instead of throwing for an out-of-range position.
     */
    public FindKindBean getItem(int position) {
        FindKindBean item = null;
        try {
            lock.readLock().lock();
            item = kinds.get(position);
        } catch (IndexOutOfBoundsException e) {
        } finally {
            lock.readLock().unlock();
        }
        return item;
    }

    @Override
    public int getItemCount() {
        try {
            lock.readLock().lock();
            return kinds.size();
        }finally {
            lock.readLock().unlock();
        }
    }
    @NonNull
    @Override
    public VHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_choice_cato_tag, parent, false);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VHolder holder, int position) {
        FindKindBean kind = getItem(position);
        // A null item means the position is out of range, so the row is left unchanged.
        if (kind == null) {
            return;
        }
        // With no listener set, no click handler is attached here, so taps cannot change the
        // selection.
        if (itemClickListener != null) {
            holder.textView.setOnClickListener(v -> {
                // Taps on the tag that is already selected are ignored.
                if (position == selectedPosition.get()) {
                    return;
                }
                try {
                    // The callback runs only for positions inside the list, and any exception it
                    // throws is swallowed, so the selection still moves afterwards.
                    if (position >= 0 && position <= this.kinds.size() - 1) {
                        itemClickListener.onClick(holder.itemView, position);
                    }
                } catch (Exception e) {
                }
                setSelectedPosition(position);
            });
        }
        holder.textView.setText(kind.getKindName());
        // Selected tags use the activated colour for text and pass the card and activated colours
        // to the background; other tags pass 0.5dp with the background and divider colours and use
        // the default text colour.
        if (position == selectedPosition.get()) {
            holder.textView.setBackground(DrawableUtils.createRoundRect(0,0, ThemeUtils.resolveColorAttr(context,R.attr.colorCardBg),
                    ThemeUtils.resolveColorAttr(context,R.attr.colorCtlActivated), DensityUtils.dpToPx(20)));
            holder.textView.setTextColor(ThemeUtils.resolveColorAttr(context,R.attr.colorCtlActivated));
        }else {
            holder.textView.setBackground(DrawableUtils.createRoundRect(DensityUtils.dpToPx(0.5f),0,ThemeUtils.resolveColorAttr(context,R.attr.colorBg),
                    ThemeUtils.resolveColorAttr(context,R.attr.colorDivider), DensityUtils.dpToPx(20)));
            holder.textView.setTextColor(ThemeUtils.resolveColorAttr(context,R.attr.colorWidgetDefault));
        }
    }


    /**
     * Holds the single text view of item_choice_cato_tag.
     */
    public static class VHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public VHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text1);
        }
    }
}
