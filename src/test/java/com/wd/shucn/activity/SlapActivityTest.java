package com.wd.shucn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.wd.shucn.fragment.BookListFragment;

import com.wd.shucn.service.ThemeCheckService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The start: the splash asks for the agreement on the first launch only, then goes on to the main
 * screen, which shows the shelf page.
 */
@RunWith(RobolectricTestRunner.class)
public class SlapActivityTest {

    @Before
    public void setUp() {
        // The remote config comes from this machine; nothing listens there, so it fails at once
        // and the splash goes on without an ad.
        System.setProperty("shucn.server", "http://127.0.0.1:1");
        Application app = RuntimeEnvironment.getApplication();
        // As Android does, a bind to the theme-check service gets that service's own binder.
        ThemeCheckService service = Robolectric.setupService(ThemeCheckService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ThemeCheckService.class), service.onBind(null));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the main looper until the condition holds, letting background work finish. */
    static void idleUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Lets the splash count down and returns the screen it opens. */
    static Intent nextScreen(SlapActivity slap) throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next[0] = shadowOf(slap).getNextStartedActivity();
            return next[0] != null;
        }, 20000);
        return next[0];
    }

    static MainActivity openMain(Intent intent) throws InterruptedException {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return main.bookListFragment != null && main.bookListFragment.getView() != null;
        }, 10000);
        return main;
    }

    @Test
    public void firstLaunchAsksForAgreementAndAcceptingReachesTheShelf() throws Exception {
        SlapActivity slap = Robolectric.buildActivity(SlapActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the agreement is asked for", dialog);
        assertTrue(dialog.isShowing());
        // Until it is accepted the splash stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertNull(shadowOf(slap).getNextStartedActivity());

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainActivity main = openMain(nextScreen(slap));
        assertTrue(slap.isFinishing());
        assertEquals(0, main.content_ll.getCurrentItem());
        assertEquals(2, main.pagerAdapter.getCount());
        assertTrue(main.pagerAdapter.getItem(0) instanceof BookListFragment);
        assertTrue(main.bookListFragment.isVisible());
    }

    @Test
    public void secondLaunchGoesStraightOn() throws Exception {
        SlapActivity first = Robolectric.buildActivity(SlapActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        nextScreen(first);

        ShadowDialog.reset();
        SlapActivity second = Robolectric.buildActivity(SlapActivity.class).setup().get();
        assertNull("no agreement the second time", ShadowDialog.getLatestDialog());
        MainActivity main = openMain(nextScreen(second));
        assertFalse(main.isFinishing());
        assertTrue(main.bookListFragment.isVisible());
    }
}
