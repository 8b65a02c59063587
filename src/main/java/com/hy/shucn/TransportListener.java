package com.hy.shucn;

/**
 * Listener set on a {@link Transport}.
 */
public interface TransportListener {
}
