/*
 * Declares reading a list of names and saving a list of c records.
 */
package com.hy.shucn;

import com.ss.android.socialbase.downloader.g.c;

import java.util.List;

public interface RecentTaskStore {
    public List<String> getRecentNames();

    public void saveTaskInfos(List<c> downloadInfos);
}
