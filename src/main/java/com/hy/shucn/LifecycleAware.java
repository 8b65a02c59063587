package com.hy.shucn;

/**
 * Something that follows the start and stop of the screen it belongs to; see {@link ResourceTarget}.
 */
public interface LifecycleAware {
}
