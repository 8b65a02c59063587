/*
 * Page animation that turns at once: startAnim reports the turn to the listener and finishes
 * immediately, and a move draws only the current page's bitmap.
 */
package com.hy.shucn;

import android.graphics.Canvas;
import android.view.View;

/**
 * Turns at once, without movement.
 */
public class NonePageAnim extends HorizontalPageAnim {

    public NonePageAnim(int width, int height, View view, PageAnimListener listener) {
        super(width, height, view, listener);
    }

    @Override
    public void startAnim() {
        if (noNext) {
            return;
        }
        // A cancelled turn still finishes, but the listener is not told that a turn started.
        if (!isCancel) {
            listener.startTurn(direction);
        }
        isRunning = true;
        finishAnim();
    }

    @Override
    protected void drawMove(Canvas canvas) {
        canvas.drawBitmap(curBitmap, 0, 0, null);
    }
}
