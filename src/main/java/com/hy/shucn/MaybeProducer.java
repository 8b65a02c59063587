package com.hy.shucn;

/**
 * A source of at most one value.
 */
public interface MaybeProducer<T> {
    void subscribe(MaybeConsumer<? super T> consumer);
}
