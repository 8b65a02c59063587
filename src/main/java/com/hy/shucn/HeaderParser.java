/*
 * Header names are matched ignoring case by scanning every entry, so a map keyed "content-type"
 * works as well as "Content-Type"; parseCharset splits the Content-Type value on semicolons, and
 * parseCacheEntry puts a RawResponse's body, its ETag and its header map together in one
 * CacheEntry.
 */
package com.hy.shucn;

import java.util.Map;

/**
 * Reads the charset and the cache data of a response's headers.
 */
public final class HeaderParser {
    private HeaderParser() {
    }

    /** What may be cached of a response. */
    public static class CacheEntry {
        public final byte[] data;
        public final String etag;
        public final Map<String, String> headers;

        public CacheEntry(byte[] data, String etag, Map<String, String> headers) {
            this.data = data;
            this.etag = etag;
            this.headers = headers;
        }
    }

    /** The charset parameter of the Content-Type header, else defaultCharset. */
    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        String contentType = header(headers, "Content-Type");
        if (contentType != null) {
            // Example: "text/html; charset=\"GBK\"" gives GBK, because the parameter name is
            // compared ignoring case and spaces and the quotes are stripped from the value.
            for (String param : contentType.split(";")) {
                String[] pair = param.trim().split("=", 2);
                if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) {
                    return pair[1].trim().replace("\"", "");
                }
            }
        }
        return defaultCharset;
    }

    public static CacheEntry parseCacheEntry(RawResponse response) {
        return new CacheEntry(response.data, header(response.headers, "ETag"), response.headers);
    }

    /**
     * Returns the first match in the map's iteration order, or null when no key matches.
     */
    private static String header(Map<String, String> headers, String name) {
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (name.equalsIgnoreCase(e.getKey())) {
                return e.getValue();
            }
        }
        return null;
    }
}
