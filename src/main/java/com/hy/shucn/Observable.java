/*
 * Wraps an RxJava 2 Observable so that callers build pipelines through this type. Each operator
 * applies the same RxJava operator to the held rx source and wraps the result in a new instance,
 * leaving the receiver unchanged. create adapts an EmitterTask to RxJava by handing it an Emitter
 * around the ObservableEmitter. Subscribing goes to the wrapped source, with RxObserver and
 * RxDisposable converted at that boundary.
 */
package com.hy.shucn;

import java.util.concurrent.TimeUnit;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Function;

/**
 * A source of values over RxJava 2: made with {@link #create} or {@link #fromIterable}, shaped with
 * the operators below and started by subscribe.
 */
public class Observable<T> {

    final io.reactivex.Observable<T> rx;

    public Observable(io.reactivex.Observable<T> rx) {
        this.rx = rx;
    }

    public static <T> Observable<T> create(EmitterTask<T> task) {
        return new Observable<>(io.reactivex.Observable.create(e -> task.subscribe(new Emitter<>(e))));
    }

    public static <T> Observable<T> fromIterable(Iterable<? extends T> items) {
        return new Observable<>(io.reactivex.Observable.fromIterable(items));
    }

    public <R> Observable<R> map(Function<? super T, ? extends R> mapper) {
        return new Observable<>(rx.map(mapper));
    }

    public <R> Observable<R> flatMap(Function<? super T, ? extends Observable<? extends R>> mapper) {
        // The mapper returns this wrapper type, so its rx source is unwrapped for RxJava's
        // flatMap.
        return new Observable<>(rx.flatMap(t -> mapper.apply(t).rx));
    }

    public <R> Observable<R> compose(Function<? super Observable<T>, ? extends Observable<R>> transformer) {
        // Checked exceptions from the transformer are rethrown inside a RuntimeException, because
        // compose declares none.
        try {
            return transformer.apply(this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The wrapped RxScheduler's scheduler field supplies the RxJava scheduler, both here and in
     * observeOn.
     */
    public Observable<T> subscribeOn(RxScheduler scheduler) {
        return new Observable<>(rx.subscribeOn(scheduler.scheduler));
    }

    public Observable<T> observeOn(RxScheduler scheduler) {
        return new Observable<>(rx.observeOn(scheduler.scheduler));
    }

    public Observable<T> timeout(long timeout, TimeUnit unit) {
        return new Observable<>(rx.timeout(timeout, unit));
    }

    /**
     * Subscribes with no handlers and wraps RxJava's disposable so the caller can cancel.
     */
    public RxDisposable subscribe() {
        return RxDisposable.of(rx.subscribe());
    }

    public void subscribe(RxObserver<? super T> observer) {
        rx.subscribe(observer.toRx());
    }

    public io.reactivex.Observable<T> toRx() {
        return rx;
    }

    /**
     * Adapts RxJava's ObservableEmitter to the RxEmitter interface that EmitterTask code is
     * written against.
     */
    static final class Emitter<T> implements RxEmitter<T> {
        private final ObservableEmitter<T> emitter;

        Emitter(ObservableEmitter<T> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onNext(T value) {
            emitter.onNext(value);
        }

        @Override
        public void onError(Throwable error) {
            emitter.onError(error);
        }

        @Override
        public void onComplete() {
            emitter.onComplete();
        }

        /**
         * Treats a single result as a one-value stream: the value is emitted, then the stream
         * completes.
         */
        @Override
        public void onSuccess(T value) {
            emitter.onNext(value);
            emitter.onComplete();
        }

        @Override
        public boolean isDisposed() {
            return emitter.isDisposed();
        }
    }
}
