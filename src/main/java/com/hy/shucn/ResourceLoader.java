package com.hy.shucn;

import android.content.Context;

/**
 * Reads string resources by name from the context it was given; null when unset or not found.
 */
public final class ResourceLoader {
    private static Context context;

    private ResourceLoader() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        ResourceLoader.context = context;
    }

    public static String getString(String name) {
        if (context == null) {
            return null;
        }
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
