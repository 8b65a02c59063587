package com.hy.shucn;

import android.app.Activity;
import android.graphics.drawable.Drawable;

/**
 * Hands the reader's cover image (or the reason it failed) to the emitter of the cover animation
 * that the activity runs.
 */
public class CoverLoadListener implements ImageLoadListener<Drawable> {

    private final RxEmitter<? super Drawable> emitter;

    public CoverLoadListener(Activity activity, RxEmitter<? super Drawable> emitter) {
        this.emitter = emitter;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, ResourceTarget<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        emitter.onNext(resource);
        emitter.onComplete();
        return true;
    }

    @Override
    public boolean onLoadFailed(ImageLoadException e, Object model, ResourceTarget<Drawable> target, boolean isFirstResource) {
        emitter.onError(e != null ? e : new ImageLoadException("Cover not loaded"));
        return true;
    }
}
