package com.hy.shucn;

/**
 * A running subscription that can be cancelled.
 */
public interface RxDisposable {

    void dispose();

    boolean isDisposed();

    /** Wraps an RxJava disposable. */
    static RxDisposable of(io.reactivex.disposables.Disposable d) {
        return new RxDisposable() {
            @Override
            public void dispose() {
                d.dispose();
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        };
    }
}
