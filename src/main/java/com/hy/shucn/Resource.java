package com.hy.shucn;

/**
 * A decoded resource (see {@link ResourceDecoder}).
 */
public interface Resource<Z> {
    Z get();

    void recycle();
}
