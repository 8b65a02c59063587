/*
 * Robolectric tests of two ColorUtils blends. blend draws a semi-transparent colour over an opaque
 * one. blendColors moves between two colours by a fraction, alpha included.
 */
package com.hy.shucn;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The colour blends behind the pressed colours of the menus and the caption that fades in as the
 * book page scrolls.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorUtilsTest {

    @Test
    public void blendPaintsForegroundOverBackgroundByItsAlpha() {
        int halfRed = Color.argb(128, 255, 0, 0);
        int blended = ColorUtils.blend(halfRed, Color.BLUE);
        assertEquals(255, Color.alpha(blended));
        // Red at alpha 128 over blue: red becomes 255 times 128/255, about 128, and blue keeps the
        // remaining share, about 127. The delta of 1 allows for rounding.
        assertEquals(128, Color.red(blended), 1);
        assertEquals(0, Color.green(blended));
        assertEquals(127, Color.blue(blended), 1);
    }

    @Test
    public void blendColorsMovesFromFirstToSecondColourByFraction() {
        int bg = Color.rgb(200, 100, 0);
        assertEquals(Color.TRANSPARENT, ColorUtils.blendColors(Color.TRANSPARENT, bg, 0));
        assertEquals(bg, ColorUtils.blendColors(Color.TRANSPARENT, bg, 1));
        // At 0.25 every channel moves a quarter of the way from transparent, which is all zeros:
        // alpha 255 times 0.25 is 63.75, rounded to 64; red 200 becomes 50; green 100 becomes 25.
        assertEquals(Color.argb(64, 50, 25, 0), ColorUtils.blendColors(Color.TRANSPARENT, bg, 0.25f));
    }
}
