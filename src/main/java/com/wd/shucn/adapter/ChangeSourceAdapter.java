/*
 * Backs a refreshable list of alternative book sources, one row per SearchBookBean showing its
 * origin, its latest chapter and a check mark on the current source. A read-write lock guards the
 * beans list. The add methods, clearBeans and removeBean take the write lock and notify the view
 * while holding it, and getICount and getItem take the read lock, so the base adapter counts and
 * binds rows through locked reads. Taps and long presses on a row go by position to the
 * OnItemClickListener given to setListener, and removeBean also deletes the bean from the
 * database.
 */
package com.wd.shucn.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.AppDatabase;
import com.hy.shucn.OnItemClickListener;
import com.wd.shucn.R;
import com.wd.shucn.bean.SearchBookBean;
import com.wd.shucn.widget.recycler.refresh.RefreshRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ChangeSourceAdapter extends RefreshRecyclerViewAdapter {
    /**
     * Reentrant, so removeBean can call getBeans while it already holds the write lock, because a
     * thread holding the write lock may also take the read lock.
     */
    public ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public List<SearchBookBean> beans;
    public OnItemClickListener listener;

    public class SourceViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout contentLayout;
        public TextView sourceName;
        public TextView lastChapter;
        public ImageView checkedIcon;

        public SourceViewHolder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.ll_content);
            sourceName = itemView.findViewById(R.id.tv_source_name);
            lastChapter = itemView.findViewById(R.id.tv_lastChapter);
            checkedIcon = itemView.findViewById(R.id.iv_checked);
        }
    }

    /**
     * Every row uses the same layout, so a single view type is enough.
     */
    @Override
    public int getIViewType(int position) {
        return 0;
    }

    public ChangeSourceAdapter(Boolean enableLoadMore) {
        super(enableLoadMore);
        beans = new ArrayList<>();
    }

    public void addBean(SearchBookBean bean) {
        try {
            lock.writeLock().lock();
            beans.add(bean);
            // A whole-list refresh: every row is rebound, not just the new one.
            notifyDataSetChanged();
        } finally {
            lock.writeLock().unlock();
        }
    }

    public void addBeans(List<SearchBookBean> items) {
        try {
            lock.writeLock().lock();
            beans.addAll(items);
            notifyDataSetChanged();
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Returns the live list rather than a copy, and the read lock covers only the return itself.
     */
    public List<SearchBookBean>getBeans(){
        try{
            lock.readLock().lock();
            return beans;
        }finally {
            lock.readLock().unlock();
        }
    }



    public void clearBeans() {
        try {
            lock.writeLock().lock();
            beans.clear();
            notifyDataSetChanged();
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public int getICount() {
        try {
            lock.readLock().lock();
            return beans.size();
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateIViewHolder(ViewGroup parent, int viewType) {
        return new SourceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_source,parent,false));
    }

    /**
     * Returns null instead of throwing when position is out of range, for example position 5 on a
     * 3-item list, so a bind that runs after clearBeans draws nothing.
     */
    public SearchBookBean getItem(int position) {
        SearchBookBean bookBean = null;
        try {
            lock.readLock().lock();
            bookBean = beans.get(position);
        } catch (IndexOutOfBoundsException e) {
        } finally {
            lock.readLock().unlock();
        }
        return bookBean;
    }

    @Override
    public void onBindIViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SearchBookBean item = getItem(position);
        if (item == null) { return; }
        holder.itemView.setTag(position);
         SourceViewHolder sourceViewHolder = (SourceViewHolder) holder;
        sourceViewHolder.sourceName.setText(item.getOrigin());
        // A null or empty latest chapter falls back to the no_last_chapter string resource.
        if (TextUtils.isEmpty(item.getLastChapter())) {
            sourceViewHolder.lastChapter.setText(R.string.no_last_chapter);
        } else {
            sourceViewHolder.lastChapter.setText(item.getLastChapter());
        }
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
        // between the current source and other sources.
        if (item.getIsCurrentSource()) {
            sourceViewHolder.checkedIcon.setVisibility(View.VISIBLE);
        } else {
            sourceViewHolder.checkedIcon.setVisibility(View.INVISIBLE);
        }
        sourceViewHolder.contentLayout.setOnClickListener(v -> {
            // position is captured at bind time. The size check drops clicks on rows that no
            // longer exist, and any exception from the listener is logged.
            if (listener!=null && position >= 0){
                try {
                    if (position <= beans.size() - 1) {
                        listener.onClick(v, position);
                    }
                } catch (Exception e) {
                    Log.e("ChangeSourceAdapter", "onClick failed", e);
                }
            }
        });

        sourceViewHolder.contentLayout.setOnLongClickListener(v -> {
            if (listener!=null && position >= 0){
                try {
                    if (position <= beans.size() - 1) {
                        listener.onLongClick(v, position);
                    }
                } catch (Exception e) {
                    Log.e("ChangeSourceAdapter", "onLongClick failed", e);
                }
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        });
    }

    /**
     * Works in a fixed order: it deletes from the database, then removes from the list, then
     * notifies. An out-of-range position throws from beans.get before anything is deleted or
     * removed.
     */
    public void removeBean(int position) {
        try {
            lock.writeLock().lock();
            // The deletion goes through AppDatabase's SearchBookBeanDao, so it also removes the
            // stored copy, not only the row.
            AppDatabase.getInstance().getSearchBookBeanDao().delete(beans.get(position));
            getBeans().remove(position);
            // notifyItemRemoved, rather than a full refresh, lets RecyclerView animate just the
            // removed row.
            notifyItemRemoved(position);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
