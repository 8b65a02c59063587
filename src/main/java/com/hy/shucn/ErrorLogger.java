package com.hy.shucn;

import android.util.Log;

/**
 * Error log of {@link AsyncResultFuture}.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
