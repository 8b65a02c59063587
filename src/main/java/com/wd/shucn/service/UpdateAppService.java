/*
 * Downloads an update APK inside a service. Callers use startDownload, which reads the update info
 * and an optional notification flag in onStartCommand, shows a foreground progress notification if
 * asked, posts state 0 on RxBus and starts the download. Progress callbacks update the
 * notification under the write lock and post each value on "updateApkState". Completion, either
 * error callback, or a stop action ends the service. onDestroy then cancels the download, removes
 * the notification, posts -1 and runs the APK check. isRunning is true from onCreate until
 * onDestroy.
 */
package com.wd.shucn.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.hwangjr.rxbus.RxBus;
import com.hy.shucn.BaseObserver;
import com.hy.shucn.DownloadClient;
import com.hy.shucn.DownloadListener;
import com.hy.shucn.FileUtils;
import com.hy.shucn.RxDisposable;
import com.wd.shucn.R;
import com.wd.shucn.activity.common.UpdateActivity;
import com.wd.shucn.bean.UpdateInfoBean;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * APP更新下载服务
 */
public class UpdateAppService extends Service {

    public static final String ACTION_START_DOWNLOAD = "startDownload";
    public static final String ACTION_STOP_DOWNLOAD = "stopDownload";
    /**
     * Static, so it reflects whether an instance currently exists anywhere in the process.
     */
    public static boolean isRunning = false;

    public UpdateInfoBean updateInfo;
    public boolean showNotification = true;
    /**
     * Set in onSubscribe; once it is non-null, downloadApk returns at once, so an instance runs at
     * most one download.
     */
    public RxDisposable downloadDisposable;

    /**
     * Serialises notification updates made from the progress callback.
     */
    public ReadWriteLock fileLock = new ReentrantReadWriteLock();

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
        // 取消下载
        if (downloadDisposable != null) {
            downloadDisposable.dispose();
        }
        stopForeground(true);
        // -1 marks the end of the service on "updateApkState"; 0 marks the start, and progress
        // values come in between.
        RxBus.get().post("updateApkState", -1);
        RxBus.get().unregister(this);

