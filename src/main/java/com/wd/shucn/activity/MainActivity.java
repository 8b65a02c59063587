/*
 * Runs the app's main screen: a two-page ViewPager holding a bookshelf fragment and a find
 * fragment, with bottom tabs and three dropdown popups. The popups are a book-group strip, a main
 * menu (list or grid layout, local import, functions) and a data menu (WebDAV and local backup and
 * restore). onCreate may send the user to SlapActivity and back out before any setup. Otherwise
 * the overridden base-class hooks build the views, the pager and the default book-source import.
 * Shared state includes bookGroupId, isListMode under listModeLock, and isMenuShowing under
 * menuLock. autoRefreshTask, posted on handler2, asks the presenter for a suggestion and reposts
 * itself; onPause stops it and onResume, updateLastSuggest, postponeAutoRefresh and
 * hideWebDavLoading reschedule it.
 */
package com.wd.shucn.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.hwangjr.rxbus.RxBus;
import com.hy.shucn.EventRegistry;
import com.hy.shucn.TextHelper;
import com.hy.shucn.MainPresenter;
import com.hy.shucn.PrefsManager;
import com.hy.shucn.ColorUtils;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.SourceCache;
import com.hy.shucn.ThemeUtils;
import com.hy.shucn.OnItemClickListener;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.FileIconResolver;
import com.hy.shucn.NetworkUtils;
import com.hy.shucn.StoragePermissionHelper;
import com.hy.shucn.SingleUtils;
import com.hy.shucn.PermissionUtils;
import com.hy.shucn.EmitterTask;
import com.hy.shucn.GroupIconRes;
import com.hy.shucn.AppDatabase;
import com.hy.shucn.PermissionGuideDialog;
import com.hy.shucn.WebDavManager;
import com.hy.shucn.ImportLocalCallback;
import com.hy.shucn.WebDavRestoreCallback;
import com.hy.shucn.SourceConfig;
import com.hy.shucn.SuggestCallback;
import com.hy.shucn.ReplaceRuleProcessor;
import com.hy.shucn.WebDavBackupCallback;
import com.hy.shucn.BackgroundTaskManager;
import com.hy.shucn.MainContract;
import com.hy.shucn.ReadBookControl;
import com.hy.shucn.AsyncRunner;
import com.hy.shucn.BitmapUtils;
import com.umeng.socialize.UMShareAPI;
import com.wd.shucn.MApp;
import com.wd.shucn.R;
import com.wd.shucn.activity.book.BookLocalImportActivity;
import com.wd.shucn.activity.book.BookSearchActivity;
import com.wd.shucn.activity.common.BookGroupEditActivity;
import com.wd.shucn.activity.setting.SettingThemeActivity;
import com.wd.shucn.activity.setting.SettingWebDAVLsActivity;
import com.wd.shucn.adapter.BookGroupAdapter;
import com.wd.shucn.adapter.MainContentPagerAdapter;
import com.wd.shucn.bean.BookGroupBean;
import com.wd.shucn.bean.SearchBookBean;
import com.wd.shucn.bean.WebDAVBean;
import com.wd.shucn.dao.SearchBookBeanDao;
import com.wd.shucn.fragment.BookFindFragment;
import com.wd.shucn.fragment.BookListFragment;
import com.wd.shucn.widget.dlg.holder.DlgNormalHolder;
import com.wd.shucn.widget.frgtransition.FragmentInTransition;
import com.wd.shucn.widget.frgtransition.FragmentOutTransition;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugLinearLayoutManager;
import com.wd.shucn.widget.views.UIRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Also acts as the host for BookListFragment through ShelfHost, which reads the current group with
 * getHostMode and reports selections and deletions back.
 */
public class MainActivity extends ActivityEx<MainContract.Presenter> implements MainContract.MainView, BookListFragment.ShelfHost {
    /**
     * Has the same value as the literal 13 that onRequestPermissionsResult tests for the
     * local-import request.
     */
    public static final int importRequestCode = 13;
    /**
     * True for list layout, false for grid; loaded from the "bookshelfIsList" preference (default
     * true) and written back whenever the main menu switches it.
     */
    public boolean isListMode;
    /**
     * Guards every read and write of isListMode in this class.
     */
    public ReentrantLock listModeLock = new ReentrantLock();

    /**
     * Created empty in loadPreferencesAndData; it gets its two pages only after the pager's first
     * layout plus a 200 ms delay.
     */
    public MainContentPagerAdapter pagerAdapter;
    /**
     * Stays null until the delayed post in initViewPager runs; the list and grid menu entries call
     * into it.
     */
    public BookListFragment bookListFragment;
    public BookFindFragment bookFindFragment;

    @BindView(R.id.app_name) public View appName;

    @BindView(R.id.main_view) public View mainView;

    @BindView(R.id.func_icon) public View funcIcon;

    @BindView(R.id.tab_shelf) public AppCompatImageView tabShelf;

    @BindView(R.id.tab_find) public AppCompatImageView tabFind;

    @BindView(R.id.content_ll) public ViewPager content_ll;

    @BindView(R.id.ic_menu) public View icMenu;

    @BindView(R.id.search_icon) public View searchIcon;

    /**
     * Built on the first showMainMenu and reused; forward rotates icMenu from 0 to 135 degrees in
     * 280 ms, and reverse turns it back.
     */
    public ObjectAnimator menuAnimator;

    /**
     * True while the main menu counts as open; set by the animator's start listener and cleared by
     * the popup's dismiss listener, both under menuLock.
     */
    public boolean isMenuShowing;

    public ReentrantLock menuLock = new ReentrantLock();

    /**
     * Current shelf group value, read from the "bookshelfGroup" preference with default -1, which
     * is the value the group strip gives its leading bookshelf entry.
     */
    public int bookGroupId;

    /**
     * Created in tintNavigationIcon; the loading methods and the shared-URL dialog in onResume go
     * through it.
     */
    public DlgNormalHolder dialogHolder;

    @BindView(R.id.bottom_navi) public ConstraintLayout bottomNavi;

