package com.hy.shucn;

/**
 * What an {@link EmitterTask} reports through: values, the end, or an error. A single-valued
 * source ({@link SingleUtils}) takes its one value from onSuccess (or onNext).
 */
public interface RxEmitter<T> {

    void onNext(T value);

    void onError(Throwable error);

    void onComplete();

    /** One value and the end. */
    void onSuccess(T value);

    boolean isDisposed();
}
