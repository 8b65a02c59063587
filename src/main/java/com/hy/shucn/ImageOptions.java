package com.hy.shucn;

import android.graphics.drawable.Drawable;

/**
 * The chainable setters of {@link RequestOptions}.
 */
public class ImageOptions extends RequestOptions {

    /** Starts from the defaults (the constructor's values). */
    public ImageOptions init() {
        new RequestOptions().copyTo(this);
        return this;
    }

    public ImageOptions build() {
        return this;
    }

    public ImageOptions dontAnimate() {
        dontAnimate = true;
        return this;
    }

    public ImageOptions centerCrop() {
        centerCrop = true;
        return this;
    }

    public ImageOptions diskCacheStrategy(CacheStrategy strategy) {
        cacheStrategy = strategy;
        return this;
    }

    public ImageOptions cacheStrategy(CacheStrategy strategy) {
        return diskCacheStrategy(strategy);
    }

    public ImageOptions placeholder(int resId) {
        placeholderId = resId;
        placeholder = null;
        return this;
    }

    public ImageOptions placeholder(Drawable drawable) {
        placeholder = drawable;
        placeholderId = 0;
        return this;
    }

    public ImageOptions error(int resId) {
        errorId = resId;
        error = null;
        return this;
    }

    public ImageOptions error(Drawable drawable) {
        error = drawable;
        errorId = 0;
        return this;
    }

    @Override
    public ImageOptions override(int width, int height) {
        super.override(width, height);
        return this;
    }
}
