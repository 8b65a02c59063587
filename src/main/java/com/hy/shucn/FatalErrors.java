package com.hy.shucn;

import io.reactivex.exceptions.Exceptions;

/**
 * Rethrows errors that must not be sent to an observer (RxJava's rule).
 */
public final class FatalErrors {
    private FatalErrors() {
    }

    public static void throwIfFatal(Throwable t) {
        Exceptions.throwIfFatal(t);
    }
}
