package com.hy.shucn;

/**
 * The request that {@link ImageLoader#load} starts; see {@link ImageRequest}.
 */
public class RequestBuilder<T> extends ImageRequest<T> {

    RequestBuilder(ImageLoader loader, Object model) {
        super(loader, model);
    }
}
