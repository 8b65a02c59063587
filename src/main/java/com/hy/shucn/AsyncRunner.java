package com.hy.shucn;

import io.reactivex.Completable;

/**
 * Runs one piece of work on the I/O scheduler: {@code AsyncRunner.create().doInBackground((task,
 * args) -> ...).execute()}.
 */
public class AsyncRunner<R> {

    public interface Task<R> {
        R run(AsyncRunner<R> task, Object[] args) throws Exception;
    }

    private Task<R> work;

    public static <R> AsyncRunner<R> create() {
        return new AsyncRunner<>();
    }

    public AsyncRunner<R> doInBackground(Task<R> work) {
        this.work = work;
        return this;
    }

    /** Starts the work with the given arguments; an error is reported to the log only. */
    public RxDisposable execute(Object... args) {
        return RxDisposable.of(Completable.fromAction(() -> work.run(this, args))
                .subscribeOn(IoSchedulers.io().scheduler)
                .subscribe(() -> { }, Throwable::printStackTrace));
    }
}
