package com.wd.shucn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hy.shucn.PrefsManager;
import com.wd.shucn.activity.MainActivity;
import com.wd.shucn.activity.SlapActivity;
import com.wd.shucn.service.ThemeCheckService;
import com.wd.shucn.widget.dlg.holder.DlgBookDetailHolder;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Test helper: does the host's part of starting the app (as the start runner does) so that a test
 * reaches its job from the launcher, through the screens the app itself opens.
 */
public final class AppLaunch {

    private AppLaunch() {
    }

    /** Points the app at serverUrl, gives the theme-check service its binder and grants the permissions. */
    public static Application host(String serverUrl) {
        System.setProperty("shucn.server", serverUrl);
        // Each test is a new process on Android: no detail sheet of an earlier test is still open.
        DlgBookDetailHolder.detailDlgCount.set(0);
        Application app = RuntimeEnvironment.getApplication();
        ThemeCheckService service = Robolectric.setupService(ThemeCheckService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ThemeCheckService.class), service.onBind(null));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return app;
    }

    /**
     * Runs the main looper until the condition holds, letting background work finish. The wait is at
     * least a minute of wall time, since a loaded machine runs the background work slowly.
     */
    public static void idleUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + Math.max(timeoutMs, 60000);
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** For a test against the stand-in server: started and hosted before each test, stopped after it. */
    public static final class Site extends ExternalResource {
        public StubServer server;

        @Override
        protected void before() throws Throwable {
            server = StubServer.start(0);
            host(server.baseUrl());
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    /** Idles the main looper for the given time of its clock. */
    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets the screen go on (the splash counts down) and returns the screen it opens. */
    public static Intent nextScreen(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> {
            idleFor(1000);
            next[0] = shadowOf(from).getNextStartedActivity();
            return next[0] != null;
        }, 20000);
        return next[0];
    }

    /** Creates and shows the activity that the intent names, as the system would. */
    public static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertNotNull("a screen is started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The main screen, once its shelf page is up. */
    public static MainActivity openMain(Intent intent) throws InterruptedException {
        MainActivity main = open(intent, MainActivity.class);
        idleUntil(() -> {
            idleFor(300);
            return main.bookListFragment != null && main.bookListFragment.getView() != null;
        }, 10000);
        return main;
    }

    /** Whether the view or one below it shows the text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Waits until both start-up imports of the default sources are done (the new version's and the first run's). */
    public static void awaitStartupSources(MainActivity main) throws InterruptedException {
        idleUntil(() -> shows(main.getWindow().getDecorView(), "初始化成功")
                && PrefsManager.getInstance().getInt(main.getString(R.string.pk_book_source_prev_version), 0) == 1, 10000);
    }

    /** Starts the launcher, accepts the agreement if it is asked for, and returns the main screen. */
    public static MainActivity startToMain() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ShadowDialog.reset();
        SlapActivity slap = open(launcher, SlapActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        return openMain(nextScreen(slap));
    }

    /** Taps the centre of the view's shown part through its window, as a finger would: the view on top there takes it. */
    public static void tap(View view) {
        touch(view, 0);
    }

    /** Holds a finger on the centre of the view's shown part past the long-press time. */
    public static void longPress(View view) {
        touch(view, ViewConfiguration.getLongPressTimeout() + 100);
    }

    private static void touch(View view, long holdMs) {
        Rect shown = new Rect();
        assertTrue(name(view) + " is shown on the window", view.getGlobalVisibleRect(shown));
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0);
        root.dispatchTouchEvent(event);
        event.recycle();
        idleFor(holdMs);
        long up = SystemClock.uptimeMillis();
        event = MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0);
        root.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails where a shown view with an id lies off the window, outside a scrolling parent (a scroll view, list or
     * pager), or where a view that takes taps has no size.
     */
    public static void assertUsable(View root) {
        List<String> faults = new ArrayList<>();
        usable(root, root.getWidth(), root.getHeight(), false, faults);
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private static void usable(View view, int width, int height, boolean scrolled, List<String> faults) {
        if (!view.isShown()) return;
        if (view.hasOnClickListeners() && (view.getWidth() == 0 || view.getHeight() == 0)) {
            faults.add(name(view) + " takes taps but is " + view.getWidth() + "x" + view.getHeight());
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (!scrolled && view.getId() != View.NO_ID && view.getWidth() > 0 && view.getHeight() > 0
                && (at[0] < -1 || at[1] < -1 || at[0] + view.getWidth() > width + 1 || at[1] + view.getHeight() > height + 1)) {
            faults.add(name(view) + " lies off the " + width + "x" + height + " window at " + at[0] + "," + at[1]
                    + " (" + view.getWidth() + "x" + view.getHeight() + ")");
        }
        if (view instanceof ViewGroup) {
            boolean scrolls = scrolled || view instanceof ScrollView || view instanceof NestedScrollView
                    || view instanceof HorizontalScrollView || view instanceof AdapterView
                    || view instanceof RecyclerView || view instanceof ViewPager;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                usable(((ViewGroup) view).getChildAt(i), width, height, scrolls, faults);
            }
        }
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return view.getClass().getSimpleName();
        }
    }
}
