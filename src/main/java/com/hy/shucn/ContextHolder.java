package com.hy.shucn;

import android.content.Context;

import com.wd.shucn.MApp;

/**
 * The application context, for code that is handed none (see {@link PackageUtils}).
 */
public final class ContextHolder {
    private ContextHolder() {
    }

    public static Context getContext() {
        return MApp.getInstance();
    }
}
