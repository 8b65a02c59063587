/*
 * Shows one group of the bookshelf as a list or a three-column grid, with a paged banner above it.
 * initData reads the sort mode, group and host flag from preferences. bindView builds the adapter
 * and layout and asks the presenter for books. The presenter answers through showBooks,
 * onLoadFailed, refreshBook and showBanner. Tapping a book puts a copy into BookCache under a
 * time-based key that travels in the intent and is dropped on the next onResume. The banner
 * scrolls back and forth by itself through a runnable that reposts itself on the main-thread
 * handler and is cancelled in onDestroyView.
 */
package com.wd.shucn.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hy.shucn.AdSwitchUtil;
import com.hy.shucn.AdsCallback;
import com.hy.shucn.BannerAdsLoader;
import com.hy.shucn.BookCache;
import com.hy.shucn.BookListContract;
import com.hy.shucn.BookListPresenter;
import com.hy.shucn.BookShelfAdapter;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.ImageLoader;
import com.hy.shucn.NetworkUtils;
import com.hy.shucn.OnItemClickListener;
import com.hy.shucn.PrefsManager;
import com.hy.shucn.ThemeUtils;
import com.wd.shucn.MApp;
import com.wd.shucn.R;
import com.wd.shucn.activity.book.BookReadActivity;
import com.wd.shucn.adapter.MainBannerPagerAdapter;
import com.wd.shucn.adapter.bookshelf.BookShelfGridAdapter;
import com.wd.shucn.adapter.bookshelf.BookShelfListAdapter;
import com.wd.shucn.bean.BaseBookBean;
import com.wd.shucn.bean.BookGroupBean;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.SearchBookBean;
import com.wd.shucn.callback.ItemTouchCallback;
import com.wd.shucn.core.mvp.BaseActivity;
import com.wd.shucn.widget.decorations.BottomGapDecoration;
import com.wd.shucn.widget.dlg.holder.DlgBookDetailHolder;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugGirdLayoutManager;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugLinearLayoutManager;
import com.wd.shucn.widget.views.ViewPagerEx;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 书架书籍列表
 */
