package com.hy.shucn;

/**
 * Receives the outcome of a {@link MaybeProducer}: one value, nothing, or an error.
 */
public interface MaybeConsumer<T> {
    void onSubscribe(DisposableHandle d);

    void onSuccess(T value);

    void onError(Throwable e);

    void onComplete();
}
