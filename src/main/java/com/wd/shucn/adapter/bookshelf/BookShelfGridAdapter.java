package com.wd.shucn.adapter.bookshelf;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.ImageLoader;
import com.hy.shucn.ImageOptions;
import com.wd.shucn.R;
import com.wd.shucn.bean.BookInfoBean;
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
        BookInfoBean info = book.getBookInfoBean();
        ItemBookshelfGridBinding b = holder.binding;
        b.tvName.setText(info == null ? null : info.getName());
        int unread = book.getChapterListSize() - 1 - book.getDurChapter();
        b.updateTxt.setText(unread > 0 ? String.valueOf(unread) : null);
        b.bvUnread.setVisibility(unread > 0 ? View.VISIBLE : View.INVISIBLE);
        String cover = !TextUtils.isEmpty(book.getCustomCoverPath()) ? book.getCustomCoverPath()
                : info == null ? null : info.getCoverUrl();
        ImageLoader.with(activity).load(cover)
                .apply(new ImageOptions().centerCrop().dontAnimate()
                        .placeholder(R.drawable.img_cover_gs).error(R.drawable.img_cover_gs))
                .into(b.ivCover);
        if (book.isLoading()) {
            b.rlLoading.setVisibility(View.VISIBLE);
            b.rlLoading.start();
        } else {
            b.rlLoading.stop();
            b.rlLoading.setVisibility(View.INVISIBLE);
        }
        b.flContent.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onClick(v, holder.getAdapterPosition());
        });
        b.itemMenu.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onClick(v, holder.getAdapterPosition());
        });
        b.flContent.setOnLongClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onLongClick(v, holder.getAdapterPosition());
            return true;
        });
    }

    public static class VHolder extends RecyclerView.ViewHolder {
        public ItemBookshelfGridBinding binding;

        public VHolder(ItemBookshelfGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
