package com.hy.shucn;

/**
 * Receives the result of an asynchronous call (see {@link AsyncResultFuture}).
 */
public interface ResultCallback<R> {
    void onResult(R result);
}
