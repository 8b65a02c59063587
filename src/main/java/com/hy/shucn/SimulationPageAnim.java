package com.hy.shucn;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * A page folded back along a vertical line, as a paper page is turned: the finger holds the
 * page's edge, the fold lies halfway between the finger and the spine side it was lifted from,
 * and the back of the folded part shows mirrored and faded.
 */
public class SimulationPageAnim extends HorizontalPageAnim {

    private final Matrix matrix = new Matrix();
    private final Paint backPaint = new Paint();
    private final GradientDrawable foldShadow = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
            new int[]{0x55000000, 0x00000000});
    private final GradientDrawable edgeShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
            new int[]{0x55000000, 0x00000000});

    public SimulationPageAnim(int width, int height, View view, PageAnimListener listener) {
        super(width, height, view, listener);
        backPaint.setAlpha(200);
    }

    @Override
    protected void drawMove(Canvas canvas) {
        // The finger's x runs from width (flat) to -width (folded away) for the page that turns.
        float fingerX;
        if (direction == Direction.NEXT) {
            fingerX = viewWidth + 2 * offset();
            drawFold(canvas, curBitmap, nextBitmap, fingerX);
        } else {
            fingerX = -viewWidth + 2 * offset();
            drawFold(canvas, prevBitmap, curBitmap, fingerX);
        }
    }

    private void drawFold(Canvas canvas, android.graphics.Bitmap turning, android.graphics.Bitmap under, float fingerX) {
        float foldX = (fingerX + viewWidth) / 2f;
        canvas.drawBitmap(under, 0, 0, null);
        if (foldX <= 0) {
            return;
        }
        // The flat part of the turning page.
        canvas.save();
        canvas.clipRect(0, 0, foldX, viewHeight);
        canvas.drawBitmap(turning, 0, 0, null);
        canvas.restore();
        // The back of the folded part, mirrored about the fold line.
        float backLeft = Math.max(0, fingerX);
        canvas.save();
        canvas.clipRect(backLeft, 0, foldX, viewHeight);
        matrix.reset();
        matrix.setScale(-1, 1);
        matrix.postTranslate(2 * foldX, 0);
        canvas.drawBitmap(turning, matrix, backPaint);
        canvas.drawColor(Color.argb(40, 255, 255, 255));
        canvas.restore();
        int shadowWidth = (int) Math.min(40, foldX - backLeft);
        if (shadowWidth > 0) {
            foldShadow.setBounds((int) foldX - shadowWidth, 0, (int) foldX, viewHeight);
            foldShadow.draw(canvas);
        }
        edgeShadow.setBounds((int) foldX, 0, (int) foldX + 30, viewHeight);
        edgeShadow.draw(canvas);
    }
}
