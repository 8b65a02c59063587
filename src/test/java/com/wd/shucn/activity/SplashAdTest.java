/*
 * Runs the splash against a StubServer whose address reaches the app through a system property set
 * before any activity is built, so the remote config is fetched from it. setUp also binds the
 * theme-check service to its own binder and grants the phone and storage permissions the splash
 * uses. tearDown stops the server and clears the property so that later tests do not inherit them.
 * Each test accepts the agreement dialog and then calls goesOn. goesOn first waits until the
 * fetched config has set "ads_on" in the prefs, then steps the main looper until the splash starts
 * its next activity.
 */
package com.wd.shucn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;

import androidx.appcompat.app.AlertDialog;

import com.hy.shucn.PrefsManager;
import com.hy.shucn.SourceConfig;

import com.wd.shucn.service.ThemeCheckService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import stubserver.StubServer;

/**
 * The splash with ads switched on by the remote config: the ad network reports no fill, the splash
 * retries its ten times and then goes on to the main screen, well before its own 10 s countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty(SourceConfig.SERVER_PROPERTY, server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // As Android does, a bind to the theme-check service gets that service's own binder.
        ThemeCheckService service = Robolectric.setupService(ThemeCheckService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ThemeCheckService.class), service.onBind(null));
        // Granting these up front lets the splash go on without asking; the second test denies one
        // of them again to make it ask.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(SourceConfig.SERVER_PROPERTY);
    }

    @Test
    public void adThatDoesNotFillGoesOnToTheMainScreen() throws Exception {
        SlapActivity slap = Robolectric.buildActivity(SlapActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull(agreement);
        // This is the looper's clock, which advances only as goesOn idles it. The 10000 ms bound
        // is therefore measured on the splash's own countdown clock, not on wall time.
        long start = SystemClock.uptimeMillis();
        ((AlertDialog) agreement).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = goesOn(slap);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // retryCount reaching maxRetry shows that every try ran and each came back unfilled before
        // the splash went on.
        assertEquals("every ad try reported no fill", slap.maxRetry, slap.retryCount.get());
        assertTrue("went on after the ad, not by the countdown", SystemClock.uptimeMillis() - start < 10000);
    }

    @Test
    public void permissionsGrantedWhenAskedFetchTheConfigOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With READ_PHONE_STATE denied, the splash requests permissions after the agreement
        // instead of going straight on.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        SlapActivity slap = Robolectric.buildActivity(SlapActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(slap).getLastRequestedPermission();
        // Dropping that queued intent means goesOn returns the splash's own next screen.
        shadowOf(slap).clearNextStartedActivities(); // the system's permission screen
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // The result is delivered by hand with every requested permission granted, as the system
        // would do once they are allowed.
        slap.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);

        assertEquals(MainActivity.class.getName(), goesOn(slap).getComponent().getClassName());
        // server.requests holds each path asked for. Exactly one config request shows that
        // granting the permissions did not fetch the config a second time.
        assertEquals(1, server.requests.stream().filter(SourceConfig.CONFIG_PATH::equals).count());
    }

    /** The screen that the splash goes on to, once the remote config has switched ads on. */
    private static Intent goesOn(SlapActivity slap) throws InterruptedException {
        // The remote config comes over the network; the splash's clock stands still meanwhile.
        long end = System.currentTimeMillis() + 20000;
        // Each pass runs the main looper's due tasks, then sleeps 10 ms of real time so the
        // network answer can arrive. The 20000 ms deadline is wall-clock time from the start of
        // goesOn and covers both loops.
        while (!PrefsManager.getInstance().getBoolean("ads_on", false)) {
            assertTrue("the remote config never switched ads on", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Intent next = null;
        while (next == null) {
            assertTrue("the splash never went on", System.currentTimeMillis() < end);
            // Each pass advances the looper's clock by 50 ms, so the splash's timers and ad
            // retries move on. Reaching a 10 s countdown would take 200 passes, which is at least
            // 2 s of real sleep and well inside the deadline.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
            next = shadowOf(slap).getNextStartedActivity();
        }
        return next;
    }
}
