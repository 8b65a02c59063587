package com.hy.shucn;

/**
 * String tests used by {@link DualStorePrefs}.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
