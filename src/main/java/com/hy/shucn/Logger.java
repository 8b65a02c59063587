package com.hy.shucn;

import android.util.Log;

/**
 * Log of the update request classes.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.w(tag, message);
    }
}
