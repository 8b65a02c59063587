/*
 * Shows a book's table of contents and its bookmarks as two tabs, with a search box that filters
 * both. start stores a copy of the book in BookCache under a time-based key and passes only that
 * key. loadData takes the book back out and removes the entry, and onSaveInstanceState stores it
 * again under a fresh key for recreation. setupListeners wires the search view and installs the
 * chapter and bookmark fragments through setTabs, while tintNavigationIcon sets a pager adapter
 * with empty lists. The back key first closes an open search, and the SEARCH_VIEW_COLLAPSE bus
 * event either finishes or collapses depending on its value.
 */
package com.wd.shucn.activity.book;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.hy.shucn.Presenter;
import com.hy.shucn.ThemeUtils;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.BookCache;
import com.hy.shucn.ReadBookControl;
import com.wd.shucn.R;
import com.wd.shucn.activity.ActivityEx;
import com.wd.shucn.adapter.TabFragmentPageAdapter;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.fragment.BookmarkFragment;
import com.wd.shucn.fragment.ChapterListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class BookChapterLsActivity extends ActivityEx {
    /**
     * Filled by ButterKnife.bind in bindLayout through BookChapterLsActivity_ViewBinding.
     */
    @BindView(R.id.tab_tl_indicator)
    public TabLayout mTlIndicator;
    @BindView(R.id.tab_vp)
    public ViewPager mVp;
    @BindView(R.id.action1)
    public View searchMenuV;
    @BindView(R.id.navigation_icon)
    public View backV;
    @BindView(R.id.searchView)
    public SearchView searchView;


    /**
     * Replaced whole each time setupViewPager or setTabs runs.
     */
    public TabFragmentPageAdapter pageAdapter;
    /**
     * Index 0 must hold the ChapterListFragment and index 1 the BookmarkFragment, because the
     * query listener casts by position.
     */
    public List<Fragment> fragmentList;
    public List<String> titleList;

    /**
     * Set in loadData from BookCache; it stays null if the key had no entry.
     */
    public BookShelfBean bookShelf;


    /**
     * 启动章节列表页面
     *
     * @param context
     * @param book    需要展示目录的书籍，目录为空时不启动
     */
    public static void start(ActivityEx context, BookShelfBean book) {
        if (book.getChapterList().size() == 0) {
            return;
        } else {
            Intent intent = new Intent(context, BookChapterLsActivity.class);
            // The key is the current time in milliseconds, as text.
            String key = String.valueOf(System.currentTimeMillis());
            intent.putExtra("data_key", key);
            try {
                // A clone is cached so this activity works on a different object from the caller's
                // shelf. If cloning is not supported, the original object is cached instead.
                BookCache.getInstance().put(key, book.clone());
            } catch (CloneNotSupportedException e) {
                BookCache.getInstance().put(key, book);
                e.printStackTrace();
            }
            context.startActivity(intent);
        }

    }

    public ReadBookControl configManager = ReadBookControl.getInstance();
    public AtomicBoolean searchActive = new AtomicBoolean(false);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate, since Android reads an activity's theme when its views
        // are created.
        applyThemeStyle(configManager.getThemeStyle());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindLayout() {
        getWindow().getDecorView().setBackgroundColor(ThemeUtils.getWindowBackgroundColor(this));// 系统窗口背景色
        setContentView(R.layout.activity_book_chapter_ls);
        ButterKnife.bind(this);// 注解绑定
    }

    @Override
    public Presenter getActivityStyle() {
        return null;
    }

    @Override
    public void applySystemBars() {
        super.applySystemBars();
        statusBar.setStatusBarColor(0);// bar色
        statusBar.apply();
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        backV.setOnClickListener(v -> onBackPressed());
        // Opening the search hides the tabs and the search icon with INVISIBLE, which keeps their
        // space; the close listener restores them.
        searchMenuV.setOnClickListener(v -> {
            searchActive.set(true);
            searchView.setVisibility(View.VISIBLE);
            mTlIndicator.setVisibility(View.INVISIBLE);
            searchMenuV.setVisibility(View.INVISIBLE);
        });
        searchView.setMaxWidth(getResources().getDisplayMetrics().widthPixels);// 设置最大显示宽度
        searchView.onActionViewCollapsed();// 使搜索框闭合
        searchView.setOnSearchClickListener(v -> mTlIndicator.setVisibility(View.GONE));// 将tab指示器隐藏
        // Each keystroke filters both lists at once; returning false leaves the default handling
        // to the SearchView.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {// 更新fragment中的列表内容，对于子Fragment进行控制
                ((BookmarkFragment) fragmentList.get(1)).filterBookmarks(newText);
                ((ChapterListFragment) fragmentList.get(0)).filterChapters(newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
        // 关闭时将view恢复
        searchView.setOnCloseListener(() -> {
            searchActive.set(false);
            searchView.setVisibility(View.GONE);
            mTlIndicator.setVisibility(View.VISIBLE);
            searchMenuV.setVisibility(View.VISIBLE);
            return false;
        });

        // 设置控件颜色
        AutoCompleteTextView textView = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        textView.setHintTextColor(ThemeUtils.resolveColorAttr(this, R.attr.colorWidgetSecond));
        int color = ThemeUtils.resolveColorAttr(this, R.attr.colorWidgetDefault);
        textView.setTextColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 这个属性仅在API29后有
            if (textView.getTextCursorDrawable() != null) {
                // 设置光标颜色
                DrawableCompat.setTint(textView.getTextCursorDrawable(), color);
            }
        }
        // createFragments reads bookShelf, so loadData must have set it before this runs. The
        // BookmarkFragment receives the book's note URL.
        setTabs(createFragments(), getTabTitles());
    }

    @Override
    public void tintNavigationIcon() {
        super.tintNavigationIcon();
        // Installs an adapter built from two empty lists, which pass validateTabs because both
        // sizes are zero.
        setupViewPager();
        backV.setBackground(DrawableUtils.getBackgroundDrawable(this, 0));
        // Removes the default backgrounds behind the query field and the submit button.
        searchView.findViewById(R.id.search_plate).setBackground(null);
        searchView.findViewById(R.id.submit_area).setBackground(null);
    }

    @Override
    public void loadData() {
        // The entry is removed right after it is read, so each stored copy is used once. A missing
        // or already used key gives null, which shows an error toast and leaves through
        // onBackPressed.
        String key = getIntent().getStringExtra("data_key");
        bookShelf = (BookShelfBean) BookCache.getInstance().get(key);
        BookCache.getInstance().remove(key);
        if (bookShelf == null) {
            toast(R.string.book_chapter_err);
            onBackPressed();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存书籍数据，重建时通过data_key取回
        if (bookShelf != null) {
            // loadData already removed the earlier entry, so the book is stored again under a new
            // key written into this activity's intent.
            String key = String.valueOf(System.currentTimeMillis());
            getIntent().putExtra("data_key", key);
            BookCache.getInstance().put(key, bookShelf);

        }
    }


    /**
     * 设置ViewPager 创建FragmentPagerAdapter是需要FragmentManager
     **/
    private void setupViewPager() {
        fragmentList = newFragmentList();
        titleList = newTitleList();
        validateTabs();
        pageAdapter = new TabFragmentPageAdapter(getSupportFragmentManager(), 0);
        pageAdapter.setTitles(titleList);
        pageAdapter.setFragments(fragmentList);
        mVp.setAdapter(pageAdapter);
        // With only two tabs, this keeps both fragments alive.
        mVp.setOffscreenPageLimit(3);// 当前页面的前后3个页面不销毁
        mTlIndicator.setupWithViewPager(mVp);
    }

    /**
     * 通过setTabs设置tabTitle
     *
     * @return 需要设置的tabTitle
     */
    private List<String> getTabTitles() {
        return Arrays.asList(getResources().getString(R.string.chapter_list), getResources().getString(R.string.bookmark));
    }

    /**
     * 通过setTabs设置View
     *
     * @return 需要设置的fragment
     */
    private List<Fragment> createFragments() {
        return Arrays.asList(new ChapterListFragment(), new BookmarkFragment(bookShelf.getNoteUrl()));// 传递书籍地址给书签界面
    }

    /**
     * 校验fragment和标题是否合法
     */
    private void validateTabs() {
        // For example, two fragments with one title throw; two empty lists pass.
        if (fragmentList == null || titleList == null) {
            throw new IllegalArgumentException("fragmentList or titleList doesn't have null");
        } else {
            if (fragmentList.size() != titleList.size()) {
                throw new IllegalArgumentException("fragment and title size must equal");
            }
        }
    }

    public List<Fragment> newFragmentList() {
        return new ArrayList<>();
    }

    public List<String> newTitleList() {
        return new ArrayList<>();
    }

    public BookShelfBean getBookShelf() {
        return bookShelf;
    }

    /**
     * 收起搜索框并显示tab指示器
     */
    public void collapseSearch() {
        searchView.onActionViewCollapsed();
        mTlIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Without a book there is nothing to collapse, so the activity finishes at once.
        if (bookShelf == null) {
            finish();
            return;
        }
        // A hidden tab indicator means the search box is open, because opening it hides the tabs.
        // In that case back collapses the search and keeps the activity. Neither branch calls
        // super.onBackPressed; leaving goes through the overridden finish.
        if (mTlIndicator.getVisibility() != View.VISIBLE) {
            collapseSearch();
            return;
        }
        this.finish();
    }

    /**
     * Receives Boolean events posted on RxBus under SEARCH_VIEW_COLLAPSE, delivered on the main
     * thread so the handler can touch views.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("SEARCH_VIEW_COLLAPSE")})
    public void closeSearchV(Boolean isActive) {
        // 为true时关闭页面，否则收起搜索框
        if (isActive) {
            this.finish();
        } else {
            collapseSearch();
        }
    }

    /**
     * Same steps as setupViewPager but with lists supplied by the caller. validateTabs throws
     * before any adapter is built if a list is null or the sizes differ.
     */
    public void setTabs(List<Fragment> fragments, List<String> titles) {
        this.fragmentList = fragments;
        this.titleList = titles;
        validateTabs();
        pageAdapter = new TabFragmentPageAdapter(getSupportFragmentManager(), 0);
        pageAdapter.setTitles(titleList);
        pageAdapter.setFragments(fragmentList);
        mVp.setAdapter(pageAdapter);
        mVp.setOffscreenPageLimit(3);// 当前页面的前后3个页面不销毁
        mTlIndicator.setupWithViewPager(mVp);
    }


    @Override
    public void finish() {
        super.finish();
        // Must follow finish directly to replace the default exit animation with trans_in_right
        // and trans_out_left.
        overridePendingTransition(R.anim.trans_in_right, R.anim.trans_out_left);
    }
}
