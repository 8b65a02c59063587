/*
 * Binds the shelf's grid cells: bindBook fills the shared views and returns the unread count, and
 * the cell shows that count and its mark only when it is above zero.
 */
package com.wd.shucn.adapter.bookshelf;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.databinding.ItemBookshelfGridBinding;


/**
 * Shelf grid: cover and name, with a mark and the unread count when chapters are left unread.
 */
public class BookShelfGridAdapter extends BookShelfAdapterBase<BookShelfGridAdapter.VHolder> {
    public BookShelfGridAdapter(Activity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public VHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VHolder(ItemBookshelfGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VHolder holder, int position) {
        BookShelfBean book = books.get(position);
        ItemBookshelfGridBinding b = holder.binding;
        int unread = bindBook(holder, book, b.tvName, b.ivCover, b.rlLoading, b.flContent, b.itemMenu);
        // A count of zero or less clears the text and makes the mark INVISIBLE. INVISIBLE keeps
        // its space, so cells keep the same layout.
        b.updateTxt.setText(unread > 0 ? String.valueOf(unread) : null);
        b.bvUnread.setVisibility(unread > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    public static class VHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the cell's binding so that each rebind reaches the views directly.
         */
        public ItemBookshelfGridBinding binding;

        public VHolder(ItemBookshelfGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
