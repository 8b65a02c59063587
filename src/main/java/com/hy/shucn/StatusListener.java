package com.hy.shucn;

/**
 * Listener handed to {@link StatusProvider#addListener}.
 */
public interface StatusListener {
}
