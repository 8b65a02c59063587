package com.hy.shucn;

/**
 * Options of a {@link ModelDataLoader} load.
 */
public final class LoadOptions {
}
