/*
 * Base activity for the app's screens: before the window is created it applies a theme id stored
 * in preferences, then styles the status and navigation bars and recreates itself when the stored
 * id no longer matches the one applied. Theme changes can come from a broadcast receiver
 * registered in onResume, from toggleTheme, or from direct saves, and all of them meet in
 * saveThemeIdAndApply and recreateIfThemeChanged. Between onResume and onPause (except on the
 * update, license and SlapActivity screens) it runs four Runnables on its ActivityHandler; each
 * one reposts itself and is throttled by static timestamps that all instances share. These
 * Runnables look for flagged apps, refresh banners and show a warning dialog that the user cannot
 * dismiss by other means. The loading and warning dialogs are created and dismissed under their
 * own write locks, and one Snackbar instance is reused for every message.
 */
package com.wd.shucn.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ImageViewCompat;

import com.google.android.material.snackbar.Snackbar;
import com.hwangjr.rxbus.RxBus;
import com.hy.shucn.ActivityTracker;
import com.hy.shucn.AdSwitchUtil;
import com.hy.shucn.BannerManager;
import com.hy.shucn.BarVisibilityFlag;
import com.hy.shucn.BookSourceManager;
import com.hy.shucn.ColorUtils;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.FileUtils;
import com.hy.shucn.HackInfoService;
import com.hy.shucn.Observable;
import com.hy.shucn.PrefsManager;
import com.hy.shucn.PreferenceHelper;
import com.hy.shucn.Presenter;
import com.hy.shucn.ReadBookControl;
import com.hy.shucn.ReaderPresenter;
import com.hy.shucn.RxObserver;
import com.hy.shucn.SourceConfig;
import com.hy.shucn.ThemeUtils;
import com.wd.shucn.MApp;
import com.wd.shucn.R;
import com.wd.shucn.activity.book.BookReadActivity;
import com.wd.shucn.activity.common.AboutActivity;
import com.wd.shucn.activity.common.UpdateActivity;
import com.wd.shucn.activity.setting.SettingLicenseActivity;
import com.wd.shucn.bean.BookSourceBean;
import com.wd.shucn.bean.HackInfoBean;
import com.wd.shucn.core.mvp.BaseActivity;
import com.wd.shucn.receiver.ThemeCheckReceiver;
import com.wd.shucn.service.ThemeCheckService;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Subclasses supply the presenter type T. They inherit the theme handling, the system-bar styling,
 * the periodic tasks and the dialog helpers.
 */
public abstract class ActivityEx<T extends Presenter> extends BaseActivity<T> {

    /**
     * Declared as a public constant; it is not read anywhere in this class.
     */
    public static final boolean DEBUG = true;
    public static final String TAG = ActivityEx.class.getSimpleName();
    /**
     * Application-wide preferences from MApp. This store holds the theme ids under THEME_ID_KEY
     * and THEME_LIGHT_ID_KEY, plus the immersion and navigation-bar flags.
     */
    public final SharedPreferences prefs = MApp.getPreferences();
    /**
     * Theme id that onCreate applied to this instance. recreateIfThemeChanged compares it with the
     * stored id to decide whether the screen must be rebuilt.
     */
    @StyleRes
    public int appliedThemeId;
    /**
     * Created in the constructor, so it is never null afterwards. It runs the periodic Runnables,
     * the delayed finish, the status-bar updates and any Task posted through postTask.
     */
    public ActivityHandler handler;
    public Runnable themeCheckRunnable;
    public Runnable bannerRunnable;
    public Runnable hackInfoRunnable;
    public Runnable subscribeRunnable;
    public Dialog loadingDialog;
    /**
     * Guards loadingDialog, so that showing a new loading dialog and dismissing the current one
     * never overlap.
     */
    public ReentrantReadWriteLock loadingDialogLock = new ReentrantReadWriteLock();
    public Snackbar snackbar;
    public ServiceConnection themeServiceConnection;
    public ThemeCheckReceiver themeReceiver;
    public IntentFilter themeFilter;
    /**
     * Times of the last run for each periodic task. They are static, so switching between
     * activities does not reset the throttle. The value -1 means the task has not run yet in this
     * process.
     */
    public static long lastThemeCheckTime = -1L;
    public static long lastBannerCheckTime = -1L;
    public static long lastHackInfoTime = -1L;
    public static long lastSubscribeTime = -1L;
    /**
     * Minimum gaps in milliseconds: 10 minutes for the theme and hack-info checks, 30 minutes for
     * banners and 2 minutes for the subscribe check. Each Runnable also uses its gap as its repost
     * delay.
     */
    public static long themeCheckInterval = 10 * 60 * 1000L;
    public static long bannerCheckInterval = 30 * 60 * 1000L;
    public static long hackInfoCheckInterval = 10 * 60 * 1000L;
    public static long subscribeInterval = 2 * 60 * 1000L;
    public ThemeCheckService themeService;
    public ReaderPresenter statusBar;
    public Dialog hackDialog;
    /**
     * Guards hackDialog in the same way that loadingDialogLock guards the loading dialog.
     */
    public ReentrantReadWriteLock hackDialogLock = new ReentrantReadWriteLock();
    /**
     * Starts true, so theme saves made before the first onResume only update preferences. onResume
     * then compares the ids itself and recreates if needed.
     */
    public AtomicBoolean paused = new AtomicBoolean(true);
    /**
     * When this callback is set, it replaces the default restart-and-finish behaviour in
     * recreateIfThemeChanged.
     */
    public ActivityEx.RecreateCallback recreateCallback;

