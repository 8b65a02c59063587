/*
 * Binds one page of book covers in a grid: each cell loads its cover image, showing a
 * card-coloured placeholder while loading and a bitmap of the book's first character on failure,
 * and forwards clicks to the BookClickListener. FindChildPagerAdapter creates one instance per
 * page and hands it that page's slice of books through setBooks. Replacing the list and reading
 * from it are guarded by a read-write lock. The activity is held weakly, and binding stops once it
 * is gone, finishing or destroyed.
 */
package com.wd.shucn.adapter.bookfind;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.BitmapUtils;
import com.hy.shucn.CacheStrategy;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.ImageLoader;
import com.hy.shucn.ImageOptions;
import com.hy.shucn.ThemeUtils;
import com.wd.shucn.R;
import com.wd.shucn.bean.SearchBookBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class FindChildAdapter<T extends SearchBookBean> extends RecyclerView.Adapter<FindChildAdapter.BookHolder> {
    public LayoutInflater inflater;
    public List<T> books = new ArrayList<>();
    public int coverWidth;
    public int coverHeight;
    public ColorDrawable placeholder;
    public int textSize;
    public int textColor;
    public WeakReference<Activity> activityRef;
    public FindAdapter.BookClickListener<T> listener;
    public ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public FindChildAdapter(int coverWidth, Activity activity, FindAdapter.BookClickListener<T> listener) {
        this.coverWidth = coverWidth;
        // The height keeps a 1.34 ratio to the width, e.g. width 228 px gives (int) 305.52 = 305
        // px.
        this.coverHeight = (int) (this.coverWidth * 1.34f);
        activityRef = new WeakReference<>(activity);
        this.listener = listener;
        inflater = activity.getLayoutInflater();
        placeholder = new ColorDrawable(
                ThemeUtils.resolveColorAttr(activity, R.attr.colorCardBg));
        this.textColor = ThemeUtils.resolveColorAttr(activity, R.attr.colorWidgetDefault);
        // Text size of the letter drawn on the error bitmap.
        this.textSize = DensityUtils.dpToPx(32.0F);
    }

    public static class BookHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView name;
        public View coverFront;

        public BookHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover);
            name = itemView.findViewById(R.id.tv_name);
            coverFront = itemView.findViewById(R.id.cover_front);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BookHolder holder, final int position) {
        Activity activity = activityRef.get();
        // Image loading is tied to the activity, so nothing is bound once the weak reference is
        // cleared or the activity is closing.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        T book = getItem(position);
        if (book == null) return;
        if (!activity.isFinishing()) {
            // The error image is the name's first character drawn as text, so the name must have
            // at least one character or substring throws.
            BitmapDrawable errorBitmap = new BitmapDrawable(activity.getResources(),
                    BitmapUtils.createTextBitmap(book.getName().substring(0, 1), textSize, textColor,
                            DensityUtils.dpToPx(12.0F)));
            ImageOptions imageOptions = new ImageOptions()
                    .dontAnimate().diskCacheStrategy(CacheStrategy.ALL).centerCrop()
                    .placeholder(placeholder)
                    .error(errorBitmap);
            ImageLoader.with(activity).load(book.getCoverUrl()).apply(imageOptions).into(holder.cover);
            holder.name.setText(book.getName() + "\n");
        }
        // Cover and coverFront get the same fixed size on every bind, whatever the layout file
        // sets.
        ViewGroup.LayoutParams coverLayoutParams = holder.cover.getLayoutParams();
        coverLayoutParams.width = coverWidth;
        coverLayoutParams.height = coverHeight;
        coverLayoutParams = holder.coverFront.getLayoutParams();
        coverLayoutParams.width = coverWidth;
        coverLayoutParams.height = coverHeight;
        holder.itemView.setBackground(
                DrawableUtils.getItemBackground(holder.itemView.getContext(), 0));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Looks the book up again at click time; getItem gives null if the position is no
                // longer in the list.
                listener.onItemClick(getItem(position));
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onItemLongClick(getItem(position));
            }
            // Consumed, so no click follows the long click on release.
            return true;
        });
    }

    public void setBooks(List<T> books) {
        try {
            lock.writeLock().lock();
            // Null or empty input keeps the current books, and the finally block still releases
            // the lock on this early return.
            if (books == null || books.size() == 0) return;
            // The list is kept as given, not copied; from FindChildPagerAdapter it is a subList
            // view of the pager's full book list.
            this.books = books;
            notifyDataSetChanged();
        } finally {
            lock.writeLock().unlock();
        }
    }

    public T getItem(int position) {
        T bean = null;
        try {
            lock.readLock().lock();
            // Out-of-range positions yield null instead of an exception.
            bean = books.get(position);
        } catch (IndexOutOfBoundsException ignore) {
        } finally {
            lock.readLock().unlock();
        }
        return bean;
    }

    @Override
    public int getItemCount() {
        // Any failure while reading the size counts as zero items.
        int size = 0;
        try {
            lock.readLock().lock();
            size = books.size();
        } catch (Exception ignore) {
        } finally {
            lock.readLock().unlock();
        }
        return size;
    }

    @NonNull
    @Override
    public BookHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_bookmarket_grid, parent, false);
        return new BookHolder(itemView);
    }
}
