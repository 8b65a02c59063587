/*
 * An immutable pairing of a result callback with a fallback flag. The one-argument constructor
 * leaves the callback null.
 */
package com.hy.shucn;

public final class DecodeHints {
    public final boolean allowFallback;

    public final ResultCallback callback;

    public DecodeHints(boolean allowFallback) {
        this(null, allowFallback);
    }

    public ResultCallback getCallback() {
        return callback;
    }

    public boolean isAllowFallback() {
        return allowFallback;
    }

    public DecodeHints(ResultCallback callback, boolean allowFallback) {
        this.allowFallback = allowFallback;
        this.callback = callback;
    }
}
