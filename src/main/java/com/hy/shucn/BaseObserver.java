package com.hy.shucn;

/**
 * The observer type that downloads and imports hand their results to; the same as {@link RxObserver}.
 */
public abstract class BaseObserver<T> extends RxObserver<T> {
}
