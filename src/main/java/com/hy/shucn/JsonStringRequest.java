package com.hy.shucn;

import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

/**
 * A request that posts an optional JSON object as its body and returns the response body
 * as a String.
 */
public class JsonStringRequest extends JsonBodyRequest<String> {

    /**
     * Creates a new request with the given method.
     *
     * @param method       the request method to use
     * @param url          URL to fetch the response from
     * @param requestBody  A {@link JSONObject} to post with the request. Null is allowed and
     *                     indicates no parameters will be posted along with request.
     * @param listener     Listener to receive the String response
     */
    public JsonStringRequest(int method, String url, @Nullable JSONObject requestBody,
                             @Nullable RequestResult.Listener<String> listener) {
        // A null body stays null rather than becoming the text "null".
        super(method, url, (requestBody == null) ? null : requestBody.toString(), listener);
    }

    /**
     * Decodes with the charset named in the response headers, defaulting to UTF-8; an unknown
     * charset name yields an error result instead of an exception.
     */
    @Override
    public RequestResult<String> parseNetworkResponse(RawResponse response) {
        try {
            String jsonString =
                    new String(response.data, HeaderParser.parseCharset(response.headers, "utf-8"));
            return RequestResult.success(jsonString,
                    HeaderParser.parseCacheEntry(response));
        } catch (UnsupportedEncodingException e) {
            return RequestResult.error(new ParseFailure(e));
        }
    }
}
