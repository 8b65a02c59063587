package com.hy.shucn;

/**
 * Told the size a {@link ResourceTarget} wants.
 */
public interface SizeReadyListener {

    void onSizeReady(int width, int height);
}
