/*
 * Lazily creates one shared holder of the MApp application on the first getInstance call, with
 * double-checked locking over a volatile field.
 */
package com.hy.shucn;

import android.app.Application;

import com.wd.shucn.MApp;

/**
 * Holds the running application for the analytics classes (see {@link CachedValueStore}).
 */
public final class UnitOfWork {
    private static volatile UnitOfWork instance;

    public final Application application;

    private UnitOfWork(Application application) {
        this.application = application;
    }

    public static UnitOfWork getInstance() {
        if (instance == null) {
            synchronized (UnitOfWork.class) {
                // Checked again under the lock so two threads that both passed the first check
                // build only one instance.
                if (instance == null) {
                    instance = new UnitOfWork(MApp.getInstance());
                }
            }
        }
        return instance;
    }
}