    /**
     * The handler is built here rather than in onCreate, so it uses the looper of the thread that
     * constructs the activity.
     */
    public ActivityEx() {
        this.handler = new ActivityEx.ActivityHandler(this);
    }

    /**
     * Night selects ThemePolar. Otherwise the saved light theme is restored, so a user who chose
     * ThemeDeep gets ThemeDeep back after leaving night mode.
     */
    public void applyNightMode(boolean night) {
        int lightId = getLightThemeId();
        saveThemeIdAndApply(night, night ? R.style.ThemePolar : lightId);
    }

    /**
     * Same as applyNightMode, except that the caller chooses the light theme instead of reading it
     * from preferences.
     */
    public void applyNightModeWithTheme(boolean night, int lightThemeId) {
        saveThemeIdAndApply(night, night ? R.style.ThemePolar : lightThemeId);
    }

    /**
     * Stores the id through PrefsManager under THEME_ID_KEY. The screen is rebuilt at once only
     * while the activity is resumed; otherwise the check in onResume picks up the change.
     */
    public void setThemeId(@StyleRes int themeId) {
        PrefsManager.getInstance().putInt("THEME_ID_KEY", themeId);
        if (!this.paused.get()) {
            this.recreateIfThemeChanged();
        }

    }

    /**
     * Maps the app's setting to platform orientation constants: 0 gives unspecified (-1), 1 gives
     * portrait, 2 gives landscape (0) and 3 gives sensor (4). Any other value leaves the current
     * request unchanged.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void setScreenOrientation(int screenOrientation) {
        switch (screenOrientation) {
            case 0:
                this.setRequestedOrientation(-1);
                break;
            case 1:
                this.setRequestedOrientation(1);
                break;
            case 2:
                this.setRequestedOrientation(0);
                break;
            case 3:
                this.setRequestedOrientation(4);
        }

    }

    /**
     * Both savers use apply(), so the write reaches disk in the background, while later reads from
     * the same SharedPreferences already see the new value.
     */
    public void saveThemeId(@StyleRes int themeId) {
        this.prefs.edit().putInt("THEME_ID_KEY", themeId).apply();
    }

    public void saveLightThemeId(@StyleRes int lightThemeId) {
        this.prefs.edit().putInt("THEME_LIGHT_ID_KEY", lightThemeId).apply();
    }

    /**
     * Reads the platform's internal Window styleable array by reflection, resolves it against this
     * activity's theme, and calls the hidden static ActivityInfo.isTranslucentOrFloating. Any
     * reflection failure is logged and the result is false.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentorFloating = false;

        try {
            int[] styleableRes2 = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            TypedArray ta2 = this.obtainStyledAttributes(styleableRes2);
            Method m3 = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m3.setAccessible(true);
            isTranslucentorFloating = (Boolean) m3.invoke(null, ta2);
            m3.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isTranslucentorFloating;
    }

    /**
     * Sets the private mActivityInfo.screenOrientation to -1 (unspecified) by reflection. It
     * returns true only if the write succeeded.
     */
    private boolean resetScreenOrientation() {
        boolean fix = false;

        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ((ActivityInfo) field.get(this)).screenOrientation = -1;
            field.setAccessible(false);
            fix = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fix;
    }

    /**
     * Runs the base tinting first, then sets a 0.5dp shadow on the shadow views under the decor
     * view. If the layout has a navigation_icon view, that view is then tinted with
     * colorWidgetDefault.
     */
    @Override
    public void tintNavigationIcon() {
        super.tintNavigationIcon();
        ThemeUtils.updateShadowViews(this.getWindow().getDecorView(), 0, DensityUtils.dp2px(0.5F));
        AppCompatImageView ivNav = (AppCompatImageView) this.findViewById(R.id.navigation_icon);
        if (ivNav != null) {
            ImageViewCompat.setImageTintList(ivNav, ColorStateList.valueOf(ThemeUtils.resolveColorAttr(this, R.attr.colorWidgetDefault)));
        }

    }

    /**
     * Closes and clears the warning dialog while holding its write lock, so that showHackDialog
     * can build a new one later. Exceptions are swallowed, and the unlock in finally always runs.
     */
    public void dismissHackDialog() {
        try {
            this.hackDialogLock.writeLock().lock();
            if (this.hackDialog != null) {
                this.hackDialog.dismiss();
                this.hackDialog = null;
            }
        } catch (Exception e) {
        } finally {
            this.hackDialogLock.writeLock().unlock();
        }

    }

