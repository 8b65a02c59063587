package com.wd.shucn.core.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.hy.shucn.Presenter;

/**
 * Base of every screen. The screens name their set-up hooks differently, so this class calls each
 * name once, in one fixed order of phases:
 * <ol>
 * <li>content view (in onCreate): onPreCreate, onCreateActivity, initContentView, initLayout,
 * setupContentView, setContentLayout, bindLayout, initContent;</li>
 * <li>presenter (in onCreate): the first non-null of the factories createPresenter, getPresenter,
 * initPresenter, getActivityStyle, getBarConfig, getToolbarOptions, createStatusBar; then
 * initInjector;</li>
 * <li>data (in onPostCreate, so after the whole onCreate of the screen): initPreferences,
 * loadViewMode, initData, loadData, loadPreferencesAndData;</li>
 * <li>views: initView, initViews, bindView, initAdapter, tintNavigationIcon;</li>
 * <li>listeners: initListener, initListeners, bindEvent, bindEvents, bindListeners,
 * bindViewListeners, setListeners, setupListeners; then onRefreshData;</li>
 * <li>after show: onShowPostActions, posted to the window so it runs once the screen is up.</li>
 * </ol>
 * A screen that finishes during a phase skips the phases after it.
 */
public abstract class BaseActivity<T extends Presenter> extends AppCompatActivity {

    public T presenter;
    /**
     * True when the screen is re-created from a saved state (for example after a theme change),
     * so work done on the first start is not repeated.
     */
    public boolean hostFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostFlag = savedInstanceState != null;

        onPreCreate();
        onCreateActivity();
        initContentView();
        initLayout();
        setupContentView();
        setContentLayout();
        bindLayout();
        initContent();

        T created = createPresenter();
        if (created == null) created = getPresenter();
        if (created == null) created = initPresenter();
        if (created == null) created = getActivityStyle();
        if (created == null) created = getBarConfig();
        if (created == null) created = getToolbarOptions();
        if (created == null) created = createStatusBar();
        presenter = created;
        initInjector();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (isFinishing()) return;
        initPreferences();
        loadViewMode();
        initData();
        loadData();
        loadPreferencesAndData();
        if (isFinishing()) return;

        initView();
        initViews();
        bindView();
        initAdapter();
        tintNavigationIcon();
        if (isFinishing()) return;

        initListener();
        initListeners();
        bindEvent();
        bindEvents();
        bindListeners();
        bindViewListeners();
        setListeners();
        setupListeners();
        onRefreshData();

        getWindow().getDecorView().post(() -> {
            if (!isFinishing()) {
                onShowPostActions();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    // ---- content view hooks ----
    public void onPreCreate() {
    }

    public void onCreateActivity() {
    }

    public void initContentView() {
    }

    public void initLayout() {
    }

    public void setupContentView() {
    }

    public void setContentLayout() {
    }

    public void bindLayout() {
    }

    public void initContent() {
    }

    // ---- presenter factories (one name per screen; null means no presenter) ----
    public T createPresenter() {
        return null;
    }

    public T getPresenter() {
        return null;
    }

    public T initPresenter() {
        return null;
    }

    public T getActivityStyle() {
        return null;
    }

    public T getBarConfig() {
        return null;
    }

    public T getToolbarOptions() {
        return null;
    }

    public T createStatusBar() {
        return null;
    }

    public void initInjector() {
    }

    // ---- data hooks ----
    public void initPreferences() {
    }

    public void loadViewMode() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void loadPreferencesAndData() {
    }

    // ---- view hooks ----
    public void initView() {
    }

    public void initViews() {
    }

    public void bindView() {
    }

    public void initAdapter() {
    }

    public void tintNavigationIcon() {
    }

    // ---- listener hooks ----
    public void initListener() {
    }

    public void initListeners() {
    }

    public void bindEvent() {
    }

    public void bindEvents() {
    }

    public void bindListeners() {
    }

    public void bindViewListeners() {
    }

    public void setListeners() {
    }

    public void setupListeners() {
    }

    public void onRefreshData() {
    }

    public void onShowPostActions() {
    }

    // ---- provided by ActivityEx ----
    public abstract void applySystemBars();

    public abstract void dismissLoadingDialog();

    public abstract void toggleTheme();

    public abstract void showSnackbar(View view, String msg);

    // ---- helpers ----
    public Context getContext() {
        return this;
    }

    /**
     * Re-applies the status and navigation bars; screens add their own bar state on top.
     */
    public void setupSystemBars() {
        applySystemBars();
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }

    public void toggleNightTheme() {
        toggleTheme();
    }

    /**
     * Sets the theme that the views inflated afterwards use; 0 keeps the current one.
     */
    public void applyTheme(int themeId) {
        if (themeId != 0) {
            setTheme(themeId);
        }
    }

    public void applyThemeStyle(int themeId) {
        applyTheme(themeId);
    }

    /**
     * Hides the status and navigation bars (the reader while its menus are closed), or shows them
     * again, keeping the other system UI flags.
     */
    @SuppressWarnings("deprecation")
    public void applyFullScreen(boolean fullScreen) {
        View decor = getWindow().getDecorView();
        int hide = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        int flags = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decor.setSystemUiVisibility(fullScreen ? flags | hide : flags & ~hide);
    }

    /**
     * True while the window can show a popup: the screen is not finishing and its window is
     * attached.
     */
    public boolean isWindowActive() {
        return !isFinishing() && !isDestroyed() && getWindow().getDecorView().getWindowToken() != null;
    }

    public void showSnackbar(String msg) {
        showSnackbar(findViewById(android.R.id.content), msg);
    }

    public void showSnackbarAt(View view, String msg) {
        showSnackbar(view, msg);
    }

    public void showMsg(View view, String msg) {
        showSnackbar(view, msg);
    }

    /**
     * Shows a toast; a duration of Toast.LENGTH_LONG (1) shows it long, any other value short.
     */
    public void showMessage(String msg, int duration) {
        Toast.makeText(this, msg, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public void showMessage(int resId, int duration) {
        showMessage(getString(resId), duration);
    }

    public void showMessage(String msg) {
        showMessage(msg, Toast.LENGTH_SHORT);
    }

    public void showTips(int resId, int duration) {
        showMessage(resId, duration);
    }

    public void showToast(String msg) {
        showMessage(msg);
    }

    public void toast(String msg) {
        showMessage(msg);
    }

    public void toast(int resId) {
        showMessage(getString(resId));
    }

    public void startActivityWithAnim(Intent intent, int enterAnim, int exitAnim) {
        startActivity(intent);
        overridePendingTransition(enterAnim, exitAnim);
    }

    public void startActivityByAnim(Intent intent, int enterAnim, int exitAnim) {
        startActivityWithAnim(intent, enterAnim, exitAnim);
    }

    /**
     * Starts the screen with a shared-element transition from the given view.
     */
    public void startActivityWithTransition(Intent intent, View sharedView, String transitionName, int enterAnim, int exitAnim) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, sharedView, transitionName);
        ActivityCompat.startActivity(this, intent, options.toBundle());
        overridePendingTransition(enterAnim, exitAnim);
    }
}
