/*
 * Checks which of three callbacks checkPermissions calls for the storage read permission. With
 * nothing granted and no rationale flagged, the check reports onAskAgain with the requested
 * permissions. Setting the rationale flag turns that into onDenied, and granting the permission to
 * the application turns it into onGranted. Each case records the callback names in order, so the
 * assertions also prove that exactly one callback fires.
 */
package com.hy.shucn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Which callback a storage permission check reaches: the screens request the permission, or send
 * the user to the settings, from there.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {

    /**
     * A single permission; the array handed to onAskAgain is compared with it element by element.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};

    /** Records the calls, overriding only the names that BookReadActivity overrides. */
    private static class Recorder implements PermissionUtils.PermissionCallback {
        /**
         * Callback names in the order they fire; a check that called two callbacks would show
         * both.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Permissions last handed to onAskAgain, null until that callback fires.
         */
        String[] askAgain;

        @Override
        public void onGranted() {
            calls.add("granted");
        }

        @Override
        public void onDenied(String... permissions) {
            calls.add("denied");
        }

        @Override
        public void onAskAgain(String... permissions) {
            calls.add("askAgain");
            askAgain = permissions;
        }
    }

    @Test
    public void permissionDeniedForeverReachesItsCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder recorder = new Recorder();
        // Nothing is granted and shouldShowRequestPermissionRationale is false by default, which
        // checkPermissions treats as a denial the user cannot be asked about again.
        PermissionUtils.checkPermissions(activity, STORAGE, recorder);
        assertEquals(List.of("askAgain"), recorder.calls);
        assertArrayEquals(STORAGE, recorder.askAgain);
    }

    @Test
    public void permissionThatCanBeAskedAgainReachesOnDenied() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A true rationale means the user can still be asked, so the check reports onDenied
        // instead of onAskAgain.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        Recorder recorder = new Recorder();
        PermissionUtils.checkPermissions(activity, STORAGE, recorder);
        assertEquals(List.of("denied"), recorder.calls);
    }

    @Test
    public void grantedPermissionReachesOnGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Grants the permission at the application level, which the activity's permission check
        // reads.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        Recorder recorder = new Recorder();
        PermissionUtils.checkPermissions(activity, STORAGE, recorder);
        assertEquals(List.of("granted"), recorder.calls);
    }
}
