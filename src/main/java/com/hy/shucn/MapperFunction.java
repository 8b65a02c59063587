package com.hy.shucn;

/**
 * Maps a value; may throw.
 */
public interface MapperFunction<T, R> {
    R apply(T t) throws Exception;
}