        // Runs on every destroy, whether the download finished, failed or was cancelled.
        FileUtils.verifyApk(updateInfo);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null) {
            String action = intent.getAction();
            // A command with no action stops the service.
            if (action == null) {
                stopSelf();
            } else {
                switch (action) {
                    case ACTION_START_DOWNLOAD:
                        // If the extra is missing, this start command does nothing further.
                        updateInfo = intent.getParcelableExtra("updateInfo");
                        if (updateInfo != null) {

                            // Defaults to true, the same default startDownload uses when no flag
                            // is passed.
                            showNotification = intent.getBooleanExtra("showNotification", true);
                            // 开启前台服务 显示信息
                            if (showNotification) {
                                showForegroundProgress(0);
                            }

                            RxBus.get().post("updateApkState", 0);
                            // 开启下载
                            downloadApk(updateInfo.getUrl());
                        }
                        break;
                    case ACTION_STOP_DOWNLOAD:
                        stopDownloadService();
                        break;
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 确认是否显示通知
     */
    public static boolean isShowNotification(UpdateAppService service) {
        return service.showNotification;
    }

    public static UpdateInfoBean getUpdateInfo(UpdateAppService service) {
        return service.updateInfo;
    }

    public static ReadWriteLock getFileLock(UpdateAppService service) {
        return service.fileLock;
    }

    /**
     * 显示下载进度
     *
     * @param value (0-100) 下载进度
     */
    public static void showProgress(UpdateAppService service, int value) {
        service.showForegroundProgress(value);
    }

    public static RxDisposable setDownloadDisposable(UpdateAppService service, RxDisposable disposable) {
        service.downloadDisposable = disposable;
        // Returns its argument so a call can be chained.
        return disposable;
    }

    private PendingIntent createActivityPendingIntent(String action) {
        Intent intent = new Intent(this, UpdateActivity.class);
        intent.setAction(action);
        intent.putExtra("updateInfo", updateInfo);
        // Request code 0 with FLAG_UPDATE_CURRENT replaces the extras of a matching pending
        // intent, so the activity always receives the current updateInfo.
        return PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent createServicePendingIntent(String action) {
        Intent intent = new Intent(this, UpdateAppService.class);
        intent.setAction(action);
        return PendingIntent.getService(this, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 开启下载
     */
    public static void startDownload(Context context,
                                     UpdateInfoBean updateInfo,
                                     boolean... showNotification) {
        // The flag is applied only when exactly one boolean is passed. startDownload(ctx, info)
        // and startDownload(ctx, info, true, false) both leave it at the default of true.
        Intent intent = new Intent(context, UpdateAppService.class);
        intent.setAction(ACTION_START_DOWNLOAD);
        intent.putExtra("updateInfo", updateInfo);
        if (showNotification != null && showNotification.length == 1) {
            intent.putExtra("showNotification", showNotification[0]);
        }

        // From Android O a service started this way must call startForeground soon after starting;
        // here that only happens in showForegroundProgress, so it is used only when that will run.
        boolean foreground = updateInfo != null && intent.getBooleanExtra("showNotification", true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && foreground) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * 停止下载
     */
    public static void stopDownload(Context context) {
        Intent intent = new Intent(context, UpdateAppService.class);
        intent.setAction(ACTION_STOP_DOWNLOAD);
        // Before Android O stopping is sent as a start command, so it reaches the running instance
        // through onStartCommand; from O the service is stopped directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // stopService goes straight to onDestroy; onStartCommand never sees this action.
            context.stopService(intent);
        } else {
            context.startService(intent);
        }
    }

    private void stopDownloadService() {
        stopSelf();
    }

    /**
     * Rebuilds the whole notification on every progress tick, with the text formatted as the value
     * out of 100 and a cancel action that sends ACTION_STOP_DOWNLOAD back to this service.
     */
    private void showForegroundProgress(int value) {
        NotificationCompat.Builder builder = new NotificationCompat
                .Builder(this, "channel_read_aloud")
                .setSmallIcon(R.drawable.ic_download)
                .setOngoing(true)
                .setContentTitle(getResources().getString(R.string.download_update))
                .setContentText(String.format(getResources().getString(R.string.progress_show), value, 100))
                .setContentIntent(createActivityPendingIntent(""));

        builder.addAction(R.drawable.ic_stop, getResources().getString(R.string.cancel),
                createServicePendingIntent(ACTION_STOP_DOWNLOAD));

        // 进度
        builder.setProgress(100, value, false);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // Calling startForeground again with the same id updates the existing notification instead
        // of adding another one.
        startForeground(3425, builder.build());
    }

    /**
     * 根据url下载APk
     */
    private void downloadApk(String url) {
        if (downloadDisposable != null) {
            return;
        }
        // 根据文件名获取保存路径
        String path = FileUtils.buildApkPath(url.substring(url.lastIndexOf("/")));
        final File file = new File(path);

        // 下载文件
        new DownloadClient("https://github.com", new DownloadListener() {
            @Override
            public void onProgress(int progress) {
                // 尝试更新UI元素
                try {
                    // 阻塞等待
                    getFileLock(UpdateAppService.this).writeLock().lock();
                    if (isShowNotification(UpdateAppService.this)) {
                        showProgress(UpdateAppService.this, progress);
                    }
                } finally {
                    getFileLock(UpdateAppService.this).writeLock().unlock();
                }
                // Posted after the lock is released, so listeners see every value even when no
                // notification is shown.
                RxBus.get().post("updateApkState", progress);
            }

            @Override
            public void onSize(long size) {
            }

            @Override
            public void onError(final String msg) {
                if (isShowNotification(UpdateAppService.this)) {
                    // The toast is posted to the main looper so it can be shown whatever thread
                    // delivers the callback.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        Toast.makeText(getApplicationContext(),
                                msg, Toast.LENGTH_SHORT).show();
                    });
                }
                stopSelf();
            }
        }).download(url, file, new BaseObserver<InputStream>() {
            @Override
            public void onComplete() {
                // The service is stopped first; the check here only decides whether to warn, since
                // onDestroy runs the same check again.
                stopSelf();

                if (!FileUtils.verifyApk(getUpdateInfo(UpdateAppService.this)) &&
                        isShowNotification(UpdateAppService.this)) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        Toast.makeText(getApplicationContext(),
                                "APK文件MD5校验失败！请使用书省正版软件",
                                Toast.LENGTH_SHORT).show();
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isShowNotification(UpdateAppService.this)) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        Toast.makeText(getApplicationContext(),
                                "下载更新出错" + "\n" + e.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    });
                }
                stopSelf();
            }

            @Override
            public void onSubscribe(RxDisposable d) {
                // Keeping the handle lets onDestroy cancel the transfer and blocks a second
                // downloadApk call.
                downloadDisposable = d;
            }

            @Override
            public void onNext(InputStream inputStream) {
            }
        });
    }
}
