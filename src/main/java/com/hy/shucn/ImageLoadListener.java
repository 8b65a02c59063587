package com.hy.shucn;

/**
 * Told of a load's result before its target; returning true means the listener has shown it and
 * the target is left alone.
 */
public interface ImageLoadListener<R> {

    boolean onResourceReady(R resource, Object model, ResourceTarget<R> target, DataSource dataSource, boolean isFirstResource);

    boolean onLoadFailed(ImageLoadException e, Object model, ResourceTarget<R> target, boolean isFirstResource);
}