    /**
     * Same pattern as dismissHackDialog, applied to the loading dialog. Calling it when no dialog
     * is open does nothing.
     */
    public void dismissLoadingDialog() {
        try {
            this.loadingDialogLock.writeLock().lock();
            if (this.loadingDialog != null) {
                this.loadingDialog.dismiss();
                this.loadingDialog = null;
            }
        } catch (Exception e) {
        } finally {
            this.loadingDialogLock.writeLock().unlock();
        }

    }

    /**
     * Defaults to ThemeLight when no theme has been saved yet.
     */
    @StyleRes
    public int getThemeId() {
        return this.prefs.getInt("THEME_ID_KEY", R.style.ThemeLight);
    }

    @StyleRes
    public int getLightThemeId() {
        return this.prefs.getInt("THEME_LIGHT_ID_KEY", R.style.ThemeLight);
    }

    /**
     * Does nothing when the stored id equals the applied one. Otherwise it starts a fresh instance
     * of the same class with a fade animation, and finishes this one after the platform's long
     * animation time, so the fade completes before this instance goes away.
     */
    public void recreateIfThemeChanged() {
        int themeId = this.getThemeId();
        if (this.appliedThemeId != themeId) {
            if (this.recreateCallback != null) {
                this.recreateCallback.onRecreate();
            } else {
                this.startActivityByAnim(new Intent(this, this.getClass()), android.R.anim.fade_in, android.R.anim.fade_out);
                this.handler.postDelayed(this::finish, (long) this.getResources().getInteger(android.R.integer.config_longAnimTime));
            }

        }
    }

    public void dismissSnackbar() {
        if (this.snackbar != null) {
            this.snackbar.dismiss();
        }

    }

    /**
     * isDestroyed only exists from API 17 onward, so older devices check isFinishing alone.
     */
    public boolean isActivityAlive() {
        return !this.isFinishing() && (Build.VERSION.SDK_INT < 17 || !this.isDestroyed());
    }

    public boolean isImmersionStatusBar() {
        return this.prefs.getBoolean("immersionStatusBar", true);
    }

    /**
     * Night mode is identified purely by the stored id being ThemePolar.
     */
    public boolean isPolarTheme() {
        return this.getThemeId() == R.style.ThemePolar;
    }

    /**
     * Holds ThemeCheckService's static write lock while it flips the theme, which keeps the
     * service's use of that lock from overlapping the flip. Following the system theme is turned
     * off first, so the manual choice is not overridden.
     */
    public synchronized void toggleTheme() {
        try {
            ThemeCheckService.themeLock.writeLock().lock();
            ReadBookControl.getInstance().setFollowSystemTheme(false);
            this.applyNightMode(!this.isPolarTheme());
        } finally {
            ThemeCheckService.themeLock.writeLock().unlock();
        }

    }

    /**
     * The null checks allow these two methods to be called before onCreate has built the Runnable.
     */
    public void removeThemeCheckTask() {
        if (this.handler != null && this.themeCheckRunnable != null) {
            this.handler.removeCallbacks(this.themeCheckRunnable);
        }
    }

    public void postThemeCheckTask() {
        if (this.handler != null && this.themeCheckRunnable != null) {
            this.handler.post(this.themeCheckRunnable);
        }
    }

    /**
     * Switches to the translucent variant of the current base theme. Ids other than the three
     * listed keep the theme already set. It must run before the content view is created to take
     * effect.
     */
    public void setTransparentTheme() {
        switch (this.getThemeId()) {
            case R.style.ThemeLight:
                super.setTheme(R.style.ThemeLight_Trans);
                break;
            case R.style.ThemePolar:
                super.setTheme(R.style.ThemePolar_Trans);
                break;
            case R.style.ThemeDeep:
                super.setTheme(R.style.ThemeDeep_Trans);
        }

    }

    /**
     * Like setTransparentTheme, but it chooses the variant with a translucent status bar only.
     */
    public void setTransStatusTheme() {
        switch (this.getThemeId()) {
            case R.style.ThemeLight:
                super.setTheme(R.style.ThemeLight_TransStatus);
                break;
            case R.style.ThemePolar:
                super.setTheme(R.style.ThemePolar_TransStatus);
                break;
            case R.style.ThemeDeep:
                super.setTheme(R.style.ThemeDeep_TransStatus);
        }

    }

