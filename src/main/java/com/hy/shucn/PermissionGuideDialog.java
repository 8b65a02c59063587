package com.hy.shucn;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Explains that the storage permission was turned down for good and leads to the app's settings,
 * where it can be granted by hand.
 */
public class PermissionGuideDialog {

    public enum Style {
        normal
    }

    private final Activity activity;

    public PermissionGuideDialog(Activity activity, Style style) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle("需要存储权限")
                .setMessage("读取本地书籍和备份需要存储权限，请在设置的“权限”中允许。")
                .setPositiveButton("去设置", (d, w) -> PermissionUtils.openAppSettings(activity))
                .setNegativeButton("取消", null)
                .show();
    }
}
