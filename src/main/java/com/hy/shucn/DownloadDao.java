/*
 * Declares a storage contract keyed mainly by an int download id. It reads, inserts, updates and
 * deletes c records and b lists, finds c records by url, by name or by extra criteria, and reports
 * readiness and whether any records exist.
 */
package com.hy.shucn;

import com.ss.android.socialbase.downloader.g.b;
import com.ss.android.socialbase.downloader.g.c;

import java.util.List;

public interface DownloadDao {
    List<b> getChunks(int downloadId);

    List<c> getDownloadInfos(String url);

    c findDownloadInfo(int downloadId, long totalBytes, String name, String path);

    c getDownloadInfo(int downloadId);

    c getDownloadInfo(int downloadId, long timestamp);

    void saveChunks(int downloadId, List<b> chunks);

    void updateProgress(int downloadId, int chunkId, int current, int total);

    /**
     * updateChunk takes an int offset together with a timestamp, while updateChunkOffset takes a
     * long offset; only the latter can carry offsets beyond int range.
     */
    void updateChunk(int downloadId, int chunkId, int currentOffset, long timestamp);

    void updateChunkOffset(int downloadId, int chunkId, long offset);

    c getLastDownloadInfo(int downloadId);

    c getLastDownloadInfo(int downloadId, long timestamp);

    List<c> getDownloadInfosByName(String name);

    void insertDownloadInfo(c info);

    void updateChunks(int downloadId, List<b> chunks);

    void updateChunkRecord(b sketchChunk);

    c getSuccessDownloadInfo(int downloadId);

    c getSuccessDownloadInfo(int downloadId, long timestamp);

    c getFailedDownloadInfo(int downloadId);

    void insertChunk(b sketchChunk);

    boolean isDownloadPaused(int downloadId);

    boolean hasDownloadInfo(int downloadId);

    boolean hasAnyDownloads();

    boolean isReady();

    boolean updateDownloadInfo(c info);

    c queryDownloadInfo(int downloadId, int status);

    /**
     * queryDownloadInfo(id, 3) selects the int status overload; to reach this one, pass the
     * timestamp as a long, e.g. 3L.
     */
    c queryDownloadInfo(int downloadId, long timestamp);

    c queryLastDownloadInfo(int downloadId);

    List<c> queryAllByUrl(String url);

    List<c> queryDownloadInfos(String url);

    void clearDownloadInfos();

    void deleteDownloadInfo(int downloadId);
}
