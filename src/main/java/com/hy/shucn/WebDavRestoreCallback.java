package com.hy.shucn;

import com.hwangjr.rxbus.RxBus;
import com.wd.shucn.activity.MainActivity;
import com.wd.shucn.bean.BookGroupBean;

/**
 * Ends the main screen's WebDAV restore: closes the loading dialog and tells how it went; after a
 * restore the shelf and the find page are reloaded.
 */
public class WebDavRestoreCallback implements WebDavManager.WebDavCallback {
    public MainActivity activity;

    public WebDavRestoreCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object value) {
        activity.dismissLoadingDialog();
        activity.hideWebDavLoading();
        RxBus.get().post("UPDATE_GROUP", BookGroupBean.groupIdSelf);
        RxBus.get().post("REFRESH_FIND_BOOK_SOURCE", true);
        activity.showMessage("恢复完成");
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoadingDialog();
        activity.hideWebDavLoading();
        activity.showMessage("恢复失败：" + e.getMessage());
    }
}
