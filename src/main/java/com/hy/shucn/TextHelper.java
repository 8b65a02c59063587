package com.hy.shucn;

import java.util.Locale;

/**
 * Small text helpers: blank tests, trimmed display text and two-digit time parts.
 */
public final class TextHelper {

    private TextHelper() {
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isTrimEmpty(String s) {
        return isBlank(s);
    }

    /** The text without surrounding white space; null becomes "". */
    public static String normalize(String s) {
        return s == null ? "" : s.trim();
    }

    public static String normalizeUrl(String s) {
        return normalize(s);
    }

    public static String toDisplayText(String s) {
        return normalize(s);
    }

    public static String formatTitle(String s) {
        return normalize(s);
    }

    public static String formatOrigin(String s) {
        return normalize(s);
    }

    /** An hour or minute as two digits, e.g. 7 as "07". */
    public static String formatTime(int value) {
        return String.format(Locale.ROOT, "%02d", value);
    }
}
