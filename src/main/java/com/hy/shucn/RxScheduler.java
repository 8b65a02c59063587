package com.hy.shucn;

import io.reactivex.Scheduler;

/**
 * A thread (or pool) that work is subscribed or observed on.
 */
public class RxScheduler {

    final Scheduler scheduler;

    public RxScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public Scheduler toRx() {
        return scheduler;
    }
}
