/*
 * Holds the shelf's books for the list and grid adapters, together with the behaviour both share.
 * replaceAll copies the given list, sorts it by serial number when asked, and redraws. The touch
 * callback reorders the books while dragging and writes the new order back to storage, and
 * updateBook redraws rows by note URL. bindBook fills the views common to both row types and
 * returns the unread count, which each subclass shows in its own badge.
 */
package com.wd.shucn.adapter.bookshelf;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.BookShelfAdapter;
import com.hy.shucn.BookShelfDao;
import com.hy.shucn.ImageLoader;
import com.hy.shucn.ImageOptions;
import com.hy.shucn.OnItemClickListener;
import com.wd.shucn.R;
import com.wd.shucn.bean.BookInfoBean;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.callback.ItemTouchCallback;
import com.wd.shucn.widget.views.UILoadingView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The shelf's books, their order and the click listener, shared by the list and grid adapters;
 * each subclass binds its own row.
 */
public abstract class BookShelfAdapterBase<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements BookShelfAdapter {
    public Activity activity;
    /**
     * Replaced by a new list on each replaceAll, and swapped in place while dragging.
     */
    public List<BookShelfBean> books = new ArrayList<>();
    public OnItemClickListener itemClickListener;

    protected BookShelfAdapterBase(Activity activity) {
        this.activity = activity;
    }

    @Override
    public List<BookShelfBean> getBooks() {
        return books;
    }

    @Override
    public void replaceAll(List<BookShelfBean> books) {
        replaceAll(books, null);
    }

    @Override
    public void replaceAll(List<BookShelfBean> books, String sortMode) {
        // The input is copied so that later changes to the caller's list do not change the shelf,
        // and a null input gives an empty shelf.
        List<BookShelfBean> list = books == null ? new ArrayList<>() : new ArrayList<>(books);
        // Only sort mode "2" sorts, by ascending serial number; any other mode keeps the given
        // order. For example, serial numbers 3, 1, 2 become 1, 2, 3.
        if ("2".equals(sortMode)) {
            Collections.sort(list, (a, b) -> Integer.compare(a.getSerialNumber(), b.getSerialNumber()));
        }
        this.books = list;
        notifyDataSetChanged();
    }

    @Override
    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public ItemTouchCallback.OnItemTouchCallbackListener getItemTouchCallbackListener() {
        return new ItemTouchCallback.OnItemTouchCallbackListener() {
            @Override
            public boolean onMove(int srcPosition, int targetPosition) {
                Collections.swap(books, srcPosition, targetPosition);
                notifyItemMoved(srcPosition, targetPosition);
                // The new order is kept as the serial numbers of the books.
                for (int i = 0; i < books.size(); i++) {
                    // Each move step renumbers and saves every book, not only the two swapped, so
                    // the serial numbers stay 0 to size-1 in list order. A drag across three rows
                    // makes three moves, and each of them saves the whole shelf.
                    books.get(i).setSerialNumber(i);
                    BookShelfDao.saveBookShelf(books.get(i));
                }
                return true;
            }

            @Override
            public void onSwiped(int position) {
            }
        };
    }

    @Override
    public void updateBook(String noteUrl) {
        for (int i = 0; i < books.size(); i++) {
            // Every row with this note URL is redrawn, not only the first one.
            if (TextUtils.equals(books.get(i).getNoteUrl(), noteUrl)) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    /**
     * Binds what list and grid rows share: the name, the cover (the custom one first), the loading
     * mark and the row's clicks. Returns the number of chapters left unread.
     */
    protected int bindBook(RecyclerView.ViewHolder holder, BookShelfBean book, TextView name, ImageView cover,
                           UILoadingView loading, View content, View menu) {
        BookInfoBean info = book.getBookInfoBean();
        name.setText(info == null ? null : info.getName());
        // A non-empty custom cover path wins over the info's cover URL. With no custom path and no
        // info, the URL is null.
        String coverUrl = !TextUtils.isEmpty(book.getCustomCoverPath()) ? book.getCustomCoverPath()
                : info == null ? null : info.getCoverUrl();
        ImageLoader.with(activity).load(coverUrl)
                .apply(new ImageOptions().centerCrop().dontAnimate()
                        .placeholder(R.drawable.img_cover_gs).error(R.drawable.img_cover_gs))
                .into(cover);
        if (book.isLoading()) {
            loading.setVisibility(View.VISIBLE);
            loading.start();
        } else {
            loading.stop();
            loading.setVisibility(View.INVISIBLE);
        }
        content.setOnClickListener(v -> {
            // The position is read when the click happens, not when the row was bound, so it stays
            // right after rows have moved.
            if (itemClickListener != null) itemClickListener.onClick(v, holder.getAdapterPosition());
        });
        menu.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onClick(v, holder.getAdapterPosition());
        });
        content.setOnLongClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onLongClick(v, holder.getAdapterPosition());
            return true;
        });
        // durChapter is the 0-based index of the chapter being read. With 10 chapters and index 3,
        // this gives 10-1-3 = 6 unread; on the last chapter it gives 0. With a size of 0 and index
        // 0 it gives -1, which the callers' "> 0" checks treat as none.
        return book.getChapterListSize() - 1 - book.getDurChapter();
    }
}
