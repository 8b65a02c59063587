/*
 * Streams an HTTP response body into a file on a background thread and reports to two receivers:
 * the listener gets the size, percentage updates and any failure found before bytes are written,
 * while the observer, switched to the main thread, sees completion or a rethrown I/O error. The
 * address is parsed as absolute first and resolved against the base only if that fails. A file
 * left unfinished, by an I/O failure or by disposal, is deleted before the stream ends.
 */
package com.hy.shucn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file on the I/O pool. A relative address is taken against the base address. The
 * listener hears of the size, the progress and an error before the data (a bad address or status);
 * the observer completes once the file is written, or gets the error that broke the transfer (the
 * partial file is deleted). Disposing the subscription stops the transfer.
 */
public class DownloadClient {
    /**
     * Static, so every DownloadClient sends its requests through this one client and its
     * connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String baseUrl;
    private final DownloadListener listener;

    public DownloadClient(String baseUrl, DownloadListener listener) {
        this.baseUrl = baseUrl;
        this.listener = listener;
    }

    public void download(String url, File file, BaseObserver<InputStream> observer) {
        Observable.<InputStream>create(e -> {
            HttpUrl base = HttpUrl.parse(baseUrl);
            HttpUrl target = HttpUrl.parse(url);
            // An absolute address is used as given; a relative one, such as a path like
            // files/a.apk, resolves under the base's directory. If the base itself does not parse,
            // a relative address stays null and is reported below.
            if (target == null && base != null) {
                target = base.resolve(url);
            }
            if (target == null) {
                listener.onError("下载地址无效：" + url);
                return;
            }
            Call call = CLIENT.newCall(new Request.Builder().url(target).build());
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    listener.onError("下载失败：HTTP " + response.code());
                    return;
                }
                File dir = file.getParentFile();
                // The parent folder is created only when missing; if that fails nothing is opened
                // or written and only the listener hears of it.
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                    listener.onError("无法写入：" + dir);
                    return;
                }
                long size = body.contentLength();
                listener.onSize(size);
                boolean done = false;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long read = 0;
                    int lastPercent = -1;
                    int n;
                    // Disposal is checked before every read, so a disposed subscription stops
                    // within one 8 KB buffer.
                    while (!e.isDisposed() && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        read += n;
                        // Multiplying in long avoids int overflow on large files. Example: size
                        // 200000 after 16384 bytes gives 1638400 / 200000 = 8. With an unknown
                        // length (-1) the value stays 0 and is sent once.
                        int percent = size > 0 ? (int) (read * 100 / size) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            listener.onProgress(percent);
                        }
                    }
                    // True only when the loop ended at end of stream; a loop left by disposal
                    // makes the finally block delete the partial file.
                    done = !e.isDisposed();
                } finally {
                    if (!done) {
                        file.delete();
                    }
                }
                e.onComplete();
            } catch (IOException ex) {
                file.delete();
                // After disposal no observer is waiting, so the error is dropped; otherwise it is
                // rethrown to reach the observer's onError.
                if (!e.isDisposed()) {
                    throw ex;
                }
            }
        }).subscribeOn(IoSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(observer);
    }
}
