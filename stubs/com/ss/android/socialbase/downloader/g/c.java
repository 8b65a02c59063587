// Stand-in for the ByteDance downloader's download-info record (a type in DownloadDao's and
// RecentTaskStore's signatures).
package com.ss.android.socialbase.downloader.g;

public class c {
}
