/*
 * Draws a slide turn: both pages shift by the same offset and stay one view width apart. With a
 * view 1080 wide and an offset of -400, the current page lands at x -400 and the next at 680.
 */
package com.hy.shucn;

import android.graphics.Canvas;
import android.view.View;

/**
 * Both pages move together, the new one pushing the old one out.
 */
public class SlidePageAnim extends HorizontalPageAnim {

    public SlidePageAnim(int width, int height, View view, PageAnimListener listener) {
        super(width, height, view, listener);
    }

    @Override
    protected void drawMove(Canvas canvas) {
        float offset = offset();
        if (direction == Direction.NEXT) {
            canvas.drawBitmap(curBitmap, offset, 0, null);
            canvas.drawBitmap(nextBitmap, offset + viewWidth, 0, null);
        } else {
            canvas.drawBitmap(prevBitmap, offset - viewWidth, 0, null);
            canvas.drawBitmap(curBitmap, offset, 0, null);
        }
    }
}
