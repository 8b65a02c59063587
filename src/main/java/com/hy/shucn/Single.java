package com.hy.shucn;

/**
 * An operator over an upstream {@link SingleSource}: subscribing runs {@link #subscribeActual}.
 */
public abstract class Single<T, R> implements SingleSource<R> {
    public final SingleSource<T> source;

    public Single(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    public final void subscribe(SingleObserver<? super R> observer) {
        NullChecks.requireNonNull(observer, "observer is null");
        subscribeActual(observer);
    }

    public abstract void subscribeActual(SingleObserver<? super R> observer);
}
