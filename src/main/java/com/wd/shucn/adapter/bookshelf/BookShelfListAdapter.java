package com.wd.shucn.adapter.bookshelf;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.wd.shucn.databinding.ItemBookshelfListBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shelf rows: cover, name, author, the chapter being read, the last chapter, the source and the
 * count of unread chapters.
 */
public class BookShelfListAdapter extends RecyclerView.Adapter<BookShelfListAdapter.VHolder> implements BookShelfAdapter {
    public Activity activity;
    public List<BookShelfBean> books = new ArrayList<>();
    public OnItemClickListener itemClickListener;

    public BookShelfListAdapter(Activity activity) {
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
        List<BookShelfBean> list = books == null ? new ArrayList<>() : new ArrayList<>(books);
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
            if (TextUtils.equals(books.get(i).getNoteUrl(), noteUrl)) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @NonNull
    @Override
    public VHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VHolder(ItemBookshelfListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VHolder holder, int position) {
        BookShelfBean book = books.get(position);
        BookInfoBean info = book.getBookInfoBean();
        ItemBookshelfListBinding b = holder.binding;
        b.tvName.setText(info == null ? null : info.getName());
        b.tvAuthor.setText(info == null ? null : info.getAuthor());
        b.tvOrigin.setText(info == null ? null : info.getOrigin());
        b.tvRead.setText(book.getDurChapterName());
        b.tvLast.setText(book.getLastChapterName());
        int unread = book.getChapterListSize() - 1 - book.getDurChapter();
        b.bvUnread.setText(unread > 0 ? String.valueOf(unread) : null);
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
        public ItemBookshelfListBinding binding;

        public VHolder(ItemBookshelfListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