    /**
     * Builds the warning dialog only if none is showing. The early return still passes through
     * finally, so the lock is released.
     */
    public void showHackDialog() {
        try {
            this.hackDialogLock.writeLock().lock();
            if (this.hackDialog != null) {
                return;
            }

            View root = this.getLayoutInflater().inflate(R.layout.dialog_normal_confirm, null, false);
            root.setBackground(DrawableUtils.getCornerDrawable(0, (float) this.getResources().getDimensionPixelSize(R.dimen.pop_dlg_radius), 0, DrawableUtils.getDialogBgColor(this)));
            TextView title = (TextView) root.findViewById(R.id.title);
            TextView msg = (TextView) root.findViewById(R.id.msg_tv);
            TextView ok = (TextView) root.findViewById(R.id.cancel);
            TextView cancel = (TextView) root.findViewById(R.id.confirm);
            title.setText(R.string.hack_apk_found_title);
            // Uses the tip text from the server when hack info is available; otherwise it falls
            // back to the bundled string.
            HackInfoBean info = AdSwitchUtil.getHackInfo();
            if (info != null) {
                msg.setText(info.getTip());
            } else {
                msg.setText(R.string.hack_apk_found_tip);
            }

            ok.setText(R.string.insist_hack);
            cancel.setText(R.string.hack_off_now);
            // The ok view only closes the dialog. The cancel view also calls
            // FileUtils.update(false).
            ok.setOnClickListener((v1) -> {
                this.dismissHackDialog();
            });
            cancel.setBackground(DrawableUtils.getStrokeDrawable(0, 0, ThemeUtils.resolveColorAttr(this, R.attr.colorBg), ThemeUtils.resolveColorAttr(this, R.attr.colorCtlActivated), DensityUtils.dp2px(20.0F)));
            ok.setBackground(DrawableUtils.getStrokeDrawable(DensityUtils.dp2px(0.5F), 0, ThemeUtils.resolveColorAttr(this, R.attr.colorCardBg), ThemeUtils.resolveColorAttr(this, R.attr.colorDivider), DensityUtils.dp2px(20.0F)));
            ok.setTextColor(ThemeUtils.resolveColorAttr(this, R.attr.colorCtlActivated));
            cancel.setTextColor(ThemeUtils.resolveColorAttr(this, R.attr.colorWidgetDefault));
            cancel.setOnClickListener((v) -> {
                this.dismissHackDialog();
                FileUtils.getInstance(this).update(false);
            });
            this.hackDialog = (new AlertDialog.Builder(this, R.style.alertDialogTheme)).setView(root).create();
            // Consuming every key, including Back, together with disabling outside touches, leaves
            // the two buttons as the only way to close the dialog.
            this.hackDialog.setOnKeyListener((dialog, keyCode, event) -> {
                return true;
            });
            this.hackDialog.setCanceledOnTouchOutside(false);
            this.hackDialog.show();
        } catch (Exception e) {
        } finally {
            this.hackDialogLock.writeLock().unlock();
        }

    }

    public void showLoadingDialog() {
        this.showLoading(false, false);
    }

    public ActivityEx.ActivityHandler getHandler() {
        return this.handler;
    }

