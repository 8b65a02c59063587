package com.hy.shucn;

/**
 * Progress of a {@link DownloadClient} download: the size once known, the percentage as it grows,
 * and an error that stopped it before any data came.
 */
public interface DownloadListener {
    void onProgress(int progress);

    void onSize(long size);

    void onError(String msg);
}
