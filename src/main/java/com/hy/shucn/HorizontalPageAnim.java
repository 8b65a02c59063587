/*
 * Turns touch events into horizontal page turns. ACTION_DOWN aborts any running turn and resets
 * the flags. The first move past the touch slop fixes the direction, after asking the listener
 * whether that page exists, and later moves only update the cancel flag. ACTION_UP starts the
 * scroller from the finger, or from the view's edge for a tap. scrollAnim runs once per frame and
 * moves touchX along the scroller until it reaches the final X, where finishAnim tells the
 * listener onAnimEnd and then onAnimFinish.
 */
package com.hy.shucn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Base of the left/right turning animations. It holds the three page bitmaps, follows the
 * finger, decides the direction and whether the turn is cancelled, and runs the scroller to the
 * end; subclasses only draw a frame and say how far the scroller must run.
 */
public abstract class HorizontalPageAnim extends PageAnim {

    /**
     * getBitmap hands out these bitmaps: a negative argument gives the previous page, a positive
     * one the next and zero the current; release recycles all three.
     */
    protected Bitmap prevBitmap;
    protected Bitmap curBitmap;
    protected Bitmap nextBitmap;
    /**
     * Set while the finger moves back against the turn; startAnim then skips startTurn and
     * scrollDistance sends the page back to its start.
     */
    protected boolean isCancel;
    /**
     * The direction chosen for this gesture has no page: the rest of the gesture is swallowed and
     * nothing moves.
     */
    protected boolean noNext;
    private boolean isMove;
    /**
     * The platform's distance the finger must travel before a touch counts as a drag rather than a
     * tap.
     */
    private final int touchSlop;

