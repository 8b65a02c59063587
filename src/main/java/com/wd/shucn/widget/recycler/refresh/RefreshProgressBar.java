/*
 * Draws a thin bar in which, while loading, a segment one third of the view's width sweeps from
 * beyond the left edge to beyond the right edge every 1.2 seconds and repeats until stopped.
 * setLoading starts or cancels a ValueAnimator whose updates store the fraction and request a
 * redraw, and onDraw reads that fraction. A non-null animator is the only loading state, shared by
 * isLoading and onDraw. Detaching from the window stops the animation.
 */
package com.wd.shucn.widget.recycler.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.wd.shucn.R;

/**
 * Thin bar over a list: while loading, a segment runs along it; otherwise it is empty.
 */
public class RefreshProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float fraction;

    public RefreshProgressBar(Context context) {
        this(context, null);
    }

    public RefreshProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue value = new TypedValue();
        // The colour is the theme attribute colorCtlActivated, resolved with references followed;
        // value.data is used directly as the colour, so the attribute has to resolve to a colour
        // value.
        context.getTheme().resolveAttribute(R.attr.colorCtlActivated, value, true);
        paint.setColor(value.data);
    }

    public void setLoading(boolean loading) {
        if (loading) {
            // A second setLoading(true) while an animator exists is ignored, so the sweep does not
            // restart from the left.
            if (animator != null) {
                return;
            }
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(1200L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(a -> {
                fraction = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else if (animator != null) {
            animator.cancel();
            // Clearing the field makes isLoading false and makes onDraw draw nothing, so the
            // invalidate that follows erases the last drawn segment.
            animator = null;
            invalidate();
        }
    }

    public boolean isLoading() {
        return animator != null;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops the infinite animator from going on invalidating a view that is no
        // longer attached.
        setLoading(false);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null) {
            return;
        }
        float segment = getWidth() / 3f;
        // Example: with width 300 the segment is 100. Fraction 0 gives left -100, fully off the
        // left edge; 0.5 gives 100; 1 gives 300, just past the right edge. The segment therefore
        // travels the width plus its own length.
        float left = (getWidth() + segment) * fraction - segment;
        canvas.drawRect(left, 0, left + segment, getHeight(), paint);
    }
}