    /**
     * Runs the lookup and delete inside a SingleUtils task; only the first group whose value
     * matches is deleted, and a value with no match deletes nothing.
     */
    private void deleteBookGroup(int groupVal) {
        SingleUtils.create((EmitterTask<Object>) emitter -> {
            for (BookGroupBean b : GroupIconRes.getGroups()) {
                // A zero difference means this group's value equals the requested one.
                if (b.getVal() - groupVal == 0) {
                    GroupIconRes.deleteGroup(b);
                    break;
                }
            }
        }).subscribe();
    }

    /**
     * Shows every book group as a horizontal strip in a full-width popup dropped below the top
     * shadow view, 100 px in from the start.
     */
    private void showBookGroupMenu() {
        int fg = DrawableUtils.getPopupBgColor(getContext());
        int foreColor = ThemeUtils.resolveColorAttr(getContext(), R.attr.rippleColor);
        ColorUtils.blend(foreColor, fg);

        final PopupWindow popupWindow = new PopupWindow(this);
        @SuppressLint("InflateParams")
        View contentView = getLayoutInflater().inflate(R.layout.dialog_book_group_list, null, false);
        // Tapping empty space in the popup closes it.
        contentView.setOnClickListener((View v) -> {
            popupWindow.dismiss();
        });
        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // The content view was inflated without a parent, so it has layout params only after the
        // popup attaches it; showing must come before the height is set.
        PopupWindowCompat.showAsDropDown(popupWindow, findViewById(R.id.top_shadow), 100, 0, Gravity.TOP | Gravity.START);

        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        // Matching the pager's height plus 0.5 dp lets the popup cover the whole page area below
        // the shadow.
        lp.height = content_ll.getHeight() + DensityUtils.dp2px(0.5f);
        RecyclerView list = (UIRecyclerView) contentView.findViewById(R.id.recycler_view);
        LinearLayoutManager llm = new RecyclerViewNoBugLinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        list.setLayoutManager(llm);
        // Each item is a fifth of the pager width, e.g. 1080 px gives 216 px, so about five
        // entries are visible; the current group id is passed for highlighting.
        final BookGroupAdapter adapter = new BookGroupAdapter(this, content_ll.getWidth() / 5, getHostMode());
        list.setAdapter(adapter);

        // The list gets two sentinel entries: a bookshelf entry with value -1 at the front and an
        // ADD entry with value -2 at the end, which the click handlers test for.
        List<BookGroupBean> originGroups = GroupIconRes.getGroups();
        // 增添第一项+最后一项
        BookGroupBean b = new BookGroupBean(getResources().getString(R.string.bookshelf));
        b.setIsInner(true);
        b.setSimpleName(b.getFullName());
        b.setVal(-1L);
        originGroups.add(0, b);

        b = new BookGroupBean("ADD");
        b.setIsInner(true);
        b.setSimpleName(b.getFullName());
        b.setVal(-2L);
        originGroups.add(b);

        adapter.setGroups(originGroups);
        long groupVal;
        // Scrolls so the current group is visible with room on its right. With 10 entries
        // (bookshelf, 8 groups, ADD): index 2 scrolls to 2; index 5 scrolls to 7; index 8 (the
        // last real group) scrolls to 9. Only the first match is used.
        for (int i = 0, l = originGroups.size(); i < l; ++i) {
            groupVal = originGroups.get(i).getVal();
            if (bookGroupId == groupVal) {
                if (i > 3 && i < l - 1) {
                    if (i < l - 2) {
                        list.smoothScrollToPosition(i + 2);
                    } else {
                        list.smoothScrollToPosition(i + 1);
                    }
                } else {
                    list.smoothScrollToPosition(i);
                }
                break;
            }
        }

        // Every tap closes the popup first; ADD opens the group editor without an extra (a new
        // group), and any other entry becomes the current group.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                popupWindow.dismiss();
                final BookGroupBean b = adapter.getItem(position);
                // 添加新分组
                if (b.getVal() == -2L) {
                    startActivity(new Intent(MainActivity.this, BookGroupEditActivity.class));
                    overridePendingTransition(0, 0);
                    return;
                }
                // The long value is narrowed to int because the group methods take int.
                onBookGroupChanged((int) (long) b.getVal());
            }

