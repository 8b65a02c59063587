/*
 * Subclasses supply onNext and onError. toRx turns the subclass into an RxJava 2 observer that
 * forwards each of the four events to the method of the same name.
 */
package com.hy.shucn;

/**
 * Receives what an {@link Observable} emits: onSubscribe first, then values, then onComplete or
 * onError.
 */
public abstract class RxObserver<T> {

    public void onSubscribe(RxDisposable d) {
    }

    public abstract void onNext(T t);

    public abstract void onError(Throwable e);

    public void onComplete() {
    }

    /**
     * The disposable is wrapped before it is handed on, so subclasses only ever see RxDisposable.
     * No event is filtered or reordered.
     */
    io.reactivex.Observer<T> toRx() {
        return new io.reactivex.Observer<T>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                RxObserver.this.onSubscribe(RxDisposable.of(d));
            }

            @Override
            public void onNext(T t) {
                RxObserver.this.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                RxObserver.this.onError(e);
            }

            @Override
            public void onComplete() {
                RxObserver.this.onComplete();
            }
        };
    }
}
