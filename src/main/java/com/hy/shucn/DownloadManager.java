package com.hy.shucn;

import com.wd.shucn.bean.UpdateInfoBean;

import java.io.File;
import java.io.InputStream;

/**
 * Downloads the APK of an update, one at a time, and checks it: a file whose MD5 differs from the
 * update information's is deleted, so it is never offered for install.
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    private boolean downloading = false;
    private RxDisposable disposable;
    private File file;
    private DownloadCallback callback;

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isDownloading() {
        return downloading;
    }

    /** Whether the file is there and its MD5 is the expected one. */
    public static boolean verify(File file, String md5) {
        return file.isFile() && md5 != null && md5.equalsIgnoreCase(FileHashUtils.getFileMd5(file));
    }

    /** Downloads the update's APK to the file; does nothing while another download runs. */
    public synchronized void download(UpdateInfoBean updateInfo, File file, DownloadCallback callback) {
        if (downloading) {
            return;
        }
        downloading = true;
        this.file = file;
        this.callback = callback;
        callback.onDownloadStart();
        new DownloadClient(SourceConfig.getBaseUrl(), new DownloadListener() {
            @Override
            public void onProgress(int progress) {
                callback.onProgress(progress);
            }

            @Override
            public void onSize(long size) {
            }

            @Override
            public void onError(String msg) {
                finish(file, false);
                callback.onCancel();
            }
        }).download(updateInfo.getUrl(), file, new BaseObserver<InputStream>() {
            @Override
            public void onSubscribe(RxDisposable d) {
                synchronized (DownloadManager.this) {
                    disposable = d;
                }
            }

            @Override
            public void onNext(InputStream inputStream) {
            }

            @Override
            public void onComplete() {
                boolean ok = verify(file, updateInfo.getApkMd5());
                finish(file, ok);
                if (ok) {
                    callback.onComplete();
                } else {
                    callback.onCancel();
                }
            }

            @Override
            public void onError(Throwable e) {
                finish(file, false);
                callback.onCancel();
            }
        });
    }

    /** Stops the running download and deletes its file. */
    public void cancel() {
        DownloadCallback cb;
        synchronized (this) {
            if (!downloading) {
                return;
            }
            if (disposable != null) {
                disposable.dispose();
            }
            cb = callback;
            finish(file, false);
        }
        cb.onCancel();
    }

    private synchronized void finish(File file, boolean keep) {
        downloading = false;
        disposable = null;
        if (!keep) {
            file.delete();
        }
    }

    public interface DownloadCallback {
        void onDownloadStart();

        void onProgress(int percent);

        void onComplete();

        void onCancel();
    }
}
