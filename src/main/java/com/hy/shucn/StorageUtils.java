package com.hy.shucn;

import android.content.Context;
import android.os.StatFs;

/**
 * Free space of the app's storage.
 */
public final class StorageUtils {
    private StorageUtils() {
    }

    /** Bytes available in the app's files folder. */
    public static long getAvailableSpace(Context context) {
        StatFs stat = new StatFs(context.getFilesDir().getPath());
        return stat.getAvailableBytes();
    }
}
