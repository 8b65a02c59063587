package com.hy.shucn;

/**
 * Second name under which callers make an {@link Observable}.
 */
public final class RxObservable {

    private RxObservable() {
    }

    public static <T> Observable<T> create(EmitterTask<T> task) {
        return Observable.create(task);
    }
}
