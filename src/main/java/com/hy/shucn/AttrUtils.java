/*
 * Passes colour attribute lookups straight through to ThemeUtils and adds no behaviour of its own.
 */
package com.hy.shucn;

import android.content.Context;

/**
 * Second name for {@link ThemeUtils#resolveColorAttr}.
 */
public final class AttrUtils {

    private AttrUtils() {
    }

    public static int resolveColorAttr(Context context, int attr) {
        return ThemeUtils.resolveColorAttr(context, attr);
    }
}
