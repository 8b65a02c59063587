/*
 * Each operator wraps a new RxJava Single around the previous one, so a chain of create, map,
 * subscribeOn and observeOn builds nested instances. Nothing runs until a subscribe method is
 * called. create adapts the task's RxEmitter to a SingleEmitter through the nested Emitter class.
 */
package com.hy.shucn;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.functions.Function;

/**
 * A source of one value over RxJava 2's Single: the task reports it through onSuccess (or an error);
 * a task that reports nothing never ends.
 */
public class SingleUtils<T> {

    final Single<T> rx;

    SingleUtils(Single<T> rx) {
        this.rx = rx;
    }

    public static <T> SingleUtils<T> create(EmitterTask<T> task) {
        return new SingleUtils<>(Single.create(e -> task.subscribe(new Emitter<>(e))));
    }

    public <R> SingleUtils<R> map(Function<? super T, ? extends R> mapper) {
        return new SingleUtils<>(rx.map(mapper));
    }

    public SingleUtils<T> subscribeOn(RxScheduler scheduler) {
        return new SingleUtils<>(rx.subscribeOn(scheduler.scheduler));
    }

    public SingleUtils<T> observeOn(RxScheduler scheduler) {
        return new SingleUtils<>(rx.observeOn(scheduler.scheduler));
    }

    /**
     * Subscribes with no handlers, so an error goes to RxJava's global error handler.
     */
    public RxDisposable subscribe() {
        return RxDisposable.of(rx.subscribe());
    }

    public void subscribe(ResultObserver<? super T> observer) {
        rx.subscribe(new io.reactivex.SingleObserver<T>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                // Hands on the wrapped disposable so the observer can cancel the running task.
                observer.onSubscribe(RxDisposable.of(d));
            }

            @Override
            public void onSuccess(T t) {
                observer.onSuccess(t);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }
        });
    }

    static final class Emitter<T> implements RxEmitter<T> {
        private final SingleEmitter<T> emitter;

        Emitter(SingleEmitter<T> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onNext(T value) {
            // onNext acts as onSuccess, so the first value ends the source and RxJava ignores any
            // later values.
            emitter.onSuccess(value);
        }

        @Override
        public void onError(Throwable error) {
            emitter.onError(error);
        }

        /**
         * Ignored, because a Single has no empty completion; the value must come from onNext or
         * onSuccess.
         */
        @Override
        public void onComplete() {
        }

        @Override
        public void onSuccess(T value) {
            emitter.onSuccess(value);
        }

        @Override
        public boolean isDisposed() {
            return emitter.isDisposed();
        }
    }
}
