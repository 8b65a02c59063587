/*
 * Collects system bar settings for one activity and writes them to the window only when init or
 * one of its aliases runs. Instances live in a weak map keyed by activity, so an entry goes away
 * with its activity or earlier through destroy. Setters return the same instance for chaining, and
 * the calls of one activity add up on that instance. init first clears every visibility bit it
 * manages, then sets the bits for the current fields, so a setting turned off is undone on the
 * next init.
 */
package com.hy.shucn;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The status and navigation bars of one activity: their colours, dark or light icons and which
 * are hidden. Setters only record; init (or apply, update, refreshCaption) writes them to the
 * window. {@link #with(Activity)} gives each activity one instance.
 */
public class ReaderPresenter {

    /**
     * Weak keys let a finished activity be collected with its entry; with and destroy synchronize
     * on the class to guard the map.
     */
    private static final Map<Activity, ReaderPresenter> INSTANCES = new WeakHashMap<>();

    private final Activity activity;
    /**
     * Null leaves the window's current colour unchanged in init.
     */
    private Integer statusBarColor;
    private boolean transparentStatusBar;
    private boolean darkFont;
    /**
     * Used only below Android 6, where it darkens the bar colour.
     */
    private float darkFontAlpha;
    private Integer navigationBarColor;
    private boolean navigationDarkIcon;
    private BarVisibilityFlag barFlag = BarVisibilityFlag.FLAG_SHOW_BAR;

    private ReaderPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The same activity always gets the same instance, so settings made in different places are
     * combined.
     */
    public static synchronized ReaderPresenter with(Activity activity) {
        ReaderPresenter p = INSTANCES.get(activity);
        if (p == null) {
            p = new ReaderPresenter(activity);
            INSTANCES.put(activity, p);
        }
        return p;
    }

    // ---- status bar colour ----

    public ReaderPresenter statusBarColorInt(int color) {
        // A colour also cancels transparency, so calling this after transparentStatusBar removes
        // the full-screen layout.
        statusBarColor = color;
        transparentStatusBar = false;
        return this;
    }

    /**
     * Each of the methods below only forwards its argument to statusBarColorInt as the status bar
     * colour.
     */
    public ReaderPresenter setStatusBarColor(int color) {
        return statusBarColorInt(color);
    }

    public ReaderPresenter setColor(int color) {
        return statusBarColorInt(color);
    }

    public ReaderPresenter setBarColor(int color) {
        return statusBarColorInt(color);
    }

    public ReaderPresenter setLightMode(int color) {
        return statusBarColorInt(color);
    }

    public ReaderPresenter setStatusBarStyle(int color) {
        return statusBarColorInt(color);
    }

    public ReaderPresenter setLightThemeId(int color) {
        return statusBarColorInt(color);
    }

    public ReaderPresenter saveLightThemeId(int color) {
        return statusBarColorInt(color);
    }

    /** The content is laid out under a transparent status bar. */
    public ReaderPresenter transparentStatusBar() {
        // Also sets the layout flag in init, so content is drawn under the bar.
        statusBarColor = Color.TRANSPARENT;
        transparentStatusBar = true;
        return this;
    }

    // ---- status bar icons ----

    public ReaderPresenter statusBarDarkFont(boolean dark) {
        // Passes an alpha of 0f.
        return statusBarDarkFont(dark, 0f);
    }

    /**
     * Dark status bar icons; where the system can't draw them (before Android 6) the bar colour is
     * darkened by {@code alpha} instead, so light icons stay readable.
     */
    public ReaderPresenter statusBarDarkFont(boolean dark, float alpha) {
        darkFont = dark;
        darkFontAlpha = alpha;
        return this;
    }

    public ReaderPresenter setDarkFont(boolean dark) {
        return statusBarDarkFont(dark);
    }

    public ReaderPresenter setDarkFontWithAlpha(boolean dark, float alpha) {
        return statusBarDarkFont(dark, alpha);
    }

    /**
     * While the caption's title is shown the caption has the page colour, so the icons follow that
     * colour; while it is hidden they are light over the header picture.
     */
    public ReaderPresenter setTitleVisible(boolean visible) {
        // Example: title visible on a light window background gives dark icons; a hidden title
        // always gives light icons; 0.2f applies below Android 6.
        return statusBarDarkFont(visible && ColorUtils.isLightColor(ThemeUtils.getWindowBackgroundColor(activity)), 0.2f);
    }

    // ---- navigation bar ----

    public ReaderPresenter navigationBarColor(int colorRes) {
        // Takes a colour resource id and resolves it now with the activity's theme;
        // navigationBarColorInt takes the colour itself.
        return navigationBarColorInt(ContextCompat.getColor(activity, colorRes));
    }

    public ReaderPresenter navigationBarColorInt(int color) {
        navigationBarColor = color;
        return this;
    }

    public ReaderPresenter navigationBarDarkIcon(boolean dark) {
        navigationDarkIcon = dark;
        return this;
    }

    // ---- hiding ----

    public ReaderPresenter hideBar(BarVisibilityFlag flag) {
        // Only the last flag set is kept.
        barFlag = flag;
        return this;
    }

    public ReaderPresenter setFlag(BarVisibilityFlag flag) {
        return hideBar(flag);
    }

    /** Back to the system's bars: no colours set, light icons, nothing hidden. */
    public ReaderPresenter reset() {
        // Changes only the fields; the window changes on the next init.
        statusBarColor = null;
        transparentStatusBar = false;
        darkFont = false;
        darkFontAlpha = 0f;
        navigationBarColor = null;
        navigationDarkIcon = false;
        barFlag = BarVisibilityFlag.FLAG_SHOW_BAR;
        return this;
    }

    public void destroy() {
        synchronized (ReaderPresenter.class) {
            // Removes the entry at once instead of waiting for the activity to be collected.
            INSTANCES.remove(activity);
        }
    }

    // ---- writing to the window ----

    public void init() {
        Window window = activity.getWindow();
        // Translucent flags are cleared and bar backgrounds are drawn, so the colours set below
        // take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // Bits this method does not manage are kept from the current visibility.
        int vis = decor.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | 0x2000 /* LIGHT_STATUS_BAR */ | 0x10 /* LIGHT_NAVIGATION_BAR */);
        // Keeps the layout stable when bars are hidden and shown.
        vis |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (transparentStatusBar) {
            vis |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (statusBarColor != null) {
            int color = statusBarColor;
            // Below Android 6 the status bar has no dark icons, so the bar colour is blended with
            // black instead.
            if (darkFont && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                color = ColorUtils.blend(ColorUtils.adjustAlpha(Color.BLACK, darkFontAlpha), color);
            }
            window.setStatusBarColor(color);
        }
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (navigationBarColor != null) {
            window.setNavigationBarColor(navigationBarColor);
        }
        // Set only on Android 8 and later.
        if (navigationDarkIcon && isSupportNavigationIconDark()) {
            vis |= 0x10;
        }
        // With the sticky immersive flag a swipe shows hidden bars for a while, and they hide
        // again without the app doing anything.
        switch (barFlag) {
            case FLAG_HIDE_STATUS_BAR:
                vis |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                break;
            case FLAG_HIDE_NAVIGATION_BAR:
                vis |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                break;
            case FLAG_HIDE_BAR:
                vis |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                break;
            default:
                break;
        }
        decor.setSystemUiVisibility(vis);
    }

    /**
     * apply, update and refreshCaption all do the same as init.
     */
    public void apply() {
        init();
    }

    public void update() {
        init();
    }

    public void refreshCaption() {
        init();
    }

    // ---- sizes ----

    public static int getStatusBarHeight(Activity activity) {
        Resources res = activity.getResources();
        // A missing system resource gives id 0, so the height is 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** The navigation bar's height, 0 on a device without one. */
    public static int getNavigationBarHeight(Activity activity) {
        Resources res = activity.getResources();
        int show = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // If the system reports no navigation bar, the height is 0 even when the dimension exists.
        if (show > 0 && !res.getBoolean(show)) {
            return 0;
        }
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Dark navigation bar icons need Android 8. */
    public static boolean isSupportNavigationIconDark() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
