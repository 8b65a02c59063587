/*
 * Binds the shelf's list rows. To what bindBook fills, it adds the author, the origin, the current
 * and last chapter names, and an unread badge that shows only for counts above zero.
 */
package com.wd.shucn.adapter.bookshelf;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wd.shucn.bean.BookInfoBean;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.databinding.ItemBookshelfListBinding;


/**
 * Shelf rows: cover, name, author, the chapter being read, the last chapter, the source and the
 * count of unread chapters.
 */
public class BookShelfListAdapter extends BookShelfAdapterBase<BookShelfListAdapter.VHolder> {
    public BookShelfListAdapter(Activity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public VHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VHolder(ItemBookshelfListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VHolder holder, int position) {
        BookShelfBean book = books.get(position);
        // The info may be null, in which case the author and origin are cleared rather than left
        // from a recycled row.
        BookInfoBean info = book.getBookInfoBean();
        ItemBookshelfListBinding b = holder.binding;
        int unread = bindBook(holder, book, b.tvName, b.ivCover, b.rlLoading, b.flContent, b.itemMenu);
        b.tvAuthor.setText(info == null ? null : info.getAuthor());
        b.tvOrigin.setText(info == null ? null : info.getOrigin());
        // Both chapter names come from the shelf bean itself, so rows can show them before the
        // chapter list is loaded.
        b.tvRead.setText(book.getDurChapterName());
        b.tvLast.setText(book.getLastChapterName());
        // Zero or a negative count clears the badge and makes it INVISIBLE, so the row keeps its
        // layout.
        b.bvUnread.setText(unread > 0 ? String.valueOf(unread) : null);
        b.bvUnread.setVisibility(unread > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    public static class VHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the row's binding so that each rebind reaches the views directly.
         */
        public ItemBookshelfListBinding binding;

        public VHolder(ItemBookshelfListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
