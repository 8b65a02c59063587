package com.hy.shucn;

import android.util.Log;

/**
 * Log of the ad handling classes (AppEnterActionHandler, AppNotificationReporter).
 */
public class AdLogger {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
