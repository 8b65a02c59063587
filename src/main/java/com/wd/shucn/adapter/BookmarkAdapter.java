/*
 * Shows a book's bookmarks as a list whose rows report taps and long presses to a
 * BookmarkClickListener. All binding happens in the payload overload of onBindViewHolder, which
 * reads the holder's layout position, hides the divider on the last row, fills in the label and
 * wires the listeners. A read-write lock guards the list for getItem, getItemCount, setItems and
 * clearItems.
 */
package com.wd.shucn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.TextHelper;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.DrawableUtils;
import com.wd.shucn.R;
import com.wd.shucn.bean.BookmarkBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkViewHolder> {

    public List<BookmarkBean> items;
    public BookmarkClickListener listener;
    public ReentrantReadWriteLock lock;
    /**
     * One dp in pixels, computed once and scaled for the divider background.
     */
    public int dpUnit;

    public BookmarkAdapter(@NonNull BookmarkClickListener listener) {
        this.items = new ArrayList<>();
        this.lock = new ReentrantReadWriteLock();
        this.dpUnit = DensityUtils.dpToPx(1.0F);
        this.listener = listener;
    }

    @NonNull
    @Override
    public BookmarkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter_list, parent, false);
        return new BookmarkViewHolder(view);
    }

    /**
     * An out-of-range position gives null instead of throwing.
     */
    private BookmarkBean getItem(int position) {
        BookmarkBean bookmarkBean = null;
        try {
            this.lock.readLock().lock();
            bookmarkBean = this.items.get(position);
        } catch (IndexOutOfBoundsException e) {
        } finally {
            this.lock.readLock().unlock();
        }
        return bookmarkBean;
    }

    /**
     * Left empty because RecyclerView calls the payload overload below, and that overload does not
     * call this one.
     */
    @Override
    public void onBindViewHolder(@NonNull BookmarkViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull BookmarkViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Uses the holder's layout position instead of the position argument; with 5 bookmarks,
        // only the row at position 4 hides its divider.
        int itemPosition = holder.getLayoutPosition();
        if (itemPosition == getItemCount() - 1) {
            BookmarkViewHolder.getLineView(holder).setVisibility(View.GONE);
        } else {
            BookmarkViewHolder.getLineView(holder).setVisibility(View.VISIBLE);
        }
        // Null for a position past the end. Otherwise the label shows the bookmark's content, or
        // the chapter name when the content is blank.
        BookmarkBean item = getItem(itemPosition);
        if (item == null) {
            return;
        }
        // 将书签的内容显示在书签名称
        BookmarkViewHolder.getNameView(holder).setText(TextHelper.isBlank(item.getContent()) ? item.getChapterName() : item.getContent());

        BookmarkViewHolder.getLayoutView(holder).setOnClickListener((view) -> {
            if (this.listener != null) {
                // Passes the captured bookmark's chapter and page indexes, not the row position.
                this.listener.onPageClick(item.getChapterIndex(), item.getPageIndex());
            }
        });
        BookmarkViewHolder.getLayoutView(holder).setOnLongClickListener((view) -> {
            if(this.listener != null) {
                this.listener.onBookmarkLongClick(item);
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
        // All four sizes are multiples of one dp: where dpUnit is 3 pixels, the call gets 3, 12, 9
        // and 9.
        BookmarkViewHolder.getLineView(holder).setBackground(DrawableUtils.getBookmarkBackground(this.dpUnit, this.dpUnit * 4, this.dpUnit * 3, this.dpUnit * 3));
    }

    public void setItems(List<BookmarkBean> result) {
        try {
            this.lock.writeLock().lock();
            // Keeps the caller's list itself, so a later clearItems empties that same object.
            this.items = result;
            notifyDataSetChanged();
        } finally {
             this.lock.writeLock().unlock();
        }
    }

    public void clearItems() {
        try {
            this.lock.writeLock().lock();
            this.items.clear();
            notifyDataSetChanged();
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    @Override
    public int getItemCount() {
        try {
            this.lock.readLock().lock();
            return this.items.size();
        } finally {
            this.lock.readLock().unlock();
        }
    }

    public static class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public View lineView;
        public View nameLayout;


        public BookmarkViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.tv_name);
            this.lineView = itemView.findViewById(R.id.v_line);
            this.nameLayout = itemView.findViewById(R.id.ll_name);
        }

        public static View getLineView(BookmarkViewHolder bookmarkViewHolder) {
            return bookmarkViewHolder.lineView;
        }

        public static TextView getNameView(BookmarkViewHolder bookmarkViewHolder) {
            return bookmarkViewHolder.nameText;
        }

        public static View getLayoutView(BookmarkViewHolder bookmarkViewHolder) {
            return bookmarkViewHolder.nameLayout;
        }
    }

    public interface BookmarkClickListener {
        void onPageClick(int chapterIndex, int pageIndex);

        void onBookmarkLongClick(BookmarkBean bookmarkBean);
    }
}
