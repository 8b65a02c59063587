package com.hy.shucn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

/**
 * A page turning animation drawn into the page view. Pages are drawn by the loader into the
 * bitmaps that getBitmap hands out: -1 the previous page, 0 the current one, 1 the next.
 */
public abstract class PageAnim {

    public enum Direction {
        NONE, NEXT, PREV
    }

    public enum PageMode {
        SIMULATION, COVER, SLIDE, NONE, SCROLL
    }

    public interface PageAnimListener {
        boolean hasPrevPage();

        boolean hasNextPage(int stopX);

        void onAnimEnd();

        void onScrollStart();

        void onCenterClick();

        void onAnimFinish();

        void startTurn(Direction direction);

        void drawContentAt(Canvas canvas, float offset);

        void drawContent(Canvas canvas);
    }

    protected final View view;
    protected final PageAnimListener listener;
    protected final Scroller scroller;
    protected final int viewWidth;
    protected final int viewHeight;
    protected Direction direction = Direction.NONE;
    protected float startX;
    protected float startY;
    protected float touchX;
    protected float touchY;
    protected float lastX;
    protected float lastY;
    protected boolean isRunning;

    public PageAnim(int width, int height, View view, PageAnimListener listener) {
        this.viewWidth = width;
        this.viewHeight = height;
        this.view = view;
        this.listener = listener;
        this.scroller = new Scroller(view.getContext(), new LinearInterpolator());
    }

    public void setStartPoint(float x, float y) {
        startX = x;
        startY = y;
        lastX = x;
        lastY = y;
    }

    public void setTouchPoint(float x, float y) {
        lastX = touchX;
        lastY = touchY;
        touchX = x;
        touchY = y;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public Direction getDirection() {
        return direction;
    }

    public boolean isRunning() {
        return isRunning;
    }

    /**
     * Starts the animation of a turn already decided (direction set, pages checked).
     */
    public abstract void startAnim();

    public abstract void draw(Canvas canvas);

    /**
     * Advances a running animation; called from the view's computeScroll.
     */
    public abstract void scrollAnim();

    public abstract void abortAnim();

    public abstract boolean handleTouchEvent(MotionEvent event);

    public abstract Bitmap getBitmap(int pageOnCur);

    public void release() {
    }
}
