// Stand-in for the ByteDance downloader's chunk record (a type in DownloadDao's signatures).
package com.ss.android.socialbase.downloader.g;

public class b {
}
