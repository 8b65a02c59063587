package com.hy.shucn;

import android.graphics.Color;

/**
 * Colour arithmetic on ARGB ints.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /** The colour {@code fraction} of the way from {@code from} to {@code to}, per channel. */
    public static int blendColors(int from, int to, float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction));
        float g = 1f - f;
        int a = Math.round(Color.alpha(from) * g + Color.alpha(to) * f);
        int r = Math.round(Color.red(from) * g + Color.red(to) * f);
        int gr = Math.round(Color.green(from) * g + Color.green(to) * f);
        int b = Math.round(Color.blue(from) * g + Color.blue(to) * f);
        return Color.argb(a, r, gr, b);
    }

    public static int blendColor(int from, int to, float fraction) {
        return blendColors(from, to, fraction);
    }

    public static int blend(int from, int to, float fraction) {
        return blendColors(from, to, fraction);
    }

    /** {@code foreground} painted over {@code background} by its own alpha. */
    public static int blendColors(int foreground, int background) {
        return androidx.core.graphics.ColorUtils.compositeColors(foreground, background);
    }

    public static int blend(int foreground, int background) {
        return blendColors(foreground, background);
    }

    /** The colour with its alpha multiplied by {@code factor}. */
    public static int adjustAlpha(int color, float factor) {
        int alpha = Math.round(Color.alpha(color) * factor);
        return (color & 0x00FFFFFF) | (Math.max(0, Math.min(255, alpha)) << 24);
    }

    public static int applyAlpha(int color, float factor) {
        return adjustAlpha(color, factor);
    }

    public static int withAlpha(int color, float factor) {
        return adjustAlpha(color, factor);
    }

    public static int multiplyAlpha(int color, float factor) {
        return adjustAlpha(color, factor);
    }

    public static boolean isLightColor(int color) {
        return androidx.core.graphics.ColorUtils.calculateLuminance(color | 0xFF000000) >= 0.5;
    }

    /** Black on a light colour, white on a dark one. */
    public static int getContrastColor(int color) {
        return isLightColor(color) ? Color.BLACK : Color.WHITE;
    }
}
