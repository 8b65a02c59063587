package com.hy.shucn;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The scheduler that posts to the main Looper.
 */
public final class MainThreadSchedulers {

    private static final RxScheduler MAIN = new RxScheduler(AndroidSchedulers.mainThread());

    private MainThreadSchedulers() {
    }

    public static RxScheduler mainThread() {
        return MAIN;
    }
}
