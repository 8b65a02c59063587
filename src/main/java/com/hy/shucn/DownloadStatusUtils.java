/*
 * Classifies int status codes: 8, 6 and 5 count as terminal, and only 2 as running.
 */
package com.hy.shucn;

public class DownloadStatusUtils {
    public static boolean isTerminalStatus(int status) {
        return status == 8 || status == 6 || status == 5;
    }

    public static boolean isRunningStatus(int status) {
        return status == 2;
    }
}
