package com.hy.shucn;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Bitmaps handed back for reuse: get returns a cleared one of the same size and config if there is
 * one, else a new one. At most {@code maxCount} are kept.
 */
public class BitmapPool {

    private final List<Bitmap> bitmaps = new ArrayList<>();
    private final int maxCount;

    public BitmapPool(int maxCount) {
        this.maxCount = maxCount;
    }

    public synchronized Bitmap get(int width, int height, Bitmap.Config config) {
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap b = bitmaps.get(i);
            if (b.getWidth() == width && b.getHeight() == height && b.getConfig() == config) {
                bitmaps.remove(i);
                b.eraseColor(Color.TRANSPARENT);
                return b;
            }
        }
        return Bitmap.createBitmap(width, height, config);
    }

    public synchronized void put(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || !bitmap.isMutable() || bitmaps.contains(bitmap)) {
            return;
        }
        if (bitmaps.size() >= maxCount) {
            bitmaps.remove(0).recycle();
        }
        bitmaps.add(bitmap);
    }
}
