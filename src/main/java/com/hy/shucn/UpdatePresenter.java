package com.hy.shucn;

import android.content.Context;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wd.shucn.bean.UpdateInfoBean;
import com.wd.shucn.service.UpdateAppService;

/**
 * The update screen's presenter: the APK is downloaded by {@link UpdateAppService} (its progress in
 * the service's notification), whose "updateApkState" events (0 on start, then the percent, -1 when
 * the service ends) reach the screen as {@link DownloadManager.DownloadCallback} calls.
 */
public class UpdatePresenter implements Presenter {
    private UpdateInfoBean updateInfo;
    private Context context;
    private DownloadManager.DownloadCallback view;

    public void attachView(Object view) {
        this.context = (Context) view;
        this.view = view instanceof DownloadManager.DownloadCallback ? (DownloadManager.DownloadCallback) view : null;
        RxBus.get().register(this);
    }

    public void detachView() {
        RxBus.get().unregister(this);
        view = null;
    }

    public void setUpdateInfo(UpdateInfoBean updateInfo) {
        this.updateInfo = updateInfo;
    }

    public boolean isDownloading() {
        return UpdateAppService.isRunning;
    }

    public void startDownload() {
        UpdateAppService.startDownload(context, updateInfo);
    }

    public void cancelDownload() {
        UpdateAppService.stopDownload(context);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("updateApkState")})
    public void onApkState(Integer state) {
        if (view == null) {
            return;
        }
        if (state == 0) {
            view.onDownloadStart();
        } else if (state < 0) {
            view.onComplete();
        } else {
            view.onProgress(state);
        }
    }
}