    /**
     * Bar settings depend on the configuration, for example on orientation, so they are
     * initialised again after every change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ReaderPresenter.with(this).init();
    }

    /**
     * The order matters: the stored theme must be set before super.onCreate so that the window and
     * the decor use it. appliedThemeId records what was applied, for later comparison.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        this.appliedThemeId = this.getThemeId();
        this.setTheme(this.appliedThemeId);
        // On Android 8.0, a translucent or floating activity that requests a fixed orientation is
        // rejected. For that case the requested orientation is cleared before super.onCreate runs.
        if (Build.VERSION.SDK_INT == 26 && this.isTranslucentOrFloating()) {
            this.resetScreenOrientation();
        }

        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 26) {
            // The value 8 means "no, exclude descendants", which keeps autofill out of the whole
            // window.
            this.getWindow().getDecorView().setImportantForAutofill(8);
        }

        this.statusBar = ReaderPresenter.with(this);
        this.applySystemBars();

        // Captures the service instance once it is bound. themeService stays null until then and
        // keeps its last value after a disconnect.
        this.themeServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                ThemeCheckService.ThemeServiceBinder binder = (ThemeCheckService.ThemeServiceBinder) service;
                ActivityEx.this.themeService = binder.getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };

        // Flag 1 is BIND_AUTO_CREATE, so binding starts the service if needed. onDestroy unbinds
        // it.
        this.bindService(new Intent(this, ThemeCheckService.class), this.themeServiceConnection, 1);
        // A night broadcast goes through applyNightMode, so the light theme is kept. A theme
        // broadcast saves the id as both current and light theme.
        this.themeReceiver = new ThemeCheckReceiver(new ThemeCheckReceiver.ThemeChangeListener() {
            @Override
            public void onNightModeChanged(boolean isDark) {
                ActivityEx.this.applyNightMode(isDark);
            }

            @Override
            public void onThemeChanged(int themeId) {
                ActivityEx.this.saveThemeIdAndApply(false, themeId);
            }
        });
        this.themeFilter = new IntentFilter();
        this.themeFilter.addAction("ACTION_THEME_CHANGE_NIGHT");
        this.themeFilter.addAction("ACTION_THEME_CHANGE_LIGHT");
        this.themeFilter.addAction("ACTION_THEME_CHANGE_NORMAL");
        // Lets methods annotated for RxBus receive events; onDestroy unregisters the activity
        // again.
        RxBus.get().register(this);
        // Worked example: if the last check was 4 minutes ago, 240000 ms is not more than 600000
        // ms, so the check is skipped. The Runnable then reposts itself 10 minutes later. The
        // repost happens whether or not the check ran, which keeps the chain alive until onPause
        // removes it.
        this.themeCheckRunnable = new Runnable() {
            @Override
            public void run() {
                if (System.currentTimeMillis() - ActivityEx.getLastThemeCheckTime() > ActivityEx.getThemeCheckInterval() || ActivityEx.getLastThemeCheckTime() == -1L) {
                    AdSwitchUtil.checkHackApps(ActivityEx.this);
                    FileUtils.getInstance(ActivityEx.this).update(false);
                    ActivityEx.setLastThemeCheckTime(System.currentTimeMillis());
                }

                ActivityEx.getActivityHandler(ActivityEx.this).postDelayed(this, ActivityEx.getThemeCheckInterval());
            }
        };
        // Same throttling pattern as the theme check, with the 30-minute gap, applied to
        // BannerManager.refreshBanner.
        this.bannerRunnable = new Runnable() {
            @Override
            public void run() {
                if (System.currentTimeMillis() - ActivityEx.getLastBannerCheckTime() > ActivityEx.getBannerCheckInterval() || ActivityEx.getLastBannerCheckTime() == -1L) {
                    BannerManager.getInstance(ActivityEx.this).refreshBanner();
                    ActivityEx.setLastBannerCheckTime(System.currentTimeMillis());
                }

                ActivityEx.getActivityHandler(ActivityEx.this).postDelayed(this, ActivityEx.getBannerCheckInterval());
            }
        };
        // The timestamp is set as soon as the request is issued, not when the reply arrives, so a
        // failed fetch still waits a full interval before the next try. Errors are ignored.
        this.hackInfoRunnable = new Runnable() {
            @Override
            public void run() {
                if (System.currentTimeMillis() - ActivityEx.getLastHackInfoTime() > ActivityEx.getHackInfoCheckInterval() || ActivityEx.getLastHackInfoTime() == -1L) {
                    HackInfoService.getInstance().fetchHackInfo(new RxObserver<List<HackInfoBean>>() {
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(List<HackInfoBean> hackInfoBeans) {
                            // Only a non-empty list leads on to the flag check in
                            // showHackDialogIfNeeded. The dialog itself appears only if
                            // AdSwitchUtil reports flagged apps.
                            final int size = hackInfoBeans.size();
                            if (size > 0) {
                                final Observable obs = Observable.create((emitter) -> {
                                    ActivityEx.this.showHackDialogIfNeeded(ActivityEx.getActivityHandler(ActivityEx.this));
                                });
                                obs.subscribe();
                            }

                        }
                    });
                    ActivityEx.setLastHackInfoTime(System.currentTimeMillis());
                }

                ActivityEx.getActivityHandler(ActivityEx.this).postDelayed(this, ActivityEx.getHackInfoCheckInterval());
            }
        };
        // Every 2 minutes this re-checks the flag that AdSwitchUtil keeps, so a detection made
        // elsewhere is shown without waiting for the next hack-info fetch.
        this.subscribeRunnable = new Runnable() {
            @Override
            public void run() {
                if (System.currentTimeMillis() - ActivityEx.getLastSubscribeTime() > ActivityEx.getSubscribeInterval() || ActivityEx.getLastSubscribeTime() == -1L) {
                    final Observable obs1 = Observable.create((emitter) -> {
                        ActivityEx.this.showHackDialogIfNeeded(ActivityEx.getActivityHandler(ActivityEx.this));
                    });
                    obs1.subscribe();
                    ActivityEx.setLastSubscribeTime(System.currentTimeMillis());
                }

                ActivityEx.getActivityHandler(ActivityEx.this).postDelayed(this, ActivityEx.getSubscribeInterval());
            }
        };
    }

    /**
     * Tints only the icons that are already in the menu when this runs. A subclass must add its
     * items before calling super for them to get the primary colour.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < menu.size(); ++i) {
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                icon.setColorFilter(ThemeUtils.getPrimaryColor(this.getContext()), PorterDuff.Mode.SRC_ATOP);
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Unbinding happens before super.onDestroy, while the connection still belongs to a live
     * activity. The bar state and the RxBus registration are released afterwards.
     */
    @Override
    public void onDestroy() {
        this.unbindService(this.themeServiceConnection);
        super.onDestroy();
        ReaderPresenter.with(this).destroy();
        RxBus.get().unregister(this);
    }

