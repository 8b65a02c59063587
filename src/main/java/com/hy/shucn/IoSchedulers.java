package com.hy.shucn;

import java.util.concurrent.Executor;

import io.reactivex.schedulers.Schedulers;

/**
 * Background schedulers: the shared I/O pool, or one given executor.
 */
public final class IoSchedulers {

    private static final RxScheduler IO = new RxScheduler(Schedulers.io());

    private IoSchedulers() {
    }

    public static RxScheduler io() {
        return IO;
    }

    public static RxScheduler from(Executor executor) {
        return new RxScheduler(Schedulers.from(executor));
    }
}
