package com.hy.shucn;

import android.graphics.drawable.Drawable;

/**
 * How an image is loaded and shown: placeholder and error images, size, cropping and caching.
 * {@link ImageOptions} sets them.
 */
public class RequestOptions {

    int placeholderId;
    Drawable placeholder;
    int errorId;
    Drawable error;
    boolean centerCrop;
    boolean dontAnimate;
    CacheStrategy cacheStrategy = CacheStrategy.ALL;
    int width = -1;
    int height = -1;

    /** Decodes to this size instead of the view's. */
    public RequestOptions override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    void copyTo(RequestOptions o) {
        o.placeholderId = placeholderId;
        o.placeholder = placeholder;
        o.errorId = errorId;
        o.error = error;
        o.centerCrop = centerCrop;
        o.dontAnimate = dontAnimate;
        o.cacheStrategy = cacheStrategy;
        o.width = width;
        o.height = height;
    }
}
