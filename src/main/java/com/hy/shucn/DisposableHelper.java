package com.hy.shucn;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Operations on a slot holding the current {@link RxDisposable} of an operator; {@link #DISPOSED}
 * marks a slot that has been disposed (what it is given afterwards is disposed at once).
 */
public class DisposableHelper {
    public static final DisposableHandle DISPOSED = new DisposableHandle() {
        @Override
        public void dispose() {
        }

        @Override
        public boolean isDisposed() {
            return true;
        }
    };

    public static boolean isDisposed(RxDisposable d) {
        return d == DISPOSED;
    }

    /**
     * Stores d if the slot is empty. A disposed slot disposes d; a slot already set disposes d
     * and reports the misuse.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean setOnce(AtomicReference<? extends RxDisposable> slot, RxDisposable d) {
        NullChecks.requireNonNull(d, "d is null");
        if (!((AtomicReference) slot).compareAndSet(null, d)) {
            d.dispose();
            if (slot.get() != DISPOSED) {
                io.reactivex.plugins.RxJavaPlugins.onError(new IllegalStateException("Disposable already set!"));
            }
            return false;
        }
        return true;
    }

    /** Marks the slot disposed and disposes what it held; false if it was disposed already. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean dispose(AtomicReference<? extends RxDisposable> slot) {
        RxDisposable current = slot.get();
        if (current != DISPOSED) {
            current = (RxDisposable) ((AtomicReference) slot).getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
        return false;
    }

    /** True when next may follow current: next is not null and nothing was set before. */
    public static boolean validate(RxDisposable current, RxDisposable next) {
        if (next == null) {
            io.reactivex.plugins.RxJavaPlugins.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.dispose();
            io.reactivex.plugins.RxJavaPlugins.onError(new IllegalStateException("Disposable already set!"));
            return false;
        }
        return true;
    }
}
