package com.hy.shucn;

import com.wd.shucn.activity.MainActivity;

/**
 * Ends the main screen's WebDAV backup: closes the loading dialog and tells how it went.
 */
public class WebDavBackupCallback implements WebDavManager.WebDavCallback {
    public MainActivity activity;

    public WebDavBackupCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object value) {
        activity.dismissLoadingDialog();
        activity.hideWebDavLoading();
        activity.showMessage("备份完成");
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoadingDialog();
        activity.hideWebDavLoading();
        activity.showMessage("备份失败：" + e.getMessage());
    }
}
