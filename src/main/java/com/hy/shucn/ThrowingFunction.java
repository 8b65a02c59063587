package com.hy.shucn;

/**
 * A function that may throw.
 */
public interface ThrowingFunction<T, R> {
    R apply(T t) throws Exception;
}
