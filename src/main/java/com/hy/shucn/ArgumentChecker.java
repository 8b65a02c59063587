/*
 * Throws a NullPointerException carrying the message when the value is null; otherwise returns the
 * value, so a check can wrap an assignment.
 */
package com.hy.shucn;

/**
 * Argument checks of {@link SdkInitializer}.
 */
public final class ArgumentChecker {
    private ArgumentChecker() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
