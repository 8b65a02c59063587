/*
 * Turns vertical drags, flings and taps into a running offset of less than one page height and
 * draws the content shifted by it. scrollBy is the only place the offset changes. It converts
 * whole pages of offset into page turns through the listener and clamps the offset to zero at the
 * first and last page. Drags call it directly. Taps, keys and flings start the scroller instead,
 * and scrollAnim feeds the scroller's progress to scrollBy as deltas, which needs lastScrollY
 * reset to 0 before every scroller start.
 */
package com.hy.shucn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Pages laid one under the other and scrolled by the finger. The current page is drawn shifted
 * up by the scrolled distance, the following page under it; when a whole page has scrolled out
 * the loader moves on to the next one (and back the same way).
 */
public class ScrollPageAnim extends PageAnim {

    private final int marginTop;
    private final int marginBottom;
    private final int contentHeight;
    private final int touchSlop;
    private VelocityTracker velocityTracker;
    private float offset;
    private int lastScrollY;
    private boolean isMove;
    private Boolean hasNextChecked;

    public ScrollPageAnim(int width, int height, int marginWidth, int marginTop, int marginBottom,
                          View view, PageAnimListener listener) {
        super(width, height, view, listener);
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;
        // One page step is the area between the margins. The floor of 1 keeps the turn loops in
        // scrollBy finite when the margins take the whole height.
        this.contentHeight = Math.max(1, height - marginTop - marginBottom);
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    public float getOffset() {
        return offset;
    }

    /**
     * With contentHeight 1000, an offset of 950 plus 120 gives 1070, and one next-page turn leaves
     * 70. On the last page the offset drops to 0 and the scroller stops instead.
     */
    private void scrollBy(float dy) {
        offset += dy;
        while (offset >= contentHeight) {
            if (listener.hasNextPage(0)) {
                listener.startTurn(Direction.NEXT);
                listener.onAnimEnd();
                // Cleared after each turn because whether a next page exists depends on which page
                // is current.
                hasNextChecked = null;
                offset -= contentHeight;
            } else {
                offset = 0;
                scroller.forceFinished(true);
            }
        }
        // The answer is cached for the current page, so a drag does not ask the listener on every
        // move.
        if (offset > 0 && hasNextChecked == null) {
            // Past the last page there is nothing to scroll to.
            hasNextChecked = listener.hasNextPage(0);
        }
        if (offset > 0 && !hasNextChecked) {
            offset = 0;
            scroller.forceFinished(true);
        }
        // A negative offset turns back one page per step, so -30 becomes 970 on the previous page.
        // On the first page it stays at 0.
        while (offset < 0) {
            if (listener.hasPrevPage()) {
                listener.startTurn(Direction.PREV);
                listener.onAnimEnd();
                hasNextChecked = null;
                offset += contentHeight;
            } else {
                offset = 0;
                scroller.forceFinished(true);
            }
        }
        view.invalidate();
    }

    /**
     * Scrolls one whole page, as a tap or a key does.
     */
    public void turnPage(Direction direction) {
        // Does nothing when no page lies in that direction, so no empty scroll starts.
        if (direction == Direction.NEXT ? !listener.hasNextPage(0) : !listener.hasPrevPage()) {
            return;
        }
        abortAnim();
        isRunning = true;
        lastScrollY = 0;
        // Scrolls one page height over 300 ms. scrollAnim turns this into scrollBy calls, and the
        // turn happens when the offset reaches contentHeight.
        scroller.startScroll(0, 0, 0, direction == Direction.NEXT ? contentHeight : -contentHeight, 300);
        view.invalidate();
    }

    @Override
    public void startAnim() {
        turnPage(direction);
    }

    @Override
    public void draw(Canvas canvas) {
        listener.drawContent(canvas);
        canvas.save();
        canvas.clipRect(0, marginTop, viewWidth, viewHeight - marginBottom);
        // The clip keeps the shifted content between the margins, and the y passed moves up as the
        // offset grows.
        listener.drawContentAt(canvas, marginTop - offset);
        canvas.restore();
    }

    @Override
    public void scrollAnim() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // Only the change since the last frame is passed, because scrollBy adds to the offset.
            scrollBy(y - lastScrollY);
            lastScrollY = y;
            if (scroller.isFinished()) {
                isRunning = false;
                listener.onAnimFinish();
            }
        } else if (isRunning) {
            isRunning = false;
            listener.onAnimFinish();
        }
    }

    @Override
    public void abortAnim() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        isRunning = false;
    }

    @Override
    public boolean handleTouchEvent(MotionEvent event) {
        float y = event.getY();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                abortAnim();
                setStartPoint(event.getX(), y);
                isMove = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isMove) {
                    // A move counts as a drag only once it leaves the touch slop around the down
                    // point. Until then the page stays still and the gesture can still be a tap.
                    isMove = Math.abs(startY - y) > touchSlop;
                    if (isMove) {
                        listener.onScrollStart();
                    }
                }
                if (isMove) {
                    // lastY - y is positive when the finger moves up, which scrolls toward the
                    // next page.
                    scrollBy(lastY - y);
                }
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isMove) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // A tap in the top half goes back a page and anywhere else goes forward. A
                        // cancel without a drag does nothing.
                        turnPage(y < viewHeight / 2f ? Direction.PREV : Direction.NEXT);
                    }
                } else {
                    velocityTracker.computeCurrentVelocity(1000);
                    int velocity = (int) velocityTracker.getYVelocity();
                    lastScrollY = 0;
                    isRunning = true;
                    // The velocity is negated because an upward finger, which has negative
                    // velocity, must scroll forward. The very wide bounds leave the fling
                    // unclamped, and scrollBy handles the edges.
                    scroller.fling(0, 0, 0, -velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    view.invalidate();
                }
                // Recycled on every up or cancel. The next event obtains a new tracker.
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    @Override
    public Bitmap getBitmap(int pageOnCur) {
        return null;
    }
}
