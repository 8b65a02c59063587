package com.hy.shucn;

import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * The turning page slides over the page under it, with a shadow on its edge.
 */
public class CoverPageAnim extends HorizontalPageAnim {

    private final GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
            new int[]{0x66000000, 0x00000000});

    public CoverPageAnim(int width, int height, View view, PageAnimListener listener) {
        super(width, height, view, listener);
    }

    @Override
    protected void drawMove(Canvas canvas) {
        float offset = offset();
        if (direction == Direction.NEXT) {
            canvas.drawBitmap(nextBitmap, 0, 0, null);
            canvas.drawBitmap(curBitmap, offset, 0, null);
            drawShadow(canvas, (int) (viewWidth + offset));
        } else {
            canvas.drawBitmap(curBitmap, 0, 0, null);
            canvas.drawBitmap(prevBitmap, offset - viewWidth, 0, null);
            drawShadow(canvas, (int) offset);
        }
    }

    private void drawShadow(Canvas canvas, int left) {
        shadow.setBounds(left, 0, left + 30, viewHeight);
        shadow.draw(canvas);
    }
}
