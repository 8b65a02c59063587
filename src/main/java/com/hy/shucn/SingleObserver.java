package com.hy.shucn;

/**
 * Receives the outcome of a {@link SingleSource}.
 */
public interface SingleObserver<T> {
    void onSubscribe(RxDisposable d);

    void onSuccess(T value);

    void onError(Throwable e);

    void onComplete();
}