    /**
     * Applies only to the appcompat MenuBuilder, whose class name is matched without regard to
     * case. Reflection makes overflow items show their icons, and every non-action item icon is
     * tinted with colorWidgetDefault.
     */
    @Override
    @SuppressLint("PrivateApi")
    public boolean onMenuOpened(int featureId, Menu menu) {
        if (menu != null && menu.getClass().getSimpleName().equalsIgnoreCase("MenuBuilder")) {
            try {
                Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                m.setAccessible(true);
                m.invoke(menu, true);
                m = menu.getClass().getDeclaredMethod("getNonActionItems");
                ArrayList<MenuItem> list = (ArrayList) m.invoke(menu);
                if (!list.isEmpty()) {
                    Iterator<MenuItem> iterator = list.iterator();

                    while (iterator.hasNext()) {
                        MenuItem menuItem = iterator.next();
                        Drawable icon = menuItem.getIcon();
                        if (icon != null) {
                            icon.setColorFilter(ThemeUtils.resolveColorAttr(this.getContext(), R.attr.colorWidgetDefault), PorterDuff.Mode.SRC_ATOP);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return super.onMenuOpened(featureId, menu);
    }

    /**
     * An intent without an action makes the activity restart itself without animation, so it ends
     * up with a fresh instance. Intents that carry an action are left to the subclass. Any
     * exception, including one from a null intent, is swallowed.
     */
    @Override
    public void onNewIntent(Intent intent) {
        try {
            super.onNewIntent(intent);
            if (intent.getAction() == null) {
                this.startActivity(new Intent(this, this.getClass()));
                this.overridePendingTransition(0, 0);
                this.finish();
            }
        } catch (Exception e) {
        }

    }

    /**
     * paused is set first so that theme saves made during or after pausing are deferred to
     * onResume.
     */
    @Override
    public void onPause() {
        this.paused.set(true);
        super.onPause();
        if (MApp.enabled) {
            ActivityTracker.onPageEnd(this.getClass().getSimpleName());
            ActivityTracker.onPause(this);
        }

        // Removing the callbacks is what stops the self-reposting chains. The excluded screens
        // never post them in onResume, so they have nothing to remove.
        if (!(this instanceof UpdateActivity) && !(this instanceof SlapActivity) && !(this instanceof SettingLicenseActivity)) {
            this.handler.removeCallbacks(this.themeCheckRunnable);
            this.handler.removeCallbacks(this.bannerRunnable);
            this.handler.removeCallbacks(this.hackInfoRunnable);
            this.handler.removeCallbacks(this.subscribeRunnable);
        }

        // Paired with the registration in onResume, so the receiver is registered only while this
        // activity is in the foreground.
        if (this.themeReceiver != null) {
            this.unregisterReceiver(this.themeReceiver);
        }

    }

    @Override
    public void onResume() {
        // recreateIfThemeChanged runs on every resume, so a theme changed in another activity is
        // applied when the user returns here.
        this.paused.set(false);
        super.onResume();
        if (MApp.enabled) {
            ActivityTracker.onPageStart(this.getClass().getSimpleName());
            ActivityTracker.onResume(this);
        }

        this.recreateIfThemeChanged();
        // Each Runnable is posted straight away. Its own timestamp check decides whether real work
        // happens now or only the repost.
        if (!(this instanceof UpdateActivity) && !(this instanceof SlapActivity) && !(this instanceof SettingLicenseActivity)) {
            this.handler.post(this.themeCheckRunnable);
            this.handler.post(this.bannerRunnable);
            this.handler.post(this.hackInfoRunnable);
            this.handler.post(this.subscribeRunnable);
        }

        this.registerReceiver(this.themeReceiver, this.themeFilter);
    }

    /**
     * Applied after 200 ms, when the window has settled. Showing the bar again restores a dark
     * font only on ThemeLight.
     */
    public void setStatusBarHidden(boolean isHidden) {
        this.handler.postDelayed(() -> {
            if (isHidden) {
                this.statusBar.hideBar(BarVisibilityFlag.FLAG_HIDE_STATUS_BAR);
            } else {
                this.statusBar.hideBar(BarVisibilityFlag.FLAG_SHOW_BAR);
                this.statusBar.statusBarDarkFont(this.getThemeId() == R.style.ThemeLight);
            }

            this.statusBar.init();
        }, 200L);
    }

    public void showBackgroundLoading(String msg) {
        this.showLoading(false, true, msg);
    }

    /**
     * The dialog is shown only for exactly one true argument. loadBookSources() and
     * loadBookSources(true, true) run silently, while loadBookSources(true) shows the loading
     * dialog and an indefinite (-2) snackbar.
     */
    public void loadBookSources(boolean... showDialog) {
        boolean showDlg = showDialog != null && showDialog.length == 1 && showDialog[0];
        if (showDlg) {
            this.showLoadingDialog();
            this.showSnackbarWithDuration(this.getWindow().getDecorView(), "正在初始化...", -2);
        }

        // The source URL is recorded before the import starts. If importFromUrl returns null,
        // nothing further happens and no RxBus events are posted.
        PreferenceHelper.getInstance(this).putString("sourceUrl", SourceConfig.getSourceUrl());
        Observable<List<BookSourceBean>> observable = BookSourceManager.importFromUrl(SourceConfig.getSourceUrl());
        if (observable != null) {
            observable.subscribe(new RxObserver<List<BookSourceBean>>() {
                @Override
                @SuppressLint({"DefaultLocale", "LogNotTimber"})
                public void onNext(List<BookSourceBean> sources) {
                    // Because one Snackbar is reused, the indefinite "initialising" message is
                    // replaced by the success or format message, shown for the short duration
                    // (-1).
                    int size = sources.size();
                    if (size > 0) {
                        if (showDlg) {
                            ActivityEx.this.showSnackbarWithDuration(ActivityEx.this.getWindow().getDecorView(), "初始化成功", -1);
                        }
                    } else if (showDlg) {
                        ActivityEx.this.showSnackbarWithDuration(ActivityEx.this.getWindow().getDecorView(), "格式不对", -1);
                    }

                    if (showDlg) {
                        ActivityEx.this.dismissLoadingDialog();
                    }

                    // Success tells listeners to reload banner ads and the book-source list. The
                    // error path below sends only the banner event.
                    RxBus.get().post("GET_BANNER_SUG_ADS", true);
                    RxBus.get().post("REFRESH_BOOK_SOURCE_LIST", true);
                }

                @Override
                @SuppressLint("LogNotTimber")
                public void onError(Throwable e) {
                    if (showDlg) {
                        ActivityEx.this.dismissLoadingDialog();
                        ActivityEx.this.showSnackbarWithDuration(ActivityEx.this.getWindow().getDecorView(), "初始化错误！请检查网络后重试", -1);
                    }

                    RxBus.get().post("GET_BANNER_SUG_ADS", true);
                }
            });
        }

    }

    /**
     * Each stage runs in its own try block, so a failure in resetting, colouring or styling skips
     * only that stage. The final init call is what applies all the settings.
     */
    public void applySystemBars() {
        int color;
        try {
            this.statusBar.reset();
        } catch (Exception e) {
        }

        color = ThemeUtils.getWindowBackgroundColor(this);
        ThemeUtils.getBgColor(this);
        int navColor = ThemeUtils.getWindowBackgroundColor(this);

        try {
            // The about and reading screens draw behind a transparent status bar; every other
            // screen gets the window background colour.
            if (!(this instanceof AboutActivity) && !(this instanceof BookReadActivity)) {
                this.statusBar.statusBarColorInt(color);
            } else {
                this.statusBar.transparentStatusBar();
            }
        } catch (Exception e) {
        }

        try {
            // A light bar colour gets a dark font, blended at 0.2; a dark bar colour gets a light
            // font.
            if (this.isImmersionStatusBar() && ColorUtils.isLightColor(color)) {
                this.statusBar.statusBarDarkFont(true, 0.2F);
            } else if (ColorUtils.isLightColor(color)) {
                this.statusBar.statusBarDarkFont(true, 0.2F);
            } else {
                this.statusBar.statusBarDarkFont(false);
            }

            // The navigationBarColorChange setting, which defaults to on, decides between a fixed
            // black bar and one that matches the window background.
            if (!this.prefs.getBoolean("navigationBarColorChange", true)) {
                this.statusBar.navigationBarColor(R.color.black);
                this.statusBar.navigationBarDarkIcon(false);
            } else if (ReaderPresenter.isSupportNavigationIconDark()) {
                // Where dark icons are supported, the bar takes the window background, and its
                // icons turn dark when that colour is light.
                this.statusBar.navigationBarColorInt(navColor);
                if (ColorUtils.isLightColor(navColor)) {
                    this.statusBar.navigationBarDarkIcon(true);
                } else {
                    this.statusBar.navigationBarDarkIcon(false);
                }
            } else {
                // Without dark icon support, these calls leave the navigation bar opaque black
                // (-16777216 = 0xFF000000) with light icons before init applies them.
                this.statusBar.navigationBarColorInt(-16777216);
                this.statusBar.navigationBarDarkIcon(false);
            }

            this.statusBar.init();
        } catch (Exception e) {
        }

    }

    /**
     * These static accessors read and write the shared timestamps and intervals that the Runnables
     * use; each setter returns the value it stored.
     */
    public static long getLastThemeCheckTime() {
        return lastThemeCheckTime;
    }

    public static long setLastThemeCheckTime(long time) {
        lastThemeCheckTime = time;
        return time;
    }

    public static long getThemeCheckInterval() {
        return themeCheckInterval;
    }

    public static long getLastBannerCheckTime() {
        return lastBannerCheckTime;
    }

    public static long setLastBannerCheckTime(long time) {
        lastBannerCheckTime = time;
        return time;
    }

    public static long getBannerCheckInterval() {
        return bannerCheckInterval;
    }

    public static long getLastHackInfoTime() {
        return lastHackInfoTime;
    }

    public static long setLastHackInfoTime(long time) {
        lastHackInfoTime = time;
        return time;
    }

    public static long getHackInfoCheckInterval() {
        return hackInfoCheckInterval;
    }

    public static long getLastSubscribeTime() {
        return lastSubscribeTime;
    }

    public static long setLastSubscribeTime(long time) {
        lastSubscribeTime = time;
        return time;
    }

    public static long getSubscribeInterval() {
        return subscribeInterval;
    }

    /**
     * Static accessor that the anonymous Runnables use to reach the owning instance's handler.
     */
    public static ActivityEx.ActivityHandler getActivityHandler(ActivityEx activityEx) {
        return activityEx.handler;
    }

    /**
     * The dialog is posted to the given handler, so it is built on that handler's thread. The flag
     * is cleared at once, so later ticks do not post it again until AdSwitchUtil sets the flag
     * anew.
     */
    public void showHackDialogIfNeeded(Handler handler) {
        if (AdSwitchUtil.hasHackApps(this)) {
            handler.post(this::showHackDialog);
            AdSwitchUtil.clearHackFlag();
        }
    }

    public void showSnackbar(View view, String msg) {
        this.showSnackbarWithDuration(view, msg, -1);
    }

    /**
     * Only the first call creates a Snackbar. Later calls change its text and duration, but it
     * stays attached to the view passed the first time.
     */
    public void showSnackbarWithDuration(View view, String msg, int duration) {
        if (this.snackbar == null) {
            this.snackbar = Snackbar.make(view, msg, duration);
        } else {
            this.snackbar.setText(msg);
            this.snackbar.setDuration(duration);
        }

        this.snackbar.show();
    }

    /**
     * Night mode writes only the current id, so the light choice survives for switching back.
     * Example: with the light theme set to ThemeDeep, going to night stores ThemePolar as current
     * and keeps ThemeDeep as light.
     */
    public void saveThemeIdAndApply(boolean night, @StyleRes int themeId) {
        if (night) {
            this.prefs.edit().putInt("THEME_ID_KEY", themeId).apply();
        } else {
            this.prefs.edit().putInt("THEME_ID_KEY", themeId).apply();
            this.prefs.edit().putInt("THEME_LIGHT_ID_KEY", themeId).apply();
        }

        if (!this.paused.get()) {
            this.recreateIfThemeChanged();
        }

    }

    public void setRecreateCallback(ActivityEx.RecreateCallback callback) {
        this.recreateCallback = callback;
    }

    /**
     * The task runs later on the handler's looper, and only if the activity still exists and is
     * neither finishing nor destroyed at that time.
     */
    public void postTask(ActivityEx.Task task) {
        Message msg = Message.obtain();
        msg.obj = task;
        this.handler.sendMessage(msg);
    }

    /**
     * Any dialog already showing is replaced. background chooses the layout that has a button to
     * move the work to the background, and only the first msg element is used.
     */
    public void showLoading(boolean cancellable, boolean background, String... msg) {
        try {
            this.loadingDialogLock.writeLock().lock();
            if (this.loadingDialog != null) {
                this.loadingDialog.dismiss();
                this.loadingDialog = null;
            }

            View root;
            if (!background) {
                root = this.getLayoutInflater().inflate(R.layout.dialog_loading, null, false);

                if (msg != null && msg.length > 0) {
                    ((AppCompatTextView) root.findViewById(R.id.msg)).setText(msg[0]);
                }

                this.loadingDialog = (new AlertDialog.Builder(this, R.style.loadingDialogTheme)).setView(root).create();
            } else {
                root = this.getLayoutInflater().inflate(R.layout.dialog_background_loading, null, false);
                root.setBackground(DrawableUtils.getCornerDrawable(0, (float) this.getResources().getDimensionPixelSize(R.dimen.pop_dlg_radius), 0, DrawableUtils.getDialogBgColor(this)));
                AppCompatTextView tv_bgRun = (AppCompatTextView) root.findViewById(R.id.bgRun);
                tv_bgRun.setBackground(DrawableUtils.getSelectorDrawable(this, false));
                tv_bgRun.setOnClickListener((v1) -> {
                    this.dismissLoadingDialog();
                });
                AppCompatTextView tvMsg = (AppCompatTextView) root.findViewById(R.id.msg);
                if (msg != null && msg.length > 0) {
                    // 0 and 8 are VISIBLE and GONE: the message line is shown only when text was
                    // passed.
                    tvMsg.setVisibility(0);
                    tvMsg.setText(msg[0]);
                } else {
                    tvMsg.setVisibility(8);
                }

                this.loadingDialog = (new AlertDialog.Builder(this, R.style.loadingDialogTheme)).setView(root).create();
            }

            this.loadingDialog.setCanceledOnTouchOutside(cancellable);
            // Consuming all keys stops Back from closing the dialog, so only dismissLoadingDialog
            // or the bgRun button can close it.
            this.loadingDialog.setOnKeyListener((dialog, keyCode, event) -> {
                return true;
            });
            // Restore the window dimming when the dialog goes away
            this.loadingDialog.setOnDismissListener((dialog) -> {
                WindowManager.LayoutParams lp = this.getWindow().getAttributes();
                lp.alpha = 1.0F;
                this.getWindow().setAttributes(lp);
            });
            this.loadingDialog.show();
            // Sets the whole activity window to 75% opacity while the dialog is up.
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            lp.alpha = 0.75F;
            this.getWindow().setAttributes(lp);
        } catch (Exception e) {
        } finally {
            this.loadingDialogLock.writeLock().unlock();
        }

    }

    /**
     * Set through setRecreateCallback, so a screen can rebuild its content itself instead of being
     * restarted.
     */
    public interface RecreateCallback {
        void onRecreate();
    }

    /**
     * Unit of work sent through postTask and executed by ActivityHandler.
     */
    public interface Task {
        void execute();
    }

    /**
     * Holds the activity only weakly, so queued messages do not keep a closed activity reachable
     * through this handler.
     */
    public static class ActivityHandler extends Handler {
        public WeakReference<ActivityEx> activityRef;

        public ActivityHandler(ActivityEx activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * Drops the message when the activity has been collected, destroyed or is finishing. A
         * message whose obj is not a Task is ignored.
         */
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            ActivityEx activity = (ActivityEx) this.activityRef.get();
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                if (msg.obj instanceof ActivityEx.Task) {
                    ((ActivityEx.Task) msg.obj).execute();
                }

            }
        }
    }
}
