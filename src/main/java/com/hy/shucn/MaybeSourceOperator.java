package com.hy.shucn;

/**
 * A Maybe operator over an upstream source: subscribing runs {@link #subscribeActual}.
 */
public abstract class MaybeSourceOperator<T, R> implements MaybeProducer<R> {
    public final MaybeProducer<T> source;

    public MaybeSourceOperator(MaybeProducer<T> source) {
        this.source = source;
    }

    @Override
    public final void subscribe(MaybeConsumer<? super R> consumer) {
        NullChecks.requireNonNull(consumer, "observer is null");
        subscribeActual(consumer);
    }

    public abstract void subscribeActual(MaybeConsumer<? super R> downstream);
}
