/*
 * Draws a 270-degree arc inside the padding, in the theme's colorCtlActivated colour. After start,
 * the arc turns a full circle every second: its start angle is animated from 0 to 360 and the view
 * is redrawn on each frame. stop cancels and drops the animator, which leaves the arc drawn at its
 * last angle. Detaching from the window calls stop.
 */
package com.wd.shucn.widget.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.wd.shucn.R;

/**
 * Spinning arc shown while something loads: start() turns it, stop() halts it.
 */
public class UILoadingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    private float startAngle;

    public UILoadingView(Context context) {
        this(context, null);
    }

    public UILoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UILoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 3 density-independent pixels, for example 6 pixels on a screen of density
        // 2.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorCtlActivated, value, true);
        paint.setColor(value.data);
    }

    public void start() {
        // A running animator is kept, so repeated start calls do not reset the angle. After stop
        // the field is null and a new animator starts again from 0.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            startAngle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        // onDraw does not look at the animator, so after stop the arc stays visible at the angle
        // it last had.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by the full stroke width on each side. Example: a 48 pixel square view
        // with no padding and a 6 pixel stroke gets an oval from 6 to 42.
        float inset = paint.getStrokeWidth();
        oval.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        // A sweep of 270 with useCenter false draws an open arc with a 90-degree gap. Angles run
        // clockwise from the 3 o'clock position, so startAngle 0 begins the arc there.
        canvas.drawArc(oval, startAngle, 270f, false, paint);
    }
}
