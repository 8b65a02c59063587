package com.hy.shucn;

/**
 * A request whose body is JSON text; subclasses parse the response into T, which goes to the
 * listener.
 */
public abstract class JsonBodyRequest<T> {
    public final int method;
    public final String url;
    public final String requestBody;
    public final RequestResult.Listener<T> listener;

    public JsonBodyRequest(int method, String url, String requestBody, RequestResult.Listener<T> listener) {
        this.method = method;
        this.url = url;
        this.requestBody = requestBody;
        this.listener = listener;
    }

    public abstract RequestResult<T> parseNetworkResponse(RawResponse response);
}
