package com.hy.shucn;

/**
 * Second name for {@link ColorUtils#blend(int, int)}.
 */
public final class ColorMixer {

    private ColorMixer() {
    }

    public static int mix(int foreground, int background) {
        return ColorUtils.blend(foreground, background);
    }
}
