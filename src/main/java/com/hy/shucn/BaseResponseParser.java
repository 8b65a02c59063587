package com.hy.shucn;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns an HTTP response into T; {@link #checkResponse} fails on an unsuccessful status.
 */
public abstract class BaseResponseParser<T> {
    public abstract T parseResponse(Response response) throws IOException;

    public void checkResponse(Response response) throws IOException {
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected response (" + response.code() + " " + response.message() + ")");
        }
    }
}
