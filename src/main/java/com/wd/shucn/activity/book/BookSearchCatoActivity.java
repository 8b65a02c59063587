/*
 * Shows the discovery categories of one book source as pages of a ViewPager, with a drop-down grid
 * of category tags that can also select a page. initData looks up the book source from the
 * "sourceUrl" intent extra. tintNavigationIcon then sets up the views and calls loadFindKinds, so
 * bookSource must already be set by then. loadFindKinds parses the source's find rule into kinds
 * and hands them to setupFindKinds, which builds one fragment and one tag per kind in the same
 * order. Page changes, tag clicks and the menu button keep the pager and the grid in step, and
 * setCatoPanelShown slides the grid in or out.
 */
package com.wd.shucn.activity.book;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hy.shucn.FindKindMapper;
import com.hy.shucn.TextHelper;
import com.hy.shucn.ColorUtils;
import com.hy.shucn.Presenter;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.ThemeUtils;
import com.hy.shucn.OnItemClickListener;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.RxDisposable;
import com.hy.shucn.SingleUtils;
import com.hy.shucn.BookSourceManager;
import com.hy.shucn.ResultObserver;
import com.hy.shucn.PageLoader2;
import com.wd.shucn.R;
import com.wd.shucn.activity.ActivityEx;
import com.wd.shucn.adapter.bookchoisecato.ChoiceBookPagerAdapter;
import com.wd.shucn.adapter.bookchoisecato.ChoiceCatoTagAdapter;
import com.wd.shucn.bean.BookSourceBean;
import com.wd.shucn.bean.FindKindBean;
import com.wd.shucn.fragment.BookChoicePagerFragment;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugGirdLayoutManager;
import com.wd.shucn.widget.views.UIToolbarMenuButton;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class BookSearchCatoActivity extends ActivityEx<Presenter> {
    @BindView(R.id.navigation_icon)
    public View backV;
    @BindView(R.id.caption)
    public View captionV;
    @BindView(R.id.v_pager)
    public ViewPager vPager;
    @BindView(R.id.tab_strip)
    public PagerTabStrip tabStrip;
    @BindView(R.id.cato_lv)
    public RecyclerView cato_lv;
    @BindView(R.id.cato_lv_parent)
    public View cato_lv_parent;
    @BindView(R.id.closeV)
    public View closeV;
    @BindView(R.id.menu_btn)
    public UIToolbarMenuButton menuBtn;

    public BookSourceBean bookSource;
    public RxDisposable disposable;
    /**
     * Set true when the show animation ends and false when the hide animation ends, so it is true
     * while the panel is open or being hidden, not while an animation merely runs.
     */
    public AtomicBoolean animating = new AtomicBoolean(false);
    public ChoiceCatoTagAdapter tagAdapter;
    /**
     * Each animator field is non-null only from its start until its end listener clears it;
     * setCatoPanelShown uses this to ignore calls while either one runs.
     */
    public ValueAnimator showAnimator;
    public ValueAnimator hideAnimator;
    /**
     * Read by adjustCatoListHeight; it is set in onCreate and updated in onConfigurationChanged.
     */
    public int orientation = Configuration.ORIENTATION_PORTRAIT;
    public ChoiceBookPagerAdapter pagerAdapter;

    @Override
    public Presenter createPresenter() {
        return null;
    }

    /**
     * A call made while either animation is running is dropped, so quick repeated taps cannot
     * start two slides at once.
     */
    private void setCatoPanelShown(final boolean shown) {
        if (showAnimator != null && showAnimator.isRunning()) {
            return;
        }
        if (hideAnimator != null && hideAnimator.isRunning()) {
            return;
        }
        final int end = ThemeUtils.resolveColorAttr(this, R.attr.colorDivider);
        if (shown) {
            // The parent is made visible below, and the grid is animated only on the next layout
            // pass, when it has a measured height; the listener removes itself so it runs once per
            // show.
            cato_lv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    cato_lv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    adjustCatoListHeight();
                    showAnimator = ObjectAnimator.ofFloat(cato_lv, View.TRANSLATION_Y, -cato_lv.getHeight(), 0);
                    showAnimator.setDuration(280);
                    showAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            showAnimator = null;
                            animating.set(true);
                        }
                    });
                    // The parent's background fades from color 0 toward the divider color while
                    // the grid slides down from one full height above its place.
                    showAnimator.addUpdateListener(animation -> cato_lv_parent.setBackgroundColor(ColorUtils.blendColor(0, end, animation.getAnimatedFraction())));
                    // The curve f(t) = (1 - t)t³ + t keeps f(0) = 0 and f(1) = 1 and runs slightly
                    // ahead in the middle; for example f(0.5) = 0.5 * 0.125 + 0.5 = 0.5625.
                    showAnimator.setInterpolator(t -> (1.0f - t) * t * t * t + t);
                    showAnimator.start();
                }
            });
            cato_lv_parent.setVisibility(View.VISIBLE);
        } else {
            // The slide ends one full grid height above its resting place, using the height the
            // grid has now.
            hideAnimator = ObjectAnimator.ofFloat(cato_lv, View.TRANSLATION_Y, 0, -cato_lv.getHeight());
            hideAnimator.setDuration(280);
            hideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    hideAnimator = null;
                    // The parent is hidden only after the slide ends, so the slide stays visible
                    // while it runs.
                    cato_lv_parent.setVisibility(View.GONE);
                    animating.set(false);
                }
            });
            hideAnimator.addUpdateListener(animation -> cato_lv_parent.setBackgroundColor(ColorUtils.blendColor(end, 0, animation.getAnimatedFraction())));
            hideAnimator.setInterpolator(t -> (1.0f - t) * t * t * t + t);
            hideAnimator.start();
        }
    }

    private void setupFindKinds(List<FindKindBean> kinds) {
        List<BookChoicePagerFragment> fragments = new ArrayList<>();
        // Fragments are built in the same order as the kinds, so a pager position and a tag
        // position refer to the same kind.
        for (FindKindBean kind : kinds) {
            fragments.add(new BookChoicePagerFragment(kind.getKindUrl(), kind.getKindName(), kind.getTag()));
        }
        pagerAdapter = new ChoiceBookPagerAdapter(getSupportFragmentManager(),
                1, fragments);
        vPager.setAdapter(pagerAdapter);
        vPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // tagAdapter is assigned further down in this method, so the check covers a page
                // selection that arrives before the grid is ready.
                if (tagAdapter != null) {
                    tagAdapter.setSelectedPosition(position);
                    cato_lv.scrollToPosition(position);
                    // Closes the menu button only when the panel is open, keeping the button's
                    // state in line with the panel.
                    if (animating.get()) {
                        menuBtn.close();
                    }
                }
                preloadPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        try {
            // Keeping every page alive means each fragment's loader stays with its fragment; any
            // exception from these two calls is ignored so the tag grid below is still set up.
            vPager.setOffscreenPageLimit(fragments.size());
            preloadPage(0);
        } catch (Exception ignored) {
        }
        tagAdapter = new ChoiceCatoTagAdapter(this, kinds)
                .setItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onClick(View itemView, int position) {
                        // Moving the pager fires onPageSelected when the page changes, which
                        // updates the selected tag and preloads the neighbors.
                        vPager.setCurrentItem(position);
                        setCatoPanelShown(false);
                    }

                    @Override
                    public void onLongClick(View itemView, int position) {

                    }
                });
        cato_lv.setAdapter(tagAdapter);
        // The panel is laid out once and then hidden; the listener removes itself so this only
        // happens on the first layout pass after setup.
        cato_lv_parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cato_lv_parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                cato_lv_parent.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads the given page and its neighbors if their loaders exist and have not loaded yet. With
     * 5 pages, position 0 loads [0, 1], position 4 loads [4, 3] and position 2 loads [2, 3, 1];
     * with 1 page only [0]. pagerAdapter must be set and the position in range.
     */
    private void preloadPage(int position) {
        List<Integer> positions = new ArrayList<>();
        positions.add(position);
        if (pagerAdapter.getCount() > 1) {
            if (position == 0) {
                positions.add(position + 1);
            } else if (position == pagerAdapter.getCount() - 1) {
                positions.add(position - 1);
            } else {
                positions.add(position + 1);
                positions.add(position - 1);
            }
        }
        for (Integer pos : positions) {
            BookChoicePagerFragment fragment = (BookChoicePagerFragment) pagerAdapter.getItem(pos);
            PageLoader2 loader = fragment.getPageLoader();
            if (loader != null && !loader.isLoaded()) {
                loader.loadPage();
            }
        }
    }

    /**
     * Caps the grid at half the usable screen height. In portrait the longer screen side is used;
     * in landscape the shorter side minus the status and navigation bars. For a 1080 x 2340
     * portrait screen the cap is 1170, so a measured height of 1500 is cut to 1170. The grid's
     * layout params must be LinearLayout.LayoutParams, or the cast fails.
     */
    private void adjustCatoListHeight() {
        int[] size = DensityUtils.getScreenSize(this);
        int height;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            height = Math.max(size[0], size[1]);
        } else {
            height = Math.min(size[0], size[1]) - DensityUtils.getStatusBarHeight()
                    - DensityUtils.getNavigationBarHeight();
        }
        float actualHeight = cato_lv.getMeasuredHeight();
        if (actualHeight > height * 0.5f) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cato_lv.getLayoutParams();
            params.height = (int) (height * 0.5f);
            cato_lv.setLayoutParams(params);
        }
    }

    /**
     * A non-null disposable marks a load still pending, so repeat calls return early; both
     * callbacks clear it again.
     */
    private void loadFindKinds() {
        if (this.disposable != null) {
            return;
        }
        SingleUtils.create(emitter -> {
            List<FindKindBean> kinds = new ArrayList<>();
            try {
                // When the rule is empty nothing is emitted, so neither callback runs and
                // disposable stays set.
                if (!TextUtils.isEmpty(bookSource.getRuleFindUrl())) {
                    // Entries are split on runs of "&&" or newlines, each in the form "name::url";
                    // "Hot::/hot&&New::/new" gives two kinds. With "a::b::c" the name is "a" and
                    // the url "b".
                    String[] kindA = bookSource.getRuleFindUrl().split("(&&|\n)+");
                    for (String kindB : kindA) {
                        if (kindB.trim().isEmpty()) continue;
                        String[] kindCs = kindB.split("::");
                        FindKindBean kind = new FindKindBean();
                        kind.setGroup(bookSource.getBookSourceName());
                        // The source URL stored as the tag is passed on to the page fragment in
                        // setupFindKinds.
                        kind.setTag(bookSource.getBookSourceUrl());
                        kind.setKindName(kindCs[0]);
                        // An entry without "::" throws here. The catch then marks the source with
                        // an error group, saves it, and emits the error.
                        kind.setKindUrl(kindCs[1]);
                        kinds.add(kind);
                    }
                    emitter.onSuccess(kinds);
                }
            } catch (Exception e) {
                //发现页解析异常
                bookSource.addGroup("发现规则语法错误");
                BookSourceManager.saveBookSource(bookSource);
                emitter.onError(e);
            }
        })
                .map(FindKindMapper::map)
                .subscribe(new ResultObserver<List<FindKindBean>>() {
                    @Override
                    public void onSubscribe(RxDisposable d) {
                        // Stored so the guard in loadFindKinds and onDestroy can see and dispose
                        // the pending load.
                        disposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        // Clearing the field lets a later call to loadFindKinds start a new load.
                        disposable.dispose();
                        disposable = null;
                    }

                    @Override
                    public void onSuccess(List<FindKindBean> list) {
                        setupFindKinds(list);
                        disposable.dispose();
                        disposable = null;
                    }
                });

    }

    @Override
    public void initListeners() {
        super.initListeners();
        backV.setOnClickListener(v -> onBackPressed());
        // If closing the button also reports onClose, that second hide request is dropped because
        // hideAnimator is already running.
        closeV.setOnClickListener(v -> {
            setCatoPanelShown(false);
            menuBtn.close();
        });
        menuBtn.setOnMenuButtonClickListener(new UIToolbarMenuButton.OnMenuButtonClickListener() {
            @Override
            public void onOpen() {
                setCatoPanelShown(true);
            }

            @Override
            public void onClose() {
                setCatoPanelShown(false);
            }
        });
    }

    @Override
    public void tintNavigationIcon() {
        super.tintNavigationIcon();
        backV.setBackground(DrawableUtils.getNavigationBackground(this, 0));
        final int activeColor = ThemeUtils.resolveColorAttr(this, R.attr.colorCtlActivated);
        tabStrip.setTabIndicatorColor(activeColor);
        tabStrip.setTextColor(activeColor);
        cato_lv.setLayoutManager(new RecyclerViewNoBugGirdLayoutManager(getContext(), 4));
        cato_lv.setBackground(DrawableUtils.getCatoBackground(this));
        if (this.getIntent() != null) {
            String bookSourceName = this.getIntent().getStringExtra("sourceName");
            if (bookSourceName != null) {
                TextView title = captionV.findViewById(R.id.title);
                title.setText(TextHelper.formatTitle(bookSourceName));
            }
        }
        loadFindKinds();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String sourceUrl = intent.getStringExtra("sourceUrl");
        // The result is what loadFindKinds reads; getIntent is used here without the null check
        // made in tintNavigationIcon.
        bookSource = BookSourceManager.getBookSource(sourceUrl);
    }

    @Override
    public void setContentLayout() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        decorView.setBackgroundColor(ThemeUtils.getWindowBackgroundColor(this));
        this.setContentView(R.layout.activity_book_search_cato);
        // Binding must follow setContentView, since the bound views come from that layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sets the slide transition for the finish started by super.onBackPressed.
        overridePendingTransition(R.anim.trans_in_left, R.anim.trans_out_right);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientation = newConfig.orientation;
        // A measured height of 0 means the grid has not been laid out yet; it is adjusted the next
        // time it is shown.
        if (cato_lv.getMeasuredHeight() != 0) {
            adjustCatoListHeight();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onConfigurationChanged only reports changes, so the starting orientation is read here.
        orientation = getResources().getConfiguration().orientation;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes a load still pending when the activity goes away, so its callbacks do not run.
        if (this.disposable != null) {
            this.disposable.dispose();
            this.disposable = null;
        }

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void applySystemBars() {
        super.applySystemBars();
        statusBar.setStatusBarStyle(0);
        statusBar.apply();
    }
}
