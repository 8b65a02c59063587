package com.hy.shucn;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: checks which are missing and tells a {@link PermissionCallback}, asks the
 * system for them, or opens the app's settings screen.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * The answer of a permission check. All granted: onGranted. Some missing that the system may
     * still explain and ask for again: onDenied. Some missing for which it shows no rationale (not
     * asked yet, or denied for good): onDeniedForever, which by default passes them to whichever of
     * its other names the caller overrides.
     */
    public interface PermissionCallback {

        default void onGranted() {
            onPermissionGranted();
        }

        default void onDenied(String... permissions) {
            onPermissionDenied(permissions);
        }

        default void onDeniedForever(String... permissions) {
            onAskAgain(permissions);
            onRetry(permissions);
            onRequestNeeded(permissions);
            onPermissionRefused(permissions);
            onPermissionsMissing(permissions);
        }

        default void onPermissionGranted() {
        }

        default void onPermissionDenied(String... permissions) {
        }

        default void onAskAgain(String... permissions) {
        }

        default void onRetry(String... permissions) {
        }

        default void onRequestNeeded(String... permissions) {
        }

        default void onPermissionRefused(String... permissions) {
        }

        default void onPermissionsMissing(String... permissions) {
        }
    }

    /** The permissions of the list that are not granted. */
    public static List<String> getDeniedPermissions(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        return denied;
    }

    /** Checks the permissions and tells the callback which case holds (see {@link PermissionCallback}). */
    public static void checkPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        List<String> denied = getDeniedPermissions(activity, permissions);
        if (denied.isEmpty()) {
            callback.onGranted();
            return;
        }
        List<String> forever = new ArrayList<>();
        for (String p : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                forever.add(p);
            }
        }
        if (forever.isEmpty()) {
            callback.onDenied(denied.toArray(new String[0]));
        } else {
            callback.onDeniedForever(forever.toArray(new String[0]));
        }
    }

    public static void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        checkPermissions(activity, permissions, callback);
    }

    /** Asks the system for the permissions; the answer arrives in onRequestPermissionsResult. */
    public static void requestPermissionsWithCode(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        requestPermissionsWithCode(activity, permissions, requestCode);
    }

    /** Opens this app's page in the system settings, where permissions can be granted by hand. */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static void openSettings(Activity activity) {
        openAppSettings(activity);
    }
}