            @Override
            public void onLongClick(View v, int position) {
                popupWindow.dismiss();
                final BookGroupBean b = adapter.getItem(position);
                if (b.getVal() == -1L || b.getVal() == -2L || b.getIsInner()) {
                    v.performClick();
                    return;
                }
                // 编辑分组
                Intent editIntent = new Intent(MainActivity.this, BookGroupEditActivity.class);
                editIntent.putExtra("grpval", b.getVal());
                startActivity(editIntent);
                overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Attaches the adapter at once, but creates the fragments only after the first layout. The
     * page listener then keeps the tab tints and shadow views in step with the selected page.
     */
    private void initViewPager() {
        content_ll.setAdapter(pagerAdapter);

        content_ll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the fragments be created only once; otherwise
                // every later layout pass would build a new pair.
                MainActivity.this.content_ll.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Each fragment gets its own new enter and exit transition objects.
                handler2.postDelayed(() -> {
                    List<Pair<String, Fragment>> fragments = new ArrayList<>();

                    bookListFragment = new BookListFragment();
                    bookFindFragment = new BookFindFragment();

                    bookListFragment.setEnterTransition(createEnterTransition());
                    bookFindFragment.setEnterTransition(createEnterTransition());
                    bookListFragment.setExitTransition(createExitTransition());
                    bookFindFragment.setExitTransition(createExitTransition());
                    fragments.add(Pair.create(getResources().getString(R.string.bookshelf), bookListFragment));
                    fragments.add(Pair.create(getResources().getString(R.string.bookjuhe), bookFindFragment));
                    pagerAdapter.setPages(fragments);
                    // A limit of 2 keeps both pages alive while the other is shown.
                    content_ll.setOffscreenPageLimit(2);
                }, 200);
            }
        });
        content_ll.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        ImageViewCompat.setImageTintList(tabShelf, ColorStateList.valueOf(ThemeUtils.resolveColorAttr(MainActivity.this, R.attr.colorCtlActivated)));
                        ImageViewCompat.setImageTintList(tabFind, ColorStateList.valueOf(ThemeUtils.resolveColorAttr(MainActivity.this, R.attr.colorWidgetDefault)));
                        break;
                    case 1:
                        ImageViewCompat.setImageTintList(tabShelf, ColorStateList.valueOf(ThemeUtils.resolveColorAttr(MainActivity.this, R.attr.colorWidgetDefault)));
                        ImageViewCompat.setImageTintList(tabFind, ColorStateList.valueOf(ThemeUtils.resolveColorAttr(MainActivity.this, R.attr.colorCtlActivated)));
                        break;

                    default:
                        break;
                }
                // The find page gets 0 as the first shadow size while the shelf page gets 0.5 dp
                // for both.
                switch (position) {
                    case 0:
                        ThemeUtils.updateShadowViews(MainActivity.this.getWindow().getDecorView(), DensityUtils.dp2px(0.5f), DensityUtils.dp2px(0.5f));
                        break;
                    case 1:
                        ThemeUtils.updateShadowViews(MainActivity.this.getWindow().getDecorView(), 0, DensityUtils.dp2px(0.5f));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Opens the main menu popup and starts the icon rotation. Its height also adds the tab bar
     * height, so unlike the other popups it covers the bottom tabs as well.
     */
    private void showMainMenu() {
        int fg = DrawableUtils.getPopupBgColor(getContext());
        int foreColor = ThemeUtils.resolveColorAttr(getContext(), R.attr.rippleColor);
        ColorUtils.blend(foreColor, fg);

        final PopupWindow popupWindow = new PopupWindow(this);
        @SuppressLint("InflateParams")
        View contentView = getLayoutInflater().inflate(R.layout.dialog_main_menu, null, false);
        contentView.setOnClickListener((View v) -> {
            popupWindow.dismiss();
        });
        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        PopupWindowCompat.showAsDropDown(popupWindow, findViewById(R.id.top_shadow), 0, 0, Gravity.TOP | Gravity.START);
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        lp.height = content_ll.getHeight() + DensityUtils.dp2px(0.5f) + tabShelf.getHeight();

        View viewList = contentView.findViewById(R.id.ll_view_list);
        View viewGrid = contentView.findViewById(R.id.ll_view_grid);
        View importLocal = contentView.findViewById(R.id.ll_import_local);
        View funcLl = contentView.findViewById(R.id.ll_setting);

        // Only the first entry has rounded top corners and only the last has rounded bottom
        // corners (2.5 dp), so the entries read as one rounded panel.
        viewList.setBackground(DrawableUtils.createBackground(Color.TRANSPARENT, 0, fg, ThemeUtils.resolveColorAttr(this, R.attr.colorDivider), DrawableUtils.topCornerRadii(DensityUtils.dp2px(2.5f))));
        viewGrid.setBackground(DrawableUtils.createBackground(Color.TRANSPARENT, 0, fg, ThemeUtils.resolveColorAttr(this, R.attr.colorDivider), DrawableUtils.cornerRadii(0f)));
        importLocal.setBackground(DrawableUtils.createBackground(0, 0, fg, ThemeUtils.resolveColorAttr(this, R.attr.colorDivider), DrawableUtils.cornerRadii(0f)));

        funcLl.setBackground(DrawableUtils.createBackground(Color.TRANSPARENT, 0, fg, ThemeUtils.resolveColorAttr(this, R.attr.colorDivider), DrawableUtils.bottomCornerRadii(DensityUtils.dp2px(2.5f))));

        // If list mode is already on, this only closes the menu. Otherwise it sets the flag,
        // stores it and tells the shelf fragment to relayout, all under listModeLock.
        viewList.setOnClickListener(v -> {
            try {
                listModeLock.lock();
                if (isListMode) {
                    popupWindow.dismiss();
                    return;
                }
                isListMode = true;
                PrefsManager.getInstance().putBoolean("bookshelfIsList", isListMode);
                bookListFragment.toggleLayoutMode(isListMode);
                popupWindow.dismiss();
            } finally {
                listModeLock.unlock();
            }
        });
        // Mirror of the list handler for grid mode: it does nothing beyond closing when grid is
        // already active.
        viewGrid.setOnClickListener(v -> {
            try {
                listModeLock.lock();
                if (!isListMode) {
                    popupWindow.dismiss();
                    return;
                }
                isListMode = false;
                PrefsManager.getInstance().putBoolean("bookshelfIsList", isListMode);
                bookListFragment.toggleLayoutMode(isListMode);
                popupWindow.dismiss();
            } finally {
                listModeLock.unlock();
            }
        });
        // Reuses the function icon's click handler, so this entry opens FunctionActivity with the
        // same shared-element transition.
        funcLl.setOnClickListener(v -> {
            popupWindow.dismiss();
            funcIcon.performClick();
        });

        // However the popup closes (tap, outside touch or back), this clears isMenuShowing and
        // turns the icon back.
        popupWindow.setOnDismissListener(() -> {
            try {
                menuLock.lock();
                isMenuShowing = false;
                reverseMenuAnimation();
            } finally {
                menuLock.unlock();
            }
        });

        // The permission callback gets the popup as well as the activity.
        importLocal.setOnClickListener(v -> PermissionUtils.checkPermissions(this, MApp.storagePermissions, new ImportLocalCallback(this, popupWindow)));

        // The start listener sets isMenuShowing to true on a forward run and false on a reverse
        // run, so the flag follows the icon.
        if (menuAnimator == null) {
            menuAnimator = ObjectAnimator.ofFloat(icMenu, View.ROTATION, 0.0f, 135.0f);
            menuAnimator.setDuration(280L);
            menuAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation, boolean isReverse) {
                    try {
                        menuLock.lock();
                        isMenuShowing = !isReverse;
                    } finally {
                        menuLock.unlock();
                    }
                }
            });
        }
        // start is called while toggleMainMenu holds menuLock; the reentrant lock lets the start
        // listener lock it again on the same thread.
        menuAnimator.start();
    }

    /**
     * Runs off the main thread after startup: ReadBookControl clean-up first, then
     * ReplaceRuleProcessor.getInstance, whose result is discarded, so it runs only for what
     * obtaining the instance does.
     */
    private void runBackgroundCleanup() {
        AsyncRunner.create().doInBackground((task, args) -> {
            ReadBookControl.cleanUp();
            ReplaceRuleProcessor.getInstance();
            return null;
        }).execute();

    }

    /**
     * Shows the backup and restore popup; all six entries share one listener that switches on the
     * clicked view's id.
     */
    private void showDataControlMenu() {
        int fg = DrawableUtils.getPopupBgColor(getContext());
        int foreColor = ThemeUtils.resolveColorAttr(getContext(), R.attr.rippleColor);
        ColorUtils.blend(foreColor, fg);

        final PopupWindow popupWindow = new PopupWindow(this);
        @SuppressLint("InflateParams")
        View contentView = getLayoutInflater().inflate(R.layout.dialog_data_control, null, false);
        contentView.setOnClickListener((View v) -> {
            popupWindow.dismiss();
        });
        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        PopupWindowCompat.showAsDropDown(popupWindow, findViewById(R.id.top_shadow), 100, 0, Gravity.TOP | Gravity.START);
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        lp.height = content_ll.getHeight() + DensityUtils.dp2px(0.5f);

        View viewBackupWeb = contentView.findViewById(R.id.backup_to_web);
        View viewRestoreWeb = contentView.findViewById(R.id.restore_from_web);
        View viewSettingWeb = contentView.findViewById(R.id.setting_web);
        View viewBackupLocal = contentView.findViewById(R.id.backup_to_local);
        View viewRestoreLocal = contentView.findViewById(R.id.restore_from_local);
        View viewPathLocal = contentView.findViewById(R.id.path_local);

        // Web backup and web restore run the same checks in order: no config leads to a toast and
        // the WebDAV settings; disabled WebDAV leads to a message and the settings; no network
        // leads to a toast. The popup is dismissed on every branch.
        View.OnClickListener onClickListener = v -> {
            switch (v.getId()) {
                case R.id.backup_to_web:
                    Pair<WebDavManager.WebDavStatus, WebDAVBean> p = WebDavManager.getInstance().getWebDavStatus(MainActivity.this);
                    WebDavManager.WebDavStatus s = p.first;
                    WebDAVBean d = p.second;
                    // A null bean is handled like having no configuration at all.
                    if (s == WebDavManager.WebDavStatus.webdav_none || d == null) {
                        MainActivity.this.toast(R.string.webdav_toast_config_ask);
                        viewSettingWeb.performClick();
                        popupWindow.dismiss();
                        return;
                    }
                    if (s == WebDavManager.WebDavStatus.webdav_off) {
                        MainActivity.this.showMessage(MainActivity.this.getResources().getString(R.string.webdav_off) + "  " + MainActivity.this.getResources().getString(R.string.webdav_toast_config_ask));
                        viewSettingWeb.performClick();
                        popupWindow.dismiss();
                        return;
                    }
                    if (!NetworkUtils.isAvailable()) {
                        MainActivity.this.toast(R.string.network_connection_unavailable);
                        popupWindow.dismiss();
                        return;
                    }
                    // The loading text names the target as the server string followed directly by
                    // the path, with no separator added.
                    showBackgroundLoading(String.format(MainActivity.this.getResources().getString(R.string.backup_to_fmt), (d.getServer() + d.getPath())));
                    WebDavManager.getInstance().backup(d, new WebDavBackupCallback(MainActivity.this));
                    popupWindow.dismiss();
                    break;
                case R.id.restore_from_web:
                    p = WebDavManager.getInstance().getWebDavStatus(MainActivity.this);
                    s = p.first;
                    d = p.second;
                    if (s == WebDavManager.WebDavStatus.webdav_none || d == null) {
                        MainActivity.this.toast(R.string.webdav_toast_config_ask);
                        viewSettingWeb.performClick();
                        popupWindow.dismiss();
                        return;
                    }
                    if (s == WebDavManager.WebDavStatus.webdav_off) {
                        MainActivity.this.showMessage(MainActivity.this.getResources().getString(R.string.webdav_off) + "  " + MainActivity.this.getResources().getString(R.string.webdav_toast_config_ask));
                        viewSettingWeb.performClick();
                        popupWindow.dismiss();
                        return;
                    }
                    if (!NetworkUtils.isAvailable()) {
                        MainActivity.this.toast(R.string.network_connection_unavailable);
                        popupWindow.dismiss();
                        return;
                    }
                    showBackgroundLoading(String.format(MainActivity.this.getResources().getString(R.string.restore_from_fmt), (d.getServer() + d.getPath())));
                    WebDavManager.getInstance().restore(d, new WebDavRestoreCallback(MainActivity.this));
                    popupWindow.dismiss();
                    break;
                case R.id.setting_web:
                    // The "fromBottom" extra goes with the slide-up animation used to open the
                    // WebDAV list.
                    Intent intent = new Intent(MainActivity.this, SettingWebDAVLsActivity.class);
                    intent.putExtra("fromBottom", true);
                    startActivityWithAnim(intent, R.anim.trans_in_bottom, 0);
                    popupWindow.dismiss();
                    break;
                // Local backup and restore are left entirely to the presenter.
                case R.id.backup_to_local:
                    ((MainContract.Presenter) this.presenter).backupToLocal();
                    popupWindow.dismiss();
                    break;
                case R.id.restore_from_local:
                    ((MainContract.Presenter) this.presenter).restoreFromLocal();
                    popupWindow.dismiss();
                    break;
                // Opens a folder directly under the external storage root, named by the
                // local_folder_name string.
                case R.id.path_local:
                    FileIconResolver.openFolder(this, Environment.getExternalStorageDirectory().getPath() + File.separator + getResources().getString(R.string.local_folder_name));
                    popupWindow.dismiss();
                    break;
                default:
                    break;
            }
        };

        viewBackupWeb.setOnClickListener(onClickListener);
        viewRestoreWeb.setOnClickListener(onClickListener);
        viewSettingWeb.setOnClickListener(onClickListener);
        viewBackupLocal.setOnClickListener(onClickListener);
        viewRestoreLocal.setOnClickListener(onClickListener);
        viewPathLocal.setOnClickListener(onClickListener);
        viewPathLocal.setOnClickListener(onClickListener);

        // The four action entries get a 0.5 dp border and 8 dp corners; the path and settings
        // entries get no border and square corners.
        viewBackupWeb.setBackground(DrawableUtils.createRoundBackground(DensityUtils.dp2px(0.5f), ThemeUtils.resolveColorAttr(this, R.attr.colorWidgetSecond), ThemeUtils.resolveColorAttr(this, R.attr.colorBg), ThemeUtils.resolveColorAttr(this, R.attr.colorDivider), DensityUtils.dp2px(8f)));
        viewRestoreWeb.setBackground(DrawableUtils.createRoundBackground(DensityUtils.dp2px(0.5f), ThemeUtils.resolveColorAttr(this, R.attr.colorWidgetSecond), ThemeUtils.resolveColorAttr(this, R.attr.colorBg), ThemeUtils.resolveColorAttr(this, R.attr.colorDivider), DensityUtils.dp2px(8f)));
        viewBackupLocal.setBackground(DrawableUtils.createRoundBackground(DensityUtils.dp2px(0.5f), ThemeUtils.resolveColorAttr(this, R.attr.colorWidgetSecond), ThemeUtils.resolveColorAttr(this, R.attr.colorBg), ThemeUtils.resolveColorAttr(this, R.attr.colorDivider), DensityUtils.dp2px(8f)));
        viewRestoreLocal.setBackground(DrawableUtils.createRoundBackground(DensityUtils.dp2px(0.5f), ThemeUtils.resolveColorAttr(this, R.attr.colorWidgetSecond), ThemeUtils.resolveColorAttr(this, R.attr.colorBg), ThemeUtils.resolveColorAttr(this, R.attr.colorDivider), DensityUtils.dp2px(8f)));
        viewPathLocal.setBackground(DrawableUtils.createRoundBackground(0, 0, ThemeUtils.resolveColorAttr(this, R.attr.colorBg), ThemeUtils.resolveColorAttr(this, R.attr.colorDivider), 0));
        viewSettingWeb.setBackground(DrawableUtils.createRoundBackground(0, 0, ThemeUtils.resolveColorAttr(this, R.attr.colorBg), ThemeUtils.resolveColorAttr(this, R.attr.colorDivider), 0));
    }

    /**
     * Turns off source editing, deletes every stored book source and empties the in-memory cache,
     * so the defaults can be imported again from scratch.
     */
    private void resetBookSourceState() {
        PrefsManager.getInstance().putBoolean("isEditSourceEnable", false);
        AppDatabase.getInstance().getSourceDao().deleteAll();
        SourceCache.getInstance().clear();
    }

    /**
     * Returns a new object on each call because each fragment needs its own; it targets views by
     * the transition_target name and lasts 600 ms.
     */
    private FragmentOutTransition createExitTransition() {
        FragmentOutTransition transition = new FragmentOutTransition(this);
        transition.addTarget(getResources().getString(R.string.transition_target));
        transition.setDuration(600L);
        return transition;
    }

    /**
     * Before the first menu open there is no animator, so this does nothing.
     */
    private void reverseMenuAnimation() {
        ObjectAnimator animator = this.menuAnimator;
        if (animator == null) {
            return;
        }
        animator.reverse();
    }

    private FragmentInTransition createEnterTransition() {
        FragmentInTransition transition = new FragmentInTransition(this);
        transition.addTarget(getResources().getString(R.string.transition_target));
        transition.setDuration(600L);
        return transition;
    }

    @Override
    public boolean isHostFlagSet() {
        return hostFlag;
    }

    @Override
    public MainContract.Presenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void applySystemBars() {
        super.applySystemBars();
        // A colour of 0 is fully transparent, so content shows through the status bar.
        statusBar.setStatusBarColor(0);
        statusBar.apply();
    }

    @Override
    public void bindViewListeners() {
        super.bindViewListeners();

        // Opens theme settings with a slide-up enter animation and no exit animation.
        tabTheme.setOnClickListener((View v) ->  {
                startActivityWithAnim(new Intent(MainActivity.this, SettingThemeActivity.class), R.anim.trans_in_bottom, 0);
        });
        tabData.setOnClickListener((View v) -> {
            showDataControlMenu();
        });


        // An empty click listener makes the bar clickable, so taps on it are consumed and do not
        // reach views underneath.
        bottomNavi.setOnClickListener(view -> {
            // intercept click
        });
        icMenu.setOnClickListener(v -> toggleMainMenu());

        // Requests a suggestion and reposts itself 60 s later; removing pending copies first keeps
        // at most one queued.
        autoRefreshTask = () -> {

            ((MainContract.Presenter) this.presenter).requestSuggest(new SuggestCallback(this));
            handler2.removeCallbacks(autoRefreshTask);
            handler2.postDelayed(autoRefreshTask, 60 * 1000);


        };

        // Registers this activity for events from EventRegistry.
        EventRegistry.getInstance().register(this);
    }

    @BindView(R.id.tab_theme) public AppCompatImageView tabTheme;
    @BindView(R.id.tab_data) public AppCompatImageView tabData;

    /**
     * When the menu counts as open, only the icon rotation is reversed; otherwise the menu is
     * built and shown.
     */
    private void toggleMainMenu() {
        try {
            menuLock.lock();
            if (isMenuShowing)
                reverseMenuAnimation();
            else {
                showMainMenu();
            }
        } finally {
            menuLock.unlock();
        }
    }

    /**
     * Written to and read back from the saved-state bundle under "resumed".
     */
    public boolean wasResumed = false;

    /**
     * A stored versionCode of 0 (first run) or of another build differs from the running one; the
     * new code is stored and book sources are loaded once.
     */
    private void checkVersionUpdate() {
        int versionCode = prefs.getInt("versionCode", 0);
        if (versionCode != MApp.getVersionCode()) {
            prefs.edit().putInt("versionCode", MApp.getVersionCode()).apply();
            loadBookSources(new boolean[]{true});
        }
    }

    /**
     * Tapping the shelf tab while already on the shelf opens the group strip; from the find page
     * it only switches back.
     */
    private void bindTabClickListeners() {
        tabShelf.setOnClickListener((View v) ->  {
            if(content_ll.getCurrentItem() == 0) {
                showBookGroupMenu();
            } else {
                content_ll.setCurrentItem(0);
            }
        });

        tabFind.setOnClickListener((View v) ->  {
                content_ll.setCurrentItem(1);
        });
    }

    /**
     * Sets up the pager, tabs, saved group icon, WebDAV state, dialog holder and top icons, then
     * schedules the default source import.
     */
    @Override
    public void tintNavigationIcon() {
        super.tintNavigationIcon();
        initViewPager();
        bindTabClickListeners();
        // bookGroupId was read from preferences in onCreate, so this restores the saved group's
        // icon and shelf contents.
        onBookGroupChanged(bookGroupId);
        restoreWebDavConfig();
        dialogHolder = new DlgNormalHolder(this);
        searchIcon.setOnClickListener(v -> {
            startActivity(new Intent(MainActivity.this, BookSearchActivity.class));
            overridePendingTransition(R.anim.trans_in_right, R.anim.trans_out_left);
        });
        funcIcon.setOnClickListener((View v) ->  {
            startActivityWithTransition(new Intent(MainActivity.this, FunctionActivity.class), funcIcon, "transitionView", android.R.anim.fade_in, android.R.anim.fade_out);
        });

        // Default values 0 and 1 make a fresh install count as outdated, so defaults are imported.
        int versionPrev = PrefsManager.getInstance().getInt(MApp.getInstance().getResources().getString(R.string.pk_book_source_prev_version), 0);
        int versionCurrent = PrefsManager.getInstance().getInt(MApp.getInstance().getResources().getString(R.string.pk_book_source_version), 1);

        // Both branches import the defaults 400 ms later when the stored version is older; with
        // editing enabled but "source_edit_granted" unset, all sources are wiped first.
        if (!PrefsManager.getInstance().getBoolean("isEditSourceEnable", false)) {
            if (versionPrev < versionCurrent) {
                handler2.postDelayed(() -> {
                    ((MainContract.Presenter) presenter).importBookSources(SourceConfig.getDefaultSources(), false);
                }, 400L);
            }
        } else {
            if (!PrefsManager.getInstance().getBoolean("source_edit_granted", false)) {
                resetBookSourceState();
            }
            if (versionPrev < versionCurrent) {
                final Runnable loadSourceTask = () -> {
                    ((MainContract.Presenter) presenter).importBookSources(SourceConfig.getDefaultSources(), false);
                };
                handler2.postDelayed(loadSourceTask, 400L);
            }
        }
        // Starts in the shelf page's shadow state, matching page 0 in onPageSelected.
        ThemeUtils.updateShadowViews(getWindow().getDecorView(), DensityUtils.dp2px(0.5f), DensityUtils.dp2px(0.5f));
    }

    /**
     * The version check and the 200 ms delayed clean-up are skipped when hostFlag is set; the
     * background task manager starts a minute later in either case.
     */
    @Override
    public void onShowPostActions() {
        if (!hostFlag) {
            checkVersionUpdate();
            handler2.postDelayed(() -> runBackgroundCleanup(), 200L);
        }

        handler2.postDelayed(startBackgroundTask, 60 * 1000L);
    }

    @Override
    public void loadPreferencesAndData() {
        try {
            listModeLock.lock();
            isListMode = prefs.getBoolean("bookshelfIsList", true);
        } finally {
            listModeLock.unlock();
        }
        pagerAdapter = new MainContentPagerAdapter(getSupportFragmentManager(), 0);

        // Fetches at most one row flagged as the last suggestion; if none is found lastSuggest is
        // null.
        List<SearchBookBean> tmpList = AppDatabase.getInstance().getSearchBookBeanDao().queryBuilder().limit(1).where(SearchBookBeanDao.Properties.IsTheLastSuggest.eq(true)).list();
        if(tmpList != null && tmpList.size() == 1) {
            lastSuggest = tmpList.get(0);
        } else {
            lastSuggest = null;
        }

    }

    @Override
    public void setupContentView() {
        // The decor background is set to the primary colour before the layout is inflated.
        getWindow().getDecorView().setBackgroundColor(ThemeUtils.getPrimaryColor(this));
        setContentView(R.layout.activity_main);
        // Fills every @BindView field; those views are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Time of the last back press that showed the exit hint; 0 makes the first press show the
     * hint.
     */
    public long lastBackPressTime = 0L;

    /**
     * Exits only on a second press within 2 s. A press at 10000 ms shows the hint; another at
     * 11500 ms is 1500 ms later and exits; one at 12500 ms instead would show the hint again.
     */
    public void handleBackPress() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showSnackbar(content_ll,getResources().getString(R.string.double_click_exit));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
            System.gc();
        }
    }

    /**
     * Used as the current group by the shelf fragment and the group strip adapter.
     */
    @Override
    public int getHostMode() {
        return bookGroupId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also passed on to the share SDK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * groupIdSelf means "refresh the current group": it posts REFRESH_BOOKSHELF with the unchanged
     * bookGroupId and returns without saving or touching the icon.
     */
    @Override
    public void onBookGroupChanged(int groupVal) {
        if (!(this.bookGroupId == groupVal || groupVal == BookGroupBean.groupIdSelf)) {
            this.bookGroupId = groupVal;
        }
        if (groupVal == BookGroupBean.groupIdSelf) {
            RxBus.get().post("REFRESH_BOOKSHELF", bookGroupId);
            return;
        }
        // Any other value is stored as the current group, saved and broadcast for the shelf to
        // reload.
        prefs.edit().putInt("bookshelfGroup", groupVal).apply();

        RxBus.get().post("REFRESH_BOOKSHELF", (int) groupVal);

        BookGroupBean groupBean = GroupIconRes.getGroup(groupVal);
        // A built-in icon resource wins. Otherwise the all-books group uses ic_book, and other
        // groups use their icon file or their short name drawn as a 14 sp text bitmap.
        final int iconRid = GroupIconRes.getIconRes(groupBean.getVal());
        if (iconRid != -1) {
            tabShelf.setImageResource(iconRid);
        } else {
            if (groupVal != BookGroupBean.groupIdAll) {
                final Bitmap bitmap;
                if (groupBean.getIconPath() != null) {
                    bitmap = BitmapFactory.decodeFile(groupBean.getIconPath());

                } else {
                    String txt = (String) groupBean.getSimpleName();
                    bitmap = BitmapUtils.createTextBitmap(txt, DensityUtils.sp2px(14f), ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault));
                }
                tabShelf.setImageBitmap(bitmap);
            } else {
                tabShelf.setImageResource(R.drawable.ic_book);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With this flag bit set on the launching intent, the activity finishes right after
        // super.onCreate, so the rest of the setup is skipped.
        if ((getIntent().getFlags() & 4194304) != 0) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        // Brings back the flag saved in onSaveInstanceState.
        if (savedInstanceState != null) {
            wasResumed = savedInstanceState.getBoolean("resumed");
        }
        bookGroupId = prefs.getInt("bookshelfGroup", -1);

        // lastUseTime is read before the update below, so the splash check uses the previous time.
        // Gaps over 30 s restart the count: e.g. stored 100000 and now 140000 is 40000, so the
        // time is refreshed and "appUseTime" reset to 0.
        long lastUseTime = PrefsManager.getInstance().getLong("lastAppUseTime", -1L);
        long now = System.currentTimeMillis();
        if (lastUseTime == -1L) {
            PrefsManager.getInstance().putLong("lastAppUseTime", now);
        } else if (now - lastUseTime > 30000L) {
            PrefsManager.getInstance().putLong("lastAppUseTime", now);
            PrefsManager.getInstance().putLong("appUseTime", 0L);
        }

        // On a first launch lastUseTime is -1, so now - (-1) is far above 180000 and the splash
        // opens unless slapShowedAtStart is already true. The screen then finishes right after
        // super.onCreate, so no data or listener setup happens on this path.
        if(!PrefsManager.getInstance().getBoolean("slapShowedAtStart", false) && now - lastUseTime > 180000L) {
            // super.onCreate must still run before the activity can finish on this path.
            super.onCreate(savedInstanceState);
            removeThemeCheckTask();
            startActivityWithAnim(new Intent(MainActivity.this, SlapActivity.class), R.anim.fade_in_main, R.anim.fade_out_main);
            super.onBackPressed();
            System.gc();
            return;
        }
        super.onCreate(savedInstanceState);
        // Clearing the flag lets a later long absence show the splash again.
        PrefsManager.getInstance().putBoolean("slapShowedAtStart", false);
        postThemeCheckTask();
    }



    @Override
    public void onDestroy() {
        handler2.removeCallbacks(startBackgroundTask);
        BackgroundTaskManager.getInstance().stop();

        super.onDestroy();
        UMShareAPI.get(this).release();

        handler2.removeCallbacks(autoRefreshTask);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler2.removeCallbacks(autoRefreshTask);
    }

    /**
     * Separate from the local variables and the preference of the same name; it is set only
     * through setLastUseTime, and -1 makes onResume refresh at once.
     */
    public long lastUseTime = -1L;
    public Runnable autoRefreshTask;
    /**
     * Created when the activity is constructed, so it posts to the main thread's looper.
     */
    public Handler handler2 = new Handler();
    private final Runnable startBackgroundTask = () -> BackgroundTaskManager.getInstance().start();

    /**
     * Replaces any pending refresh with one 3 s from now.
     */
    @Override
    public void postponeAutoRefresh() {
        handler2.removeCallbacks(autoRefreshTask);
        handler2.postDelayed(autoRefreshTask, 3 * 1000L);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.checkPermissions(this, MApp.storagePermissions, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                if (requestCode == 13) {
                    MainActivity.this.startActivity(new Intent(MainActivity.this, BookLocalImportActivity.class));
                }
            }

            @Override
            public void onDenied(String... deniedPermissions) {
                if (requestCode == 13) {
                    MainActivity.this.toast(R.string.import_book_per);
                }
            }

            @Override
            public void onDeniedForever(String... deniedPermissions) {
                if (requestCode == 13) {
                    MainActivity.this.toast(R.string.import_book_per);
                }
                if (requestCode != 1024 && !StoragePermissionHelper.isGranted()) {
                    StoragePermissionHelper.with(MainActivity.this).request(1024, MApp.storagePermissions);
                }
            }
        });
        if (requestCode == 1024) {
            // a denied permission without rationale can no longer be requested from the system dialog
            boolean deniedForever = false;
            for (int i = 0; i < grantResults.length; i++) {
                boolean rationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                if (grantResults[i] != 0 && !rationale) {
                    deniedForever = true;
                    break;
                }
            }
            if (deniedForever && !StoragePermissionHelper.isGranted()) {
                StoragePermissionHelper.with(this).showGuide(PermissionGuideDialog.Style.normal);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        String shareUrl = prefs.getString("shared_url", "");
        // A stored URL longer than one character opens a prefilled input box; the preference is
        // cleared at once, so the box appears only once, even if not confirmed.
        if (shareUrl.length() > 1) {
            dialogHolder.showInputBox(getResources().getString(R.string.add_book_url), shareUrl, null, s -> {
                String url = TextHelper.normalizeUrl(s);
                ((MainContract.Presenter) this.presenter).addBookUrl(url);
            });
            prefs.edit().putString("shared_url", "").apply();
        }

        if (!StoragePermissionHelper.isGranted()) {
            StoragePermissionHelper.with(this).request(1024, MApp.storagePermissions);
        }
        // The stored time may be -1 if never written, which makes the gap huge. With network and
        // more than 600000 ms (10 min) since last use, the splash opens and this activity backs
        // out.
        long lastUseTime = PrefsManager.getInstance().getLong("lastAppUseTime", -1L);
        long now = System.currentTimeMillis();
        if(NetworkUtils.isAvailable() && now - lastUseTime > 600000L) {
            removeThemeCheckTask();
            startActivityWithAnim(new Intent(MainActivity.this, SlapActivity.class), R.anim.fade_in_main, R.anim.fade_out_main);
            super.onBackPressed();
            System.gc();
        } else {
            // With the field unset, refresh now. Otherwise refresh now if over 60 s have passed,
            // else after the rest of the minute: 45000 ms elapsed gives a 15000 ms delay.
            if (this.lastUseTime == -1L) {
                handler2.post(autoRefreshTask);
            } else {
                long nowTime = System.currentTimeMillis();

                if (nowTime - this.lastUseTime > 60 * 1000L) {
                    handler2.post(autoRefreshTask);
                } else {
                    handler2.postDelayed(autoRefreshTask, 60 * 1000L - (nowTime - this.lastUseTime));
                }
            }
            postThemeCheckTask();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate on recreation.
        outState.putBoolean("resumed", wasResumed);
    }

    @Override
    public void recreate() {
        super.recreate();
    }

    @Override
    public void restoreWebDavConfig() {
        Pair<WebDavManager.WebDavStatus, WebDAVBean> pair = WebDavManager.getInstance().getWebDavStatus(MainActivity.this);
        WebDavManager.WebDavStatus status = pair.first;
        WebDAVBean data = pair.second;
        if (status != WebDavManager.WebDavStatus.webdav_none && data != null) {
            WebDavManager.getServerSimpleIcon(data);
            WebDavManager.WebDavStatus webdavOn = WebDavManager.WebDavStatus.webdav_on;
        }
    }

    @Override
    public void hideWebDavLoading() {
        handler2.removeCallbacks(autoRefreshTask);
        handler2.post(autoRefreshTask);

    }

    @Override
    public void onBookGroupSelected(int groupVal) {
        onBookGroupChanged(groupVal);
    }

    @Override
    public void onBookGroupDeleted(int groupVal) {
        deleteBookGroup(groupVal);
    }

    @Override
    public void showToast(String str, int duration) {
        super.showSnackbarWithDuration(content_ll, str, duration);
    }

    @Override
    public void showLoading(String hint) {
        dialogHolder.showLoading(hint);
    }

    @Override
    public void hideLoading() {
        dialogHolder.dismiss();
    }

    @Override
    public Snackbar makeSnackbar(String text, int duration) {
        return Snackbar.make(content_ll, text, duration);
    }

    /**
     * Static accessors that take the activity explicitly; each setter returns the value it
     * assigned.
     */
    public static ReentrantLock getMenuLock(MainActivity mainActivity) { return mainActivity.menuLock; }
    public static boolean setMenuShowing(MainActivity mainActivity, boolean z) { return mainActivity.isMenuShowing = z; }
    public static FragmentOutTransition getExitTransition(MainActivity mainActivity) { return mainActivity.createExitTransition(); }
    public static FragmentInTransition getEnterTransition(MainActivity mainActivity) { return mainActivity.createEnterTransition(); }
    public static MainContentPagerAdapter getPagerAdapter(MainActivity mainActivity) { return mainActivity.pagerAdapter; }
    public static Handler getHandler(MainActivity mainActivity) { return mainActivity.handler2; }
    public static BookListFragment getBookListFragment(MainActivity mainActivity) { return mainActivity.bookListFragment; }
    public static BookFindFragment getBookFindFragment(MainActivity mainActivity) { return mainActivity.bookFindFragment; }
    public static BookListFragment setBookListFragment(MainActivity mainActivity, BookListFragment bookshelfFragment) { return mainActivity.bookListFragment = bookshelfFragment; }
    public static BookFindFragment setBookFindFragment(MainActivity mainActivity, BookFindFragment findFragment) { return mainActivity.bookFindFragment = findFragment; }
    public static long setLastUseTime(MainActivity mainActivity, long lastUseTime) { return mainActivity.lastUseTime = lastUseTime; }
    public static SearchBookBean getLastSuggest(MainActivity mainActivity) { return mainActivity.lastSuggest; }
    /**
     * Suggestion last shown; restored from the database in loadPreferencesAndData and replaced by
     * updateLastSuggest.
     */
    public SearchBookBean lastSuggest = null;
    @Override
    public void updateLastSuggest(SearchBookBean suggest) {
        handler2.removeCallbacks(autoRefreshTask);
        // Refreshes at once only when both suggestions exist and name and author match. E.g. a
        // repeat of the same book runs again now, while a new book or a null waits 60 s.
        if (!(lastSuggest == null || suggest == null || suggest.getName().compareTo(lastSuggest.getName()) != 0 || suggest.getAuthor().compareTo(lastSuggest.getAuthor()) != 0)) {
            handler2.post(autoRefreshTask);
        } else {
            handler2.postDelayed(autoRefreshTask, 60 * 1000L);
        }

        if (suggest != null) {
            lastSuggest = suggest;
            lastSuggest.setIsTheLastSuggest(true);

            List<SearchBookBean> tmpList = AppDatabase.getInstance().getSearchBookBeanDao().queryBuilder().limit(1).where(SearchBookBeanDao.Properties.IsTheLastSuggest.eq(true)).list();
            if(tmpList != null && tmpList.size() == 1) {
                SearchBookBean tmp = tmpList.get(0);
                // An older flagged row with a different noteUrl is unflagged, so it is not read
                // back as the last suggestion.
                if(tmp.getNoteUrl().compareTo(lastSuggest.getNoteUrl()) != 0) {
                    tmp.setIsTheLastSuggest(false);
                    AppDatabase.getInstance().getSearchBookBeanDao().insertOrReplace(tmp);
                }
            }
            // Writes the new suggestion with its flag set, inserting it or replacing the stored
            // row.
            AppDatabase.getInstance().getSearchBookBeanDao().insertOrReplace(lastSuggest);

        }
    }
}
