/*
 * Never does real work: every await and every listener gets a newly built result of the subclass's
 * type argument, carrying a Status made from the code given to the constructor. await returns that
 * result at once off the main thread and throws on the main thread. Listeners receive it through a
 * Handler. Cancellation does nothing.
 */
package com.hy.shucn;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.support.api.client.Status;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

public abstract class AsyncResultFuture<R extends DownloadResult> extends BaseAwaitable<R> {
    /**
     * Holds the last result that createErrorResult built; each call replaces it.
     */
    public R result = null;
    public int statusCode;

    public AsyncResultFuture(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public final R await() {
        return await(0L, null);
    }

    @Override
    public R await(long j, TimeUnit timeUnit) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return createErrorResult(this.statusCode);
        }
        throw new IllegalStateException("await must not be called on the UI thread");
    }

    @Override
    public final void addListener(ResultCallback<R> resultCallback) {
        addListener(Looper.getMainLooper(), resultCallback);
    }

    @Override
    @Deprecated
    public void addListener(ResultCallback<R> resultCallback, long j, TimeUnit timeUnit) {
        addListener(resultCallback);
    }

    @Override
    @Deprecated
    public void cancel() {
    }

    @Override
    @Deprecated
    public boolean isCancelled() {
        return false;
    }

    @Override
    public final void addListener(Looper looper, final ResultCallback<R> resultCallback) {
        // A null looper falls back to the calling thread's looper; the callback runs in a later
        // message on that looper, never inline.
        new Handler(looper == null ? Looper.myLooper() : looper).post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                resultCallback.onResult(createErrorResult(statusCode));
            }
        });
    }

    private R createErrorResult(int i) {
        Type genericSuperclass = getClass().getGenericSuperclass();
        if (genericSuperclass == null) {
            return null;
        }
        // Works when the runtime class directly extends this one with a concrete type argument,
        // e.g. extends AsyncResultFuture<FooResult>; that raw class is created through its no-arg
        // constructor.
        Class<?> typeArgument = TypeUtils.getRawType(((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]);
        try {
            this.result = (R) typeArgument.newInstance();
            this.result.setStatus(new Status(i));
        } catch (InstantiationException e) {
            ErrorLogger.logError("ErrorResultImpl", "InstantiationException");
        } catch (IllegalAccessException e) {
            ErrorLogger.logError("ErrorResultImpl", "IllegalAccessException");
        }
        return this.result;
    }
}
