package com.hy.shucn;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.wd.shucn.MApp;

/**
 * The storage permissions ({@link MApp#storagePermissions}): whether they are granted, asking for
 * them, and the guide to the settings when they were turned down for good.
 */
public final class StoragePermissionHelper {

    private final Activity activity;

    private StoragePermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static StoragePermissionHelper with(Activity activity) {
        return new StoragePermissionHelper(activity);
    }

    public static boolean isGranted() {
        for (String p : MApp.storagePermissions) {
            if (ContextCompat.checkSelfPermission(MApp.getInstance(), p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void request(int requestCode, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public void showGuide(PermissionGuideDialog.Style style) {
        new PermissionGuideDialog(activity, style).show();
    }
}
