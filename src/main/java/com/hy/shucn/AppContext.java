package com.hy.shucn;

import android.content.Context;

import com.wd.shucn.MApp;

/**
 * The application context for the update request classes.
 */
public final class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    private AppContext() {
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return MApp.getInstance();
    }
}
