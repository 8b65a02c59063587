package com.hy.shucn;

import com.wd.shucn.bean.UpdateInfoBean;

import java.io.File;

/**
 * The update screen's presenter: downloads the update's APK into the download folder through
 * {@link DownloadManager} and reports to the screen.
 */
public class UpdatePresenter implements Presenter {
    private UpdateInfoBean updateInfo;
    private DownloadManager.DownloadCallback view;

    public void attachView(Object view) {
        this.view = view instanceof DownloadManager.DownloadCallback ? (DownloadManager.DownloadCallback) view : null;
    }

    public void setUpdateInfo(UpdateInfoBean updateInfo) {
        this.updateInfo = updateInfo;
    }

    public boolean isDownloading() {
        return DownloadManager.getInstance().isDownloading();
    }

    public void startDownload() {
        String url = updateInfo.getUrl();
        File file = new File(FileUtils.getDownloadPath(url.substring(url.lastIndexOf("/"))));
        DownloadManager.getInstance().download(updateInfo, file, view);
    }

    public void cancelDownload() {
        DownloadManager.getInstance().cancel();
    }
}
