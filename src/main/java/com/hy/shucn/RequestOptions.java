package com.hy.shucn;

import android.graphics.drawable.Drawable;

/**
 * How an image is loaded and shown: placeholder and error images, size, cropping, blur and
 * caching. {@link ImageOptions} sets them; applying options to a request adds the ones they set.
 */
public class RequestOptions {

    int placeholderId;
    Drawable placeholder;
    int errorId;
    Drawable error;
    boolean centerCrop;
    boolean dontAnimate;
    int blurRadius;
    CacheStrategy cacheStrategy;
    int width = -1;
    int height = -1;

    /** Decodes to this size instead of the view's. */
    public RequestOptions override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    CacheStrategy cacheStrategy() {
        return cacheStrategy == null ? CacheStrategy.ALL : cacheStrategy;
    }

    /** Copies the options that this one sets onto {@code o}. */
    void mergeInto(RequestOptions o) {
        if (placeholderId != 0 || placeholder != null) {
            o.placeholderId = placeholderId;
            o.placeholder = placeholder;
        }
        if (errorId != 0 || error != null) {
            o.errorId = errorId;
            o.error = error;
        }
        o.centerCrop |= centerCrop;
        o.dontAnimate |= dontAnimate;
        if (blurRadius > 0) {
            o.blurRadius = blurRadius;
        }
        if (cacheStrategy != null) {
            o.cacheStrategy = cacheStrategy;
        }
        if (width > 0 && height > 0) {
            o.width = width;
            o.height = height;
        }
    }
}
