package com.hy.shucn;

/**
 * Receives the one value (or the error) of a {@link SingleUtils} source.
 */
public abstract class ResultObserver<T> {

    public void onSubscribe(RxDisposable d) {
    }

    public abstract void onSuccess(T t);

    public abstract void onError(Throwable e);
}
