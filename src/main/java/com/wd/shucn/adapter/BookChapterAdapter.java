/*
 * Backs the chapter list of a book in a RecyclerView. It has two modes chosen by showChapterList:
 * the rows come from the chapters list given to setChapters, or from the chapters stored on
 * bookShelf. currentIndex marks the chapter being read, and a row tap moves it and reports the
 * chapter to the ChapterClickListener. A ReentrantReadWriteLock guards the list, the mode flag and
 * currentIndex. Readers take the read lock and mutators take the write lock, calling the notify
 * methods while they hold it. All row binding happens in the payload overload of onBindViewHolder.
 */
package com.wd.shucn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.ThemeUtils;
import com.wd.shucn.R;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.ChapterListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BookChapterAdapter extends RecyclerView.Adapter<BookChapterAdapter.ChapterViewHolder> {

    /**
     * Used only when showChapterList is true. setChapters stores the caller's list itself, so
     * clearChapters also empties that caller's list.
     */
    public List<ChapterListBean> chapters = new ArrayList<>();
    public int currentIndex = 0;
    public BookShelfBean bookShelf;
    public ChapterClickListener listener;
    public boolean showChapterList = false;

    /**
     * -1 means the color is not yet resolved. onCreateViewHolder resolves each color once from the
     * first parent's theme. An opaque white result also equals -1 and is simply resolved again on
     * the next create.
     */
    public int defaultColor = -1;
    public int activatedColor = -1;
    public int secondaryColor = -1;
    public ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 目录 RecyclerView
     *
     * @param bookShelf 书架中的一本书
     * @param listener  点击事件
     */
    public BookChapterAdapter(BookShelfBean bookShelf, @NonNull ChapterClickListener listener) {
        this.bookShelf = bookShelf;
        this.listener = listener;
    }

    /**
     * 设置显示目录的界面
     *
     * @param showChapterList true 显示章节列表，false 显示书架中书籍的章节
     */
    public void setShowChapterList(boolean showChapterList) {
        try {
            lock.writeLock().lock();
            this.showChapterList = showChapterList;
            // The write lock is held while notifying. getItemCount can still take the read lock on
            // the same thread, because ReentrantReadWriteLock lets the write-lock holder also
            // acquire the read lock.
            notifyDataSetChanged();
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 刷新指定章节的显示
     */
    public void notifyChapterChanged(int index) {
        try {
            lock.readLock().lock();
            // Checks against the shelf's chapter count even in list mode. The row is fully rebound.
            if (bookShelf.getChapterListSize() > index) {
                notifyItemChanged(index);
            }
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 清空章节列表
     */
    public void clearChapters() {
        try {
            lock.writeLock().lock();
            chapters.clear();
            notifyDataSetChanged();
        } finally {
            lock.writeLock().unlock();
        }
    }

    public int getCurrentIndex() {
        try {
            lock.readLock().lock();
            return currentIndex;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * An out-of-range index gives null instead of an exception, and onBindViewHolder skips the row
     * when it gets null.
     */
    public ChapterListBean getItem(int index) {
        try {
            lock.readLock().lock();
            return chapters.get(index);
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
            // A null bookShelf always means zero rows, whatever the mode. Otherwise the count
            // comes from the list that the current mode reads.
            return bookShelf == null ? 0 : showChapterList ? chapters.size() : bookShelf.getChapterListSize();
        } finally {
            lock.readLock().unlock();
        }
    }

    @NonNull
    @Override
    public ChapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (defaultColor == -1) {
            defaultColor = ThemeUtils.resolveColorAttr(parent.getContext(), R.attr.colorWidgetDefault);
        }
        if (activatedColor == -1) {
            activatedColor = ThemeUtils.resolveColorAttr(parent.getContext(), R.attr.colorCtlActivated);
        }
        if (secondaryColor == -1) {
            secondaryColor = ThemeUtils.resolveColorAttr(parent.getContext(), R.attr.colorWidgetSecond);
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_chapter_list, parent, false);
        return new ChapterViewHolder(view);
    }

    /**
     * RecyclerView calls the payload overload, whose default forwards here. Since the overload
     * below is overridden to do all the work, this method stays empty.
     */
    @Override
    public void onBindViewHolder(@NonNull ChapterViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ChapterViewHolder holder, int position, @NonNull List<Object> payloads) {
        ChapterListBean chapterItem;
        // The holder's layout position is used instead of the position argument, and the click
        // handler below captures it.
        int index = holder.getLayoutPosition();

        // The divider is hidden only on the last row. With 10 rows, index 9 hides it and rows 0 to
        // 8 show it.
        if (index == getItemCount() - 1) {
            ChapterViewHolder.getLineView(holder).setVisibility(View.GONE);
        } else {
            ChapterViewHolder.getLineView(holder).setVisibility(View.VISIBLE);
        }

        // Any payload only marks the name selected and bold. Text and color stay as they were.
        if (payloads.size() > 0) {
            ChapterViewHolder.getNameView(holder).setSelected(true);
            ChapterViewHolder.getNameView(holder).getPaint().setFakeBoldText(true);
            return;
        }

        if (showChapterList) {
            chapterItem = getItem(index);
        } else {
            chapterItem = bookShelf.getChapter(index);
        }

        if (chapterItem == null) {
            return;
        }

        ChapterViewHolder.getNameView(holder).setText(chapterItem.getDurChapterName());
        // Local books count as fully available, so their names get the same bold, selected,
        // default-color style as cached chapters.
        if (Objects.equals(bookShelf.getTag(), "loc_book") || chapterItem.getHasCache(bookShelf.getBookInfoBean())) {
            ChapterViewHolder.getNameView(holder).setSelected(true);
            ChapterViewHolder.getNameView(holder).getPaint().setFakeBoldText(true);
            ChapterViewHolder.getNameView(holder).setTextColor(defaultColor);
        } else {
            ChapterViewHolder.getNameView(holder).setSelected(false);
            ChapterViewHolder.getNameView(holder).getPaint().setFakeBoldText(false);
            ChapterViewHolder.getNameView(holder).setTextColor(secondaryColor);
        }
        // This runs after the cache branch, so the chapter being read always shows the activated
        // color, whether or not it is cached.
        if (chapterItem.getDurChapterIndex() == currentIndex) {
            ChapterViewHolder.getNameView(holder).setTextColor(activatedColor);
        }
        // setCurrentIndex rebinds the old and the new row before the listener receives the
        // chapter's own index with page 0.
        ChapterViewHolder.getNameLayout(holder).setOnClickListener(v -> {
            setCurrentIndex(index);
            listener.onChapterClick(chapterItem.getDurChapterIndex(), 0);
        });
    }

    public void setChapters(List<ChapterListBean> chapters) {
        try {
            lock.writeLock().lock();
            this.chapters = chapters;
            notifyDataSetChanged();
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 设置当前读取的目录
     */
    public void setCurrentIndex(int currentIndex) {
        try {
            lock.writeLock().lock();
            // With an old index of 3 and a new one of 7, rows 3 and 7 are both rebound. When the
            // two are equal, the same row is notified twice.
            int oldIndex = this.currentIndex;
            this.currentIndex = currentIndex;
            // Both the previous and the new index are fully rebound.
            notifyItemChanged(oldIndex);
            notifyItemChanged(currentIndex);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public static class ChapterViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public View lineView;
        public View nameLayout;

        public ChapterViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            lineView = itemView.findViewById(R.id.v_line);
            nameLayout = itemView.findViewById(R.id.ll_name);
        }

        public static TextView getNameView(ChapterViewHolder holder) {
            return holder.nameView;
        }

        public static View getLineView(ChapterViewHolder holder) {
            return holder.lineView;
        }

        public static View getNameLayout(ChapterViewHolder holder) {
            return holder.nameLayout;
        }
    }

    public interface ChapterClickListener {
        /**
         * The adapter itself always passes 0 as pageIndex.
         */
        void onChapterClick(int chapterIndex, int pageIndex);
    }
}
