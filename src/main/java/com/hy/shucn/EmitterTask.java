package com.hy.shucn;

/**
 * The body of a source made with {@link Observable#create} or {@link SingleUtils#create}; it runs
 * on the subscribing scheduler and reports through the emitter. A thrown exception reaches the
 * observer's onError.
 */
public interface EmitterTask<T> {

    void subscribe(RxEmitter<T> emitter) throws Exception;
}
