/*
 * Static argument checks that throw at once and otherwise return their argument unchanged, so a
 * check can wrap a value where it is assigned or passed on.
 */
package com.hy.shucn;

import java.util.Collection;

/**
 * Argument checks of the image decoding classes.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }

    public static <T extends Collection<?>> T checkNotEmpty(T collection) {
        // A null collection fails here with a NullPointerException from isEmpty, not with a
        // message.
        if (collection.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        }
        return collection;
    }
}