    public HorizontalPageAnim(int width, int height, View view, PageAnimListener listener) {
        super(width, height, view, listener);
        prevBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        curBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        nextBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    public void setNoNext(boolean noNext) {
        this.noNext = noNext;
    }

    public void setCancel(boolean cancel) {
        this.isCancel = cancel;
    }

    @Override
    public Bitmap getBitmap(int pageOnCur) {
        if (pageOnCur < 0) {
            return prevBitmap;
        } else if (pageOnCur > 0) {
            return nextBitmap;
        }
        return curBitmap;
    }

    /**
     * A tap outside the centre turns by the click mode: 0 left side back, 1 left side forward,
     * 2 always forward.
     */
    private Direction tapDirection(float x) {
        int clickMode = ReadBookControl.getInstance().getClickMode();
        if (clickMode == 2) {
            return Direction.NEXT;
        }
        boolean leftSide = x < viewWidth / 2f;
        if (clickMode == 1) {
            return leftSide ? Direction.NEXT : Direction.PREV;
        }
        return leftSide ? Direction.PREV : Direction.NEXT;
    }

    private boolean checkPage(Direction dir) {
        setDirection(dir);
        if (dir == Direction.NEXT) {
            return listener.hasNextPage(1);
        }
        return listener.hasPrevPage();
    }

    @Override
    public boolean handleTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                abortAnim();
                setStartPoint(x, y);
                setTouchPoint(x, y);
                isMove = false;
                noNext = false;
                isCancel = false;
                direction = Direction.NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isMove) {
                    // Once the finger has passed the slop on either axis, the touch stays a drag
                    // until the next ACTION_DOWN.
                    isMove = Math.abs(startX - x) > touchSlop || Math.abs(startY - y) > touchSlop;
                }
                if (isMove) {
                    if (direction == Direction.NONE) {
                        // A drag to the right asks for the previous page and a drag to the left
                        // for the next; onScrollStart is sent only when that page exists.
                        if (x - startX > 0) {
                            noNext = !checkPage(Direction.PREV);
                        } else {
                            noNext = !checkPage(Direction.NEXT);
                        }
                        if (!noNext) {
                            listener.onScrollStart();
                        }
                    } else {
                        // A finger moving back against the turn cancels it.
                        isCancel = direction == Direction.NEXT ? x > lastX : x < lastX;
                    }
                    if (noNext) {
                        return true;
                    }
                    isRunning = true;
                    setTouchPoint(x, y);
                    view.invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isMove) {
                    // A cancelled touch that never moved does nothing, while a drag that gets
                    // cancelled falls through and finishes or cancels the turn just as a lift
                    // would.
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        return true;
                    }
                    noNext = !checkPage(tapDirection(x));
                    if (noNext) {
                        return true;
                    }
                    // A tap starts from the edge on the turn's side, so the scroll covers a full
                    // width: for NEXT, start and touch are both at viewWidth and the distance is
                    // -viewWidth.
                    float edge = direction == Direction.NEXT ? viewWidth : 0;
                    setStartPoint(edge, y);
                    setTouchPoint(edge, y);
                }
                if (!noNext) {
                    startAnim();
                }
                break;
        }
        return true;
    }

    @Override
    public void startAnim() {
        if (noNext) {
            return;
        }
        if (!isCancel) {
            listener.startTurn(direction);
        }
        isRunning = true;
        int dx = scrollDistance();
        // Duration scales with distance, 400 ms per full width: dx -540 at viewWidth 1080 gives
        // 200 ms; both Math.max guards keep a zero width or a zero distance from dividing by zero
        // or giving a zero duration.
        scroller.startScroll((int) touchX, 0, dx, 0, Math.max(1, 400 * Math.abs(dx) / Math.max(1, viewWidth)));
        view.invalidate();
    }

    /**
     * How far touchX must move to finish (or cancel) the turn from where the finger left it: the
     * page offset runs from 0 to -width for the next page and from 0 to width for the previous.
     */
    protected int scrollDistance() {
        if (isCancel) {
            // Example: NEXT with startX 900, touchX 600 and width 1080 gives dx = 900 - 1080 - 600
            // = -780, which ends touchX at -180, an offset of -1080; a cancel gives dx 300
            // instead, back to offset 0.
            return (int) (startX - touchX);
        }
        if (direction == Direction.NEXT) {
            return (int) (startX - viewWidth - touchX);
        }
        return (int) (startX + viewWidth - touchX);
    }

    /**
     * The page offset of the current frame, within the range of the direction.
     */
    protected float offset() {
        // Clamped so a finger that overshoots cannot pull the page past the range: on NEXT, an
        // offset of +50 draws as 0 and one of -1200 at width 1080 draws as -1080.
        float offset = touchX - startX;
        if (direction == Direction.NEXT) {
            return Math.max(-viewWidth, Math.min(0, offset));
        }
        return Math.max(0, Math.min(viewWidth, offset));
    }

    @Override
    public void scrollAnim() {
        if (scroller.computeScrollOffset()) {
            setTouchPoint(scroller.getCurrX(), touchY);
            // The turn finishes on the frame that reaches the final X, not one frame later.
            if (scroller.getFinalX() == scroller.getCurrX()) {
                finishAnim();
            }
            view.invalidate();
        } else if (isRunning && scroller.isFinished() && touchX == scroller.getFinalX()) {
            finishAnim();
        }
    }

    protected void finishAnim() {
        // The guard lets abortAnim, which runs on every ACTION_DOWN, and scrollAnim call this
        // freely while the listener hears of each turn's end only once.
        if (!isRunning) {
            return;
        }
        isRunning = false;
        direction = Direction.NONE;
        listener.onAnimEnd();
        listener.onAnimFinish();
        view.invalidate();
    }

    @Override
    public void abortAnim() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            // Jumps touchX to where the interrupted scroll would have ended before the turn is
            // finished.
            setTouchPoint(scroller.getFinalX(), touchY);
        }
        finishAnim();
    }

    @Override
    public void draw(Canvas canvas) {
        // Subclasses draw a frame only while a turn runs and its page exists; otherwise the
        // current page is drawn as it stands.
        if (isRunning && !noNext) {
            drawMove(canvas);
        } else {
            canvas.drawBitmap(curBitmap, 0, 0, null);
        }
    }

    protected abstract void drawMove(Canvas canvas);

    @Override
    public void release() {
        prevBitmap.recycle();
        curBitmap.recycle();
        nextBitmap.recycle();
    }
}