public class BookListFragment extends FragmentEx<BookListPresenter>
        implements BookListContract.BookListView {

    /**
     * These four views are filled by BookListFragment_ViewBinding and set back to null by its
     * unbind, which is why showBooks, showBanner and setupBookshelf check them for null.
     */
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.local_book_rv_content)
    public RecyclerView rvBookshelf;
    @BindView(R.id.ll_banner)
    public ViewPagerEx llBanner;
    @BindView(R.id.ll_lsv)
    public FrameLayout llLsv;

    /**
     * Made in initData and added to the RecyclerView in bindView, whichever layout is in use.
     */
    public BottomGapDecoration bottomGapDecoration;
    /**
     * Column spacing for the three-column grid; setupBookshelf and toggleLayoutMode add it in grid
     * mode and remove it in list mode.
     */
    public RecyclerView.ItemDecoration itemDecoration;
    /**
     * Replaced whenever the layout switches between list and grid; each new adapter needs its
     * click listener and touch listener set again.
     */
    public BookShelfAdapter adapter;
    public ItemTouchCallback itemTouchCallback;

    /**
     * Read from preferences as a string with default "0"; "2" turns on dragging in setupListeners,
     * and the value is passed to replaceAll in showBooks.
     */
    public String sortMode;
    /**
     * True only when the host activity reports its flag set; it blocks the automatic network load
     * in bindView.
     */
    public boolean hostFlag;
    /**
     * Current shelf group, by default the all-books group; changed by onGroupChanged.
     */
    public int groupId;
    /**
     * Restored in onCreate from the saved bundle; when true, onResume resets books left in the
     * loading state.
     */
    public boolean resumed = false;
    /**
     * Set in onPause and never cleared here, so after the first pause every onResume reloads the
     * shelf.
     */
    private boolean paused = false;
    /**
     * Direction of the banner auto-scroll, flipped when the current page reaches either end.
     */
    public AtomicBoolean bannerForward = new AtomicBoolean(true);
    /**
     * Key of the last book copy put into BookCache; onResume removes that entry.
     */
    public String lastDataKey = null;
    /**
     * Bound to the main looper so the banner runnable changes the ViewPager on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created by the first showBanner call and then reused, so that removeCallbacks can match the
     * one already posted.
     */
    public Runnable bannerRunnable;

    /**
     * 创建ItemClick回调
     */
    private OnItemClickListener createItemListener() {
        // Reads the fragment's adapter field at click time, so indices are checked against
        // whichever adapter is current.
        return new OnItemClickListener() {

            @Override
            public void onLongClick(View view, int index) {
                if (adapter.getBooks().size() == 0) {
                    return;
                }
                // Indices past the end are ignored; with 5 books (0 to 4), an index of 5 does
                // nothing.
                if (index > adapter.getBooks().size() - 1) {
                    return;
                }
                showDetailDialog(index);
            }

            @Override
            public void onClick(View view, int index) {
                if (adapter.getBooks().size() == 0) {
                    return;
                }
                if (adapter == null) {
                    return;
                }
                if (index > adapter.getBooks().size() - 1) {
                    return;
                }
                BookShelfBean book = (BookShelfBean) adapter.getBooks().get(index);

                // The item's menu button opens the same detail dialog as a long press; any other
                // view opens the reader.
                if (view.getId() == R.id.item_menu) {
                    showDetailDialog(index);
                } else {
                    // 打开书籍
                    Intent intent = new Intent(getActivity(), BookReadActivity.class);
                    intent.putExtra("openFrom", 1);

                    // The current time in milliseconds serves as a one-off key; the book itself
                    // travels through BookCache, and only the key goes into the intent.
                    String dataKey = String.valueOf(System.currentTimeMillis());
                    lastDataKey = dataKey;
                    intent.putExtra("data_key", dataKey);
                    try {
                        // A clone is cached so the reader gets its own copy; if cloning fails, the
                        // shelf's own object is cached instead.
                        BookCache.getInstance().put(dataKey, book.clone());
                    } catch (CloneNotSupportedException e) {
                        BookCache.getInstance().put(dataKey, book);
                        e.printStackTrace();
                    }
                    startActivityWithAnim(intent, android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }

            private void showDetailDialog(int index) {
                // Nothing opens while a detail dialog is already showing, so rapid taps make only
                // one.
                if (!DlgBookDetailHolder.isShowing()) {
                    new DlgBookDetailHolder((BaseActivity) getActivity(), 1,
                            (BaseBookBean) adapter.getBooks().get(index)).init();
                }
            }
        };
    }

    @Override
    public BookListPresenter createPresenter() {
        return new BookListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_list;
    }

    @Override
    public void initData() {
        // The host activity is cast to ShelfHost; a null activity leaves hostFlag false.
        ShelfHost shelfHost = (ShelfHost) getActivity();

        sortMode = preferences.getString(getResources().getString(R.string.pk_book_px), "0");
        hostFlag = shelfHost != null && shelfHost.isHostFlagSet();
        // The group saved under "bookshelfGroup" is reused; the all-books group is the default.
        groupId = preferences.getInt("bookshelfGroup", BookGroupBean.groupIdAll);
        bottomGapDecoration = BottomGapDecoration.newInstance(142.0f);
        itemDecoration = new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                //获取视图在父容器的位置
                int position = parent.getChildAdapterPosition(view);

                // Left column gets 0 dp on the left and 18 dp on the right, the right column the
                // reverse, and the middle column 9 dp on each side. Position 4 gives 4 % 3 = 1, so
                // it gets 9 dp on both sides, and since 4 is at least 3 it also gets a 12 dp top
                // gap.
                if (position % 3 == 0) {
                    outRect.left = DensityUtils.dpToPx(0.0f);
                    outRect.right = DensityUtils.dpToPx(18.0f);
                } else if (position % 3 == 2) {
                    outRect.left = DensityUtils.dpToPx(18.0f);
                    outRect.right = DensityUtils.dpToPx(0.0f);
                } else {
                    outRect.left = outRect.right = DensityUtils.dpToPx(9.0f);
                }

                // Only the first row (positions 0 to 2) has no top gap; every item gets 10 dp at
                // the bottom.
                if (position < 3) {
                    outRect.top = 0;
                } else {
                    outRect.top = DensityUtils.dpToPx(12.0f);
                }
                outRect.bottom = DensityUtils.dpToPx(10.0f);
            }
        };
    }

    @Override
    public void bindView() {
        super.bindView();
        // 设置书架样式
        setupBookshelf();
        bindEvents();

        boolean autoRefresh = preferences.getBoolean(MApp.getInstance().getResources()
                .getString(R.string.pk_auto_refresh), true);

        // The presenter gets true only when auto refresh is on (default on), the host flag is off,
        // the network is up and the group is not the local one; otherwise it gets false.
        if (autoRefresh && !hostFlag && NetworkUtils.isNetworkAvailable()
                && groupId != BookGroupBean.groupIdLocal) {
            presenter.loadBooks(true, groupId);
        } else {
            presenter.loadBooks(false, groupId);
        }
        rvBookshelf.addItemDecoration(bottomGapDecoration);
        if (getContext() != null) {
            ViewGroup.LayoutParams layoutParams = llBanner.getLayoutParams();
            // Height from the first screen-size value: minus six 22 dp gaps, times 1.2, divided by
            // 3. On 1080 px at 3 px per dp: (1080 − 396) × 1.2 / 3 = 273.6, stored as 273.
            layoutParams.height = (int) ((DensityUtils.getScreenSize(getContext())[0] - DensityUtils.dpToPx(22.0f) * 6) * 1.2 / 3.0);
        }
        // Paging is turned off on the banner; showBanner and its runnable move the pages through
        // setCurrentItem.
        llBanner.setPagingEnabled(false);
        // The start-up banner post comes before this page exists: show the stored suggestion now.
        presenter.onGetBanner(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setupListeners() {
        getActivity();
        // Passes the current network state to the presenter and shows a toast when offline. The
        // spinner is hidden at once instead of waiting for the load, and GET_BANNER_SUG_ADS is
        // posted on RxBus with true.
        refreshLayout.setOnRefreshListener(() -> {
            // 更新书籍信息
            presenter.loadBooks(NetworkUtils.isNetworkAvailable(), groupId);
            if (!NetworkUtils.isNetworkAvailable()) {
                Toast.makeText(getContext(), R.string.network_connection_unavailable, Toast.LENGTH_SHORT).show();
            }
            refreshLayout.setRefreshing(false);
            RxBus.get().post("GET_BANNER_SUG_ADS", true);
        });
        itemTouchCallback = new ItemTouchCallback();
        itemTouchCallback.setRefreshLayout(refreshLayout);
        // A touch helper is attached in both branches and only the drag flag differs, so only a
        // sort mode of "2" allows reordering by drag.
        if (sortMode.equals("2")) {
            //设置拖拽监听
            itemTouchCallback.setDragEnabled(true);
            new ItemTouchHelper(itemTouchCallback).attachToRecyclerView(rvBookshelf);
        } else {
            //不参与拖拽
            itemTouchCallback.setDragEnabled(false);
            new ItemTouchHelper(itemTouchCallback).attachToRecyclerView(rvBookshelf);
        }
        //拖拽事件监听
        if (adapter != null) {
            // The adapter supplies the listener that the touch callback reports moves to.
            adapter.setItemClickListener(createItemListener());
            itemTouchCallback.setOnItemTouchCallbackListener(adapter.getItemTouchCallbackListener());
        }
    }

    private void setupBookshelf() {
        if (rvBookshelf == null) {
            return;
        }
        // Books are taken from the old adapter so that rebuilding the layout keeps the shelf
        // filled; on first setup the list starts empty.
        List<BookShelfBean> lastBooks = adapter == null ? new ArrayList<>() : adapter.getBooks();
        // List layout is used when the "bookshelfIsList" preference is missing.
        boolean isList = preferences.getBoolean("bookshelfIsList", true);
        if (isList) {
            rvBookshelf.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
            adapter = new BookShelfListAdapter(getActivity());
            // In list mode the llLsv frame spans the parent's width; in grid mode it is aligned to
            // the banner's edges.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) llLsv.getLayoutParams();
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            llLsv.setLayoutParams(layoutParams);
            rvBookshelf.setAdapter((RecyclerView.Adapter) adapter);
            rvBookshelf.removeItemDecoration(itemDecoration);
        } else {
            rvBookshelf.setLayoutManager(new RecyclerViewNoBugGirdLayoutManager(getContext(), 3));
            adapter = new BookShelfGridAdapter(getActivity());
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) llLsv.getLayoutParams();
            layoutParams.leftToLeft = R.id.ll_banner;
            layoutParams.rightToRight = R.id.ll_banner;
            llLsv.setLayoutParams(layoutParams);
            rvBookshelf.setAdapter((RecyclerView.Adapter) adapter);
            rvBookshelf.addItemDecoration(itemDecoration);
        }
        if (adapter != null) {
            adapter.replaceAll(lastBooks);
        }
        refreshLayout.setProgressBackgroundColorSchemeColor(DrawableUtils.getBackgroundColor(getContext()));
        refreshLayout.setColorSchemeColors(
                ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault));
        // The listener is set every time, because the adapter was just recreated.
        adapter.setItemClickListener(createItemListener());
    }

    @Override
    public void showBooks(final List<BookShelfBean> books) {
        // Loading ends before the null check, so it also ends when the view is already gone.
        finishLoading();
        if (rvBookshelf == null) {
            return;
        }
        // New books are applied on the next layout pass instead of at once. The listener removes
        // itself first so it runs only once, and requestLayout makes sure such a pass happens.
        rvBookshelf.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rvBookshelf.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (adapter != null) {
                    adapter.replaceAll(books, sortMode);
                }
            }
        });
        rvBookshelf.requestLayout();
    }

    @Override
    public void onLoadFailed(String message) {
        // Only the loading state ends; the books already shown stay.
        finishLoading();
    }

    @Override
    public void refreshBook(String bookId) {
        // Has the adapter redraw the book with this id; reloadLoadingBooks passes each book's note
        // URL as the id.
        adapter.updateBook(bookId);
    }

    @Override
    public SharedPreferences getPreferences() {
        // Exposes the fragment's preferences through the view contract.
        return preferences;
    }

    @Override
    public void onViewsRebuilt() {
        super.onViewsRebuilt();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, so anything that super starts already sees the restored
        // flag.
        if (savedInstanceState != null) {
            resumed = savedInstanceState.getBoolean("resumed");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the banner loop; the runnable would otherwise keep reposting itself after the
        // views are gone.
        handler.removeCallbacks(bannerRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = savedState;
        if (bundle != null) {
            // Marks the saved bundle as a recreation for later reads.
            bundle.putBoolean("isRecreate", true);
        }
        if (resumed) {
            reloadLoadingBooks();
        }
        // Back in view, whoever opened the reader: the shelf is read again, with the progress saved.
        if (paused) {
            presenter.loadBooks(false, groupId);
        }
        // Drops the book copy cached for the book opened last.
        BookCache.getInstance().remove(lastDataKey);
    }

    /**
     * 重新刷新加载中的书籍
     */
    private void reloadLoadingBooks() {
        // Each book still marked as loading is reset and redrawn, so none stays stuck in loading
        // when the fragment comes back.
        if (adapter.getBooks() != null && adapter.getBooks().size() > 0) {
            for (BookShelfBean bookShelf : adapter.getBooks()) {
                if (bookShelf.isLoading()) {
                    bookShelf.setLoading(false);
                    refreshBook(bookShelf.getNoteUrl());
                }
            }
        }
    }

    /**
     * Switches between list and grid and keeps the current books; with no adapter yet, the full
     * setup runs instead.
     */
    public void toggleLayoutMode(boolean isList) {
        if (adapter == null) {
            setupBookshelf();
            onViewsRebuilt();
            return;
        }
        List<BookShelfBean> shelfBeans = adapter.getBooks();
        if (shelfBeans == null) {
            return;
        }
        // Records whether a new adapter was built; asking for the mode already in use builds
        // nothing and only refills the same adapter.
        boolean flag = false;
        if (!isList && adapter instanceof BookShelfListAdapter) {
            // List to grid: a three-column manager, a grid adapter, the frame aligned to the
            // banner, and the spacing added.
            rvBookshelf.setLayoutManager(new RecyclerViewNoBugGirdLayoutManager(getContext(), 3));
            adapter = new BookShelfGridAdapter(getActivity());
            rvBookshelf.setAdapter((BookShelfGridAdapter) adapter);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) llLsv.getLayoutParams();
            layoutParams.leftToLeft = R.id.ll_banner;
            layoutParams.rightToRight = R.id.ll_banner;
            llLsv.setLayoutParams(layoutParams);
            rvBookshelf.addItemDecoration(itemDecoration);
            flag = true;
        } else if (isList && adapter instanceof BookShelfGridAdapter) {
            // Grid to list: the reverse steps, with the spacing removed.
            rvBookshelf.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
            adapter = new BookShelfListAdapter(getActivity());
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) llLsv.getLayoutParams();
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            llLsv.setLayoutParams(layoutParams);
            rvBookshelf.setAdapter((BookShelfListAdapter) adapter);
            rvBookshelf.removeItemDecoration(itemDecoration);
            flag = true;
        }
        if (flag) {
            // A new adapter has no listeners yet, so clicks and drag moves are connected to it
            // here.
            adapter.setItemClickListener(createItemListener());
            if (itemTouchCallback != null) {
                itemTouchCallback.setOnItemTouchCallbackListener(adapter.getItemTouchCallbackListener());
            }
        }
        if (adapter != null) {
            // The books taken from the old adapter fill the new one.
            adapter.replaceAll(shelfBeans);
        }
    }

    @Override
    public void showBanner(SearchBookBean bean) {
        // Returns early when the view, context or activity is gone, or the activity is finishing
        // or destroyed, because the rest inflates views and loads images.
        if (llBanner == null) {
            return;
        }

        if (getContext() == null) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        if (getActivity().isDestroyed()) {
            return;
        }

        if (getActivity().isFinishing()) {
            return;
        }

        // Made once; it moves the banner back and forth. With 3 pages it goes 0, 1, 2, then 1
        // (turning back), 0, then 1 (turning forward). Each run posts itself again after 6000 ms.
        if (bannerRunnable == null) {
            // 轮播方向到达两端时反转
            bannerRunnable = () -> {
                if (llBanner.getAdapter() != null && llBanner.getAdapter().getCount() > 0) {
                    int currentItem;
                    int currentIndex = llBanner.getCurrentItem();
                    if (bannerForward.get()) {
                        if (currentIndex == llBanner.getAdapter().getCount() - 1) {
                            // Math.max here and Math.min below keep a one-page banner on page 0
                            // while still flipping the direction.
                            currentItem = Math.max(currentIndex - 1, 0);
                            bannerForward.set(false);
                        } else {
                            currentItem = currentIndex + 1;
                        }
                    } else {
                        if (currentIndex == 0) {
                            currentItem = Math.min(currentIndex + 1, llBanner.getAdapter().getCount() - 1);
                            bannerForward.set(true);
                        } else {
                            currentItem = currentIndex - 1;
                        }
                    }
                    llBanner.setCurrentItem(currentItem, true);
                }
                handler.postDelayed(bannerRunnable, 6000);
            };
        }

        // Any pending run is cancelled before posting, so repeated showBanner calls keep only one
        // loop.
        handler.removeCallbacks(bannerRunnable);
        handler.postDelayed(bannerRunnable, 6000);

        List<View> views = new ArrayList<>();
        // A new pager adapter replaces the old one on each call; this local variable hides the
        // shelf adapter field inside this method.
        MainBannerPagerAdapter adapter = new MainBannerPagerAdapter();
        llBanner.setAdapter(adapter);
        adapter.setViews(views);

        View adsLeft = getLayoutInflater().inflate(R.layout.layout_banner_ads, null, false);
        View adsRight = getLayoutInflater().inflate(R.layout.layout_banner_ads, null, false);

        // Ads show only when both the stored "ads_on" flag (default false) and AdSwitchUtil allow
        // them.
        boolean adsOn = PrefsManager.getInstance().getBoolean("ads_on", false)
                && AdSwitchUtil.isAdsOn(getContext());

        if (bean != null) {
            View main = getLayoutInflater().inflate(R.layout.layout_banner_book_sug, null, false);
            // With ads, the suggestion sits between two ad pages as [left ad, book, right ad], and
            // page 1 is selected so the book shows first.
            if (adsOn) {
                views.add(adsLeft);
                views.add(main);
                views.add(adsRight);
            } else {
                views.add(main);
            }

            adapter.setViews(views);
            if (adsOn) {
                llBanner.setCurrentItem(1);
                // The offscreen limit matches the page count, so all pages are kept while
                // scrolling.
                llBanner.setOffscreenPageLimit(3);
            } else {
                llBanner.setCurrentItem(0);
                llBanner.setOffscreenPageLimit(1);
            }
            AppCompatImageView ivCover = (AppCompatImageView) main.findViewById(R.id.iv_cover);
            TextView tvAuthor = (AppCompatTextView) main.findViewById(R.id.author);
            TextView tvName = (AppCompatTextView) main.findViewById(R.id.book_name);
            TextView tvDesc = (AppCompatTextView) main.findViewById(R.id.book_desc);
            TextView tvRefresh = (AppCompatTextView) main.findViewById(R.id.refresh_sug);
            tvRefresh.setBackground(DrawableUtils.createRoundedDrawable(0, 0, ThemeUtils.resolveColorAttr(getContext(), R.attr.colorCtlActivated),
                    ThemeUtils.resolveColorAttr(getContext(), R.attr.colorDivider), DensityUtils.dpToPx(50.0f)));
            ImageLoader.with(this)
                    .load(bean.getCoverUrl())
                    .into(ivCover);
            tvAuthor.setText(bean.getAuthor());
            tvName.setText(bean.getName());
            // Uses the first non-empty text in this order: description, introduction, last
            // chapter, then origin.
            tvDesc.setText(!TextUtils.isEmpty(bean.getDesc()) ? bean.getDesc()
                    : !TextUtils.isEmpty(bean.getIntroduce()) ? bean.getIntroduce()
                    : !TextUtils.isEmpty(bean.getLastChapter()) ? bean.getLastChapter()
                    : bean.getOrigin());

            // Posts the same RxBus event as pull to refresh.
            tvRefresh.setOnClickListener(v -> {
                RxBus.get().post("GET_BANNER_SUG_ADS", true);
            });

            // Tapping the suggestion opens its detail dialog, unless one is already open.
            main.setOnClickListener(v -> {
                if (!DlgBookDetailHolder.isShowing()) {
                    new DlgBookDetailHolder((BaseActivity) getContext(), 2,
                            bean).init();
                }
            });
        } else {
            // Without a book, ads alone give [left ad, right ad] with page 1, the right ad,
            // selected; with neither, the pager stays empty.
            if (adsOn) {
                views.add(adsLeft);
                views.add(adsRight);
                adapter.setViews(views);
                llBanner.setCurrentItem(1);
                llBanner.setOffscreenPageLimit(2);
            }
        }

        // Each loader fills the fl_content frame of one ad page, sized to the banner's current
        // width and height. When an ad is closed, its page is removed from the shared list and the
        // list goes to the adapter again, so a banner with a book drops from three pages to two.
        BannerAdsLoader.getInstance().loadAd(getContext(), new AdsCallback() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdShown(Object source) {
            }

            @Override
            public void onAdClosed(Object source) {
                try {
                    views.remove(adsRight);
                    adapter.setViews(views);
                } catch (Exception e) {
                }
            }

            @Override
            public void onCancel() {
            }
        }, llBanner.getWidth(), llBanner.getHeight(), (ViewGroup) adsRight.findViewById(R.id.fl_content));

        // Same as above for the left ad page.
        BannerAdsLoader.getInstance().loadAd(getContext(), new AdsCallback() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdShown(Object source) {
            }

            @Override
            public void onAdClosed(Object source) {
                try {
                    views.remove(adsLeft);
                    adapter.setViews(views);
                } catch (Exception e) {
                }
            }

            @Override
            public void onCancel() {
            }
        }, llBanner.getWidth(), llBanner.getHeight(), (ViewGroup) adsLeft.findViewById(R.id.fl_content));
    }

    @Override
    public void onGroupChanged(Integer groupId) {
        // Comparing unboxes the Integer. The self group is never taken over, so the current group
        // stays; any other new group replaces it. The presenter reloads in every case.
        if (this.groupId != groupId && groupId != BookGroupBean.groupIdSelf) {
            this.groupId = groupId;
        }
        presenter.loadBooks(false, this.groupId);
    }

    /**
     * Implemented by the host activity; initData reads only isHostFlagSet.
     */
    public interface ShelfHost {
        int getHostMode();

        boolean isHostFlagSet();
    }
}
