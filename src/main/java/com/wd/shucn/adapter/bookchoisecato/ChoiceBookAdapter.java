/*
 * Shows a category's book search results as list rows, binding each SearchBookBean's cover, name,
 * kind, word count, state, author, description or latest chapter, and origin. Row taps and
 * search-icon taps go to an OnBookItemClickListener. Items live in one list guarded by a
 * read/write lock: setItems replaces them and appendItems adds to the end, each notifying the
 * RecyclerView while holding the write lock. The first bind measures a cover's height once to fix
 * a shared cover width that later binds reuse. The activity is held weakly, and binding stops once
 * it is gone, finishing or destroyed.
 */
package com.wd.shucn.adapter.bookchoisecato;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.BitmapUtils;
import com.hy.shucn.CacheStrategy;
import com.hy.shucn.ColorUtils;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.ImageLoader;
import com.hy.shucn.ImageOptions;
import com.hy.shucn.ThemeUtils;
import com.wd.shucn.R;
import com.wd.shucn.bean.BookKindBean;
import com.wd.shucn.bean.SearchBookBean;
import com.wd.shucn.widget.recycler.refresh.RefreshRecyclerViewAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ChoiceBookAdapter extends RefreshRecyclerViewAdapter {
    /**
     * Held weakly so the adapter does not keep a closed activity alive; onBindIViewHolder checks
     * it on every bind.
     */
    public WeakReference<Activity> activityRef;
    public List<SearchBookBean> items;
    public LayoutInflater inflater;
    public OnBookItemClickListener itemClickListener;
    /**
     * Guards items: getItems, getItem and getICount take the read lock, while setItems and
     * appendItems take the write lock.
     */
    public ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * -1 means not yet measured; it is set from the first measured cover and shared by all later
     * rows.
     */
    public int coverWidth = -1;
    /**
     * Card background colour shown in the cover view while an image loads.
     */
    public ColorDrawable placeholderDrawable;
    public String categoryName;
    /**
     * placeholderSize is the 32dp side of the letter bitmap used when a cover fails to load;
     * textColor is the colour of that letter.
     */
    public int placeholderSize,textColor;

    public ChoiceBookAdapter(Activity activity, String categoryName) {
        super(true);
        activityRef = new WeakReference<>(activity);
        inflater = activity.getLayoutInflater();
        items = new ArrayList<>();
        this.categoryName = categoryName;
        placeholderDrawable = new ColorDrawable(ThemeUtils.resolveColorAttr(activity, R.attr.colorCardBg));
        textColor = ThemeUtils.resolveColorAttr(activity, R.attr.colorWidgetDefault);
        placeholderSize = DensityUtils.dpToPx(32);
    }

    /**
     * Returns the backing list itself rather than a copy, so later setItems or appendItems calls
     * show through it.
     */
    public List<SearchBookBean> getItems() {
        try {
            lock.readLock().lock();
            return items;
        }finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Clears and refills the same list instance, so a list obtained from getItems stays the live
     * one; null or empty input leaves the adapter empty, and the whole adapter is rebound.
     */
    public void setItems(List<SearchBookBean> items) {
        try {
            lock.writeLock().lock();
            this.items.clear();
            if (items != null && items.size() > 0) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Null or empty input returns before locking and notifies nothing.
     */
    public void appendItems(List<SearchBookBean> items) {
        if (items == null || items.size() <= 0) {
            return;
        }
        try {
            lock.writeLock().lock();
            // Read before addAll, so it is the index of the first new row; getICount may take the
            // read lock here because a thread holding the write lock can also take the read lock.
            // Example: 10 existing items plus 5 new ones notifies rows 10 to 14.
            int posStart = getICount();
            if (items.size() > 0) {
                this.items.addAll(items);
            }
            notifyItemRangeInserted(posStart, items.size());
            notifyItemRangeChanged(posStart, items.size());
        }finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * No bounds check, so an out-of-range position throws from List.get.
     */
    public SearchBookBean getItem(int position) {
        try {
            lock.readLock().lock();
            return items.get(position);
        }finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Every row uses the same layout, so there is a single view type.
     */
    @Override
    public int getIViewType(int position) {
        return 0;
    }

    @Override
    public int getICount() {
        try {
            lock.readLock().lock();
            return items.size();
        }finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateIViewHolder(ViewGroup parent, int viewType) {
        return new SearchViewHolder(inflater.inflate(R.layout.item_search_book, parent, false));
    }

    @Override
    public void onBindIViewHolder(RecyclerView.ViewHolder iViewHolder, int position) {
        // Binding needs resources and image loading from a live activity, so it stops if the
        // activity was collected, is finishing or is destroyed.
        final Activity activity = activityRef.get();
        if (activity == null||activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        final SearchBookBean item = getItem(position);
        if (item == null) {
            return;
        }
        final SearchViewHolder viewHolder = (SearchViewHolder) iViewHolder;
        // Fallback cover is a 32dp bitmap of the book name's first character, drawn with 12dp
        // text; the name must have at least one character.
        final Drawable errorDrawable = new BitmapDrawable(activity.getResources(),
                BitmapUtils.createTextBitmap(item.getName().substring(0, 1), placeholderSize, textColor, DensityUtils.dpToPx(12)));
        ViewGroup.LayoutParams params = viewHolder.coverView.getLayoutParams();
        // The first bind waits for layout so the cover's height is known; after that, every row
        // reuses coverWidth without waiting.
        if (coverWidth == -1) {
            viewHolder.coverView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so this listener computes the width and loads the image only
                    // once.
                    viewHolder.coverView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // cover width follows the measured height at a fixed aspect ratio
                    coverWidth = (int) (viewHolder.coverView.getHeight() / 1.53f);
                    // params is the view's own LayoutParams object, so the width is written in
                    // place.
                    params.width = coverWidth;
                    ImageLoader.with(activity)
                            .load(item.getCoverUrl())
                            .apply(new ImageOptions().centerCrop().cacheStrategy(CacheStrategy.ALL).placeholder(placeholderDrawable).error(errorDrawable).build())
                            .into(viewHolder.coverView);
                }
            });
        } else {
            params.width = coverWidth;
        }
        // Loads the cover with centre crop and full caching, showing the colour placeholder while
        // loading and the letter bitmap on error.
        if (!activity.isFinishing()) {
            ImageLoader.with(activity)
                    .load(item.getCoverUrl())
                    .apply(new ImageOptions().centerCrop().cacheStrategy(CacheStrategy.ALL).placeholder(placeholderDrawable).error(errorDrawable).build())
                    .into(viewHolder.coverView);
        }
        String bookName = item.getName();
        viewHolder.nameView.setText(bookName);
        // Kind text, word count and state are all read through a BookKindBean built from the
        // item's kind string.
        BookKindBean bookKindBean = new BookKindBean(item.getKind());
        // Shows the category name when there is no kind text, or when the kind text contains the
        // author's name; for example, author "A" with kind "A x" shows categoryName.
        if (TextUtils.isEmpty(bookKindBean.getKind())){
            viewHolder.kindView.setText(categoryName);
        }else {
            if (item.getAuthor() != null && bookKindBean.getKind().contains(item.getAuthor())){
                viewHolder.kindView.setText(categoryName);
            }else {
                viewHolder.kindView.setText(bookKindBean.getKind());
            }

        }
        // Word count and state views are set to GONE when their text is empty, so the row closes
        // up around them.
        if (TextUtils.isEmpty(bookKindBean.getWordsS())) {
            viewHolder.wordsView.setVisibility(View.GONE);
        } else {
            viewHolder.wordsView.setVisibility(View.VISIBLE);
            viewHolder.wordsView.setText(bookKindBean.getWordsS());
        }
        if (TextUtils.isEmpty(bookKindBean.getState())){
            viewHolder.stateView.setVisibility(View.GONE);
        }else {
            viewHolder.stateView.setVisibility(View.VISIBLE);
            viewHolder.stateView.setText(bookKindBean.getState());
        }
        String author = item.getAuthor();
        // A blank author makes the line INVISIBLE, which keeps its space, unlike the GONE views.
        if (author == null || author.trim().length() <= 0) {
            viewHolder.authorView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.authorView.setVisibility(View.VISIBLE);
            viewHolder.authorView.setText(String.format("作者：%s", author));
        }
        // The description wins over the latest chapter; with neither, the text is cleared so a
        // recycled row does not show an old value.
        if (item.getDesc() != null && item.getDesc().length() > 0) {
            viewHolder.lastChapterView.setText(item.getDesc());
        }else if (item.getLastChapter() != null && item.getLastChapter().length() > 0) {
            viewHolder.lastChapterView.setText(item.getLastChapter());
        }else {

            viewHolder.lastChapterView.setText("");
        }

        if (item.getOrigin() == null || item.getOrigin().length() <= 0) {
            viewHolder.originView.setVisibility(View.GONE);
        } else {
            viewHolder.originView.setVisibility(View.VISIBLE);
            viewHolder.originView.setText(activity.getString(R.string.origin_format, item.getOrigin()));
        }
        // Badge backgrounds are rebuilt on every bind from theme colours; the kind badge passes
        // the same colour through ColorUtils.multiplyAlpha with 0.75.
        viewHolder.stateView.setBackground(DrawableUtils.createRoundRect(DensityUtils.dpToPx(0.3f),
                DensityUtils.dpToPx(3), ThemeUtils.resolveColorAttr(activity, R.attr.colorWidgetSecond),0));
        viewHolder.kindView.setBackground(DrawableUtils.createRoundRect(DensityUtils.dpToPx(0.3f),
                DensityUtils.dpToPx(3), ColorUtils.multiplyAlpha(ThemeUtils.resolveColorAttr(activity, R.attr.colorWidgetSecond),0.75f),0));
        viewHolder.contentLayout.setBackground(DrawableUtils.createRipple(activity,0));
        // Listeners are reattached on every bind and capture this bind's position and item; a row
        // tap passes the cover view, while a search tap passes the icon.
        viewHolder.contentLayout.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(viewHolder.coverView, position, item);
            }
        });
        viewHolder.searchIcon.setOnClickListener(v->{
            if (itemClickListener != null) {
                itemClickListener.onSearchClick(viewHolder.searchIcon, position, item);
            }
        });
    }

    /**
     * A null listener makes both taps do nothing.
     */
    public void setItemClickListener(OnBookItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Holds the row's views, looked up once from item_search_book.
     */
    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView coverView;
        public TextView nameView, stateView, wordsView, lastChapterView, authorView, originView,kindView;
        public ConstraintLayout contentLayout;
        public AppCompatImageView searchIcon;

        public SearchViewHolder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.fl_content);
            coverView = itemView.findViewById(R.id.iv_cover);
            nameView = itemView.findViewById(R.id.tv_name);
            stateView = itemView.findViewById(R.id.tv_state);
            wordsView = itemView.findViewById(R.id.tv_words);
            lastChapterView = itemView.findViewById(R.id.tv_lasted);
            kindView = itemView.findViewById(R.id.tv_kind);
            originView = itemView.findViewById(R.id.tv_origin);
            searchIcon = itemView.findViewById(R.id.ic_search);
            authorView = itemView.findViewById(R.id.tv_author);
        }
    }

    /**
     * Callbacks for a row tap and a search-icon tap, each given the tapped view, the bound
     * position and the item.
     */
    public interface OnBookItemClickListener {
        void onItemClick(View view, int position, SearchBookBean searchBookBean);
        void onSearchClick(View view,int position, SearchBookBean searchBookBean);
    }
}
