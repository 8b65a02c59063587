/*
 * Lists the book groups a single book can belong to, and highlights the group whose value equals
 * bookShelf's group. Tapping a different group writes that group into bookShelf, optionally saves
 * the book through BookShelfDao, rebinds every row to move the highlight, and then tells the
 * OnItemClickListener. The groups list and the read-write lock work as in the other adapters:
 * setGroups swaps the list under the write lock, and readers take the read lock.
 */
package com.wd.shucn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.DensityUtils;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.BookShelfDao;
import com.hy.shucn.OnItemClickListener;
import com.hy.shucn.ThemeUtils;
import com.wd.shucn.R;
import com.wd.shucn.bean.BookGroupBean;
import com.wd.shucn.bean.BookShelfBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BookDetailGroupAdapter extends RecyclerView.Adapter<BookDetailGroupAdapter.VHolder> {
    public Context context;
    public List<BookGroupBean> groups = new ArrayList<>();
    public BookShelfBean bookShelf;
    public OnItemClickListener listener;
    /**
     * When false, a tap changes only the in-memory bookShelf and the caller is responsible for
     * saving it.
     */
    public boolean saveOnSelect;
    public ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Text colors are resolved once here. The background colors in onBindViewHolder are resolved
     * again on every bind.
     */
    public int defaultColor;
    public int secondaryColor;

    public BookDetailGroupAdapter(Context context, BookShelfBean bookShelf, boolean saveOnSelect) {
        this.context = context;
        this.bookShelf = bookShelf;
        this.saveOnSelect = saveOnSelect;
        defaultColor = ThemeUtils.resolveColorAttr(context, R.attr.colorWidgetDefaultReverse);
        secondaryColor = ThemeUtils.resolveColorAttr(context, R.attr.colorWidgetSecond);
    }

    /**
     * Notifies every row under the read lock. getItemCount takes the same read lock again, which a
     * reentrant lock allows.
     */
    private void refreshAll() {
        try {
            lock.readLock().lock();
            for (int i = 0; i < getItemCount(); i++) {
                notifyItemChanged(i);
            }
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VHolder holder, int position) {
        BookGroupBean item = getItem(position);
        if (item == null) {
            return;
        }
        holder.textView.setText(item.getFullName());
        // The group int is widened to long and compared with the Long value. A book in group 2
        // highlights the row whose value is 2L.
        if (item.getVal().compareTo((long) bookShelf.getGroup()) == 0) {
            holder.textView.setBackgroundDrawable(DrawableUtils.createRoundRectDrawable(DensityUtils.dpToPx(0.5f), 0, ThemeUtils.resolveColorAttr(context, R.attr.colorCtlActivated), ThemeUtils.resolveColorAttr(context, R.attr.colorDivider), DensityUtils.dpToPx(6f)));
            holder.textView.setTextColor(defaultColor);
        } else {
            holder.textView.setBackgroundDrawable(DrawableUtils.createRoundRectDrawable(DensityUtils.dpToPx(0.5f), ThemeUtils.resolveColorAttr(context, R.attr.colorWidgetSecond), ThemeUtils.resolveColorAttr(context, R.attr.colorCardBg), ThemeUtils.resolveColorAttr(context, R.attr.colorDivider), DensityUtils.dpToPx(6f)));
            holder.textView.setTextColor(secondaryColor);
        }
        holder.textView.setOnClickListener(v -> {
            // Tapping the group that is already selected does nothing: nothing is saved, nothing
            // is rebound and the listener is not called.
            if (item.getVal().compareTo((long) bookShelf.getGroup()) == 0) {
                return;
            }
            // intValue keeps only the low 32 bits of the group value.
            bookShelf.setGroup(item.getVal().intValue());
            if (saveOnSelect) {
                BookShelfDao.saveBookShelf(bookShelf);
            }
            // Every row is rebound, so the old highlight clears and the new one appears.
            refreshAll();

            // The position is the one captured at bind time. Checking it against the current list
            // size skips the callback if the list has shrunk since then, and any exception from
            // the listener is swallowed.
            int clickedPosition = position;
            if (null != listener && clickedPosition >= 0) {
                try {
                    if (position <= groups.size() - 1) {
                        listener.onClick(holder.textView, clickedPosition);
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    public void setGroups(List<BookGroupBean> groups) {
        try {
            lock.writeLock().lock();
            this.groups = groups;
            notifyDataSetChanged();
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * An out-of-range position gives null, and onBindViewHolder leaves that row unbound.
     */
    public BookGroupBean getItem(int position) {
        try {
            lock.readLock().lock();
            return groups.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public int getItemCount() {
        try {
            lock.readLock().lock();
            return groups.size();
        } finally {
            lock.readLock().unlock();
        }
    }

    @NonNull
    @Override
    public VHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_book_detail_group, parent, false);
        return new VHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class VHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView textView;

        public VHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
        }
    }
}
