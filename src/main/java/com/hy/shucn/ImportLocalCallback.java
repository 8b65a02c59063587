package com.hy.shucn;

import android.content.Intent;
import android.widget.PopupWindow;

import com.wd.shucn.R;
import com.wd.shucn.activity.MainActivity;
import com.wd.shucn.activity.book.BookLocalImportActivity;

/**
 * The main menu's "import local": with the storage permission granted, closes the menu and opens
 * the local import screen; without it, says that the permission is needed.
 */
public class ImportLocalCallback implements PermissionUtils.PermissionCallback {
    public MainActivity activity;
    public PopupWindow popupWindow;

    public ImportLocalCallback(MainActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onGranted() {
        popupWindow.dismiss();
        activity.startActivity(new Intent(activity, BookLocalImportActivity.class));
    }

    @Override
    public void onDenied(String... deniedPermissions) {
        activity.toast(R.string.import_book_per);
    }

    @Override
    public void onDeniedForever(String... deniedPermissions) {
        activity.toast(R.string.import_book_per);
    }
}
