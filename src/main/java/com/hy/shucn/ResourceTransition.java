package com.hy.shucn;

/**
 * How a loaded resource is shown; none of the loader's loads animates.
 */
public interface ResourceTransition<R> {
}
