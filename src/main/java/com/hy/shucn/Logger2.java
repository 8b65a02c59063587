/*
 * Writes under one tag: log and info only while enabled is set, w and logError every time.
 */
package com.hy.shucn;

import android.util.Log;

/**
 * Log of the analytics classes: errors always, the rest while {@link #enabled}.
 */
public final class Logger2 {
    private static final String TAG = "Tracker";
    public static boolean enabled;
    public static boolean debug;

    private Logger2() {
    }

    public static void log(Throwable t) {
        // A null message is logged as the text "null" by String.valueOf.
        log(null, t);
    }

    public static void log(String message, Throwable t) {
        if (enabled) {
            Log.d(TAG, String.valueOf(message), t);
        }
    }

    public static void info(String message, Throwable t) {
        if (enabled) {
            Log.i(TAG, String.valueOf(message), t);
        }
    }

    public static void w(String message, Throwable t) {
        Log.w(TAG, String.valueOf(message), t);
    }

    public static void logError(Throwable t) {
        Log.e(TAG, "error", t);
    }
}
