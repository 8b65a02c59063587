package com.hy.shucn;

/**
 * Where {@link Transport#send} writes a response.
 */
public interface ResponseSink {
}
