/*
 * Returns the response body as a byte stream after checkResponse runs; closing the stream is left
 * to the caller.
 */
package com.hy.shucn;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

public class StreamResponseParser extends BaseResponseParser<InputStream> {
    @Override
    public InputStream parseResponse(Response response) throws IOException {
        checkResponse(response);
        return response.body().byteStream();
    }
}
