package com.hy.shucn;

/**
 * The parsed result of a request: a value (with what may be cached of it) or an error.
 */
public class RequestResult<T> {
    public interface Listener<T> {
        void onResponse(T response);
    }

    public final T result;
    public final HeaderParser.CacheEntry cacheEntry;
    public final ParseFailure error;

    private RequestResult(T result, HeaderParser.CacheEntry cacheEntry, ParseFailure error) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = error;
    }

    public static <T> RequestResult<T> success(T result, HeaderParser.CacheEntry cacheEntry) {
        return new RequestResult<>(result, cacheEntry, null);
    }

    public static <T> RequestResult<T> error(ParseFailure error) {
        return new RequestResult<>(null, null, error);
    }
}
