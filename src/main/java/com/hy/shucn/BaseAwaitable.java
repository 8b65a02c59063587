package com.hy.shucn;

import android.os.Looper;

import java.util.concurrent.TimeUnit;

/**
 * A result that comes later: wait for it, or get it through a {@link ResultCallback}.
 */
public abstract class BaseAwaitable<R> {
    public abstract R await();

    public abstract R await(long time, TimeUnit unit);

    public abstract void addListener(ResultCallback<R> callback);

    public abstract void addListener(ResultCallback<R> callback, long time, TimeUnit unit);

    public abstract void addListener(Looper looper, ResultCallback<R> callback);

    public abstract void cancel();

    public abstract boolean isCancelled();
}
