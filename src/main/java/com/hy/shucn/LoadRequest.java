package com.hy.shucn;

/**
 * A load that a {@link ResourceTarget} is waiting for.
 */
public interface LoadRequest {
}
