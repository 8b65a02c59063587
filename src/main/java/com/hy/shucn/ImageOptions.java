/*
 * Each setter writes a field inherited from RequestOptions and returns this same object, so calls
 * chain; build() returns it unchanged.
 */
package com.hy.shucn;

import android.graphics.drawable.Drawable;

/**
 * The chainable setters of {@link RequestOptions}.
 */
public class ImageOptions extends RequestOptions {

    /** Back to the defaults: nothing set. */
    public ImageOptions init() {
        // init resets every field these setters write. A width and height of -1 count as unset,
        // because ImageRequest uses them only when they are positive.
        placeholderId = 0;
        placeholder = null;
        errorId = 0;
        error = null;
        centerCrop = false;
        dontAnimate = false;
        blurRadius = 0;
        cacheStrategy = null;
        width = -1;
        height = -1;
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
        // Setting one form of the placeholder clears the other, so the last call wins; error works
        // the same way. ImageRequest uses the Drawable when one is set and the id otherwise.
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

    /** Blurs the decoded image with this radius in pixels. */
    public ImageOptions blur(int radius) {
        blurRadius = radius;
        return this;
    }

    @Override
    public ImageOptions override(int width, int height) {
        super.override(width, height);
        return this;
    }
}
