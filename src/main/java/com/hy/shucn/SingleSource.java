package com.hy.shucn;

/**
 * A source of at most one value (see {@link SingleResumeWithOther}).
 */
public interface SingleSource<T> {
    void subscribe(SingleObserver<? super T> observer);
}
