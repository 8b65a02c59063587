/*
 * Adapts a decoder that yields Bitmaps into one that yields BitmapDrawables. The check and the
 * decoding are delegated, and the decoded bitmap resource is wrapped with the held Resources.
 */
package com.hy.shucn;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

public class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
    public final ResourceDecoder<DataType, Bitmap> decoder;
    public final Resources resources;

    /**
     * The pool argument is ignored.
     */
    @Deprecated
    public BitmapDrawableDecoder(
            Resources resources,
            BitmapPool pool,
            ResourceDecoder<DataType, Bitmap> decoder) {
        this(resources, decoder);
    }

    public BitmapDrawableDecoder(
            @androidx.annotation.NonNull Resources resources,
            @androidx.annotation.NonNull ResourceDecoder<DataType, Bitmap> decoder) {
        // Both arguments are checked for null before being stored.
        this.resources = Preconditions.checkNotNull(resources);
        this.decoder = Preconditions.checkNotNull(decoder);
    }

    public BitmapDrawableDecoder(Context context,
                                 ResourceDecoder<DataType, Bitmap> decoder) {
        // Takes the Resources from the given context.
        this(context.getResources(), decoder);
    }

    @Override
    public boolean canDecode(@androidx.annotation.NonNull DataType source, @androidx.annotation.NonNull Options options)
            throws IOException {
        return decoder.canDecode(source, options);
    }

    @Override
    public Resource<BitmapDrawable> decode(
            @androidx.annotation.NonNull DataType source,
            int width,
            int height,
            @androidx.annotation.NonNull Options options)
            throws IOException {
        // Width, height and options pass straight to the wrapped decoder. Its result is wrapped by
        // BitmapDrawableResource.obtain together with the held Resources.
        Resource<Bitmap> bitmapResource = decoder.decode(source, width, height, options);
        return BitmapDrawableResource.obtain(resources, bitmapResource);
    }
}
