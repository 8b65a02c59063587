/*
 * Draws a loading spinner made of two concentric arcs in a square area. An intro animation sweeps
 * the outer arc's start angle through one turn while the inner arc moves the opposite way. When it
 * ends, a second animator rotates the whole view forever. Both animators are paused when the view
 * leaves a window and resumed when it returns; setFinish cancels and drops them.
 */
package com.wd.shucn.widget.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.wd.shucn.R;

public class UIDlgLoadingView extends View {

    public Paint paint;
    public Path path;
    public RectF arcRectF;
    /**
     * These start as the fallback size and are replaced by the square side after each measure, so
     * a later AT_MOST or UNSPECIFIED pass falls back to the previous result.
     */
    public int defaultWidth = 200;
    public int defaultHeight = 300;
    public int animateTime;
    public int insideArcColor;
    public int outsideArcColor;
    public float insideArcAngle;
    public float outsideArcAngle;
    public float outsideArcWidth;
    public float insideArcWidth;
    public float defaultStartAngle;
    public float startAngle;

    public ValueAnimator paintAnimator;
    public ValueAnimator rotateAnimator;

    public UIDlgLoadingView(Context context) {
        this(context, null);
    }

    public UIDlgLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        startAngle = defaultStartAngle;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.UIDlgLoadingView);
        // Attributes are read by styleable index, with these defaults: 1500 ms per cycle, black
        // arcs, 300 and 60 degree sweeps, a 105 degree start, and 11px and 8px stroke widths.
        animateTime      = array.getInteger(4, 1500);
        outsideArcColor  = array.getColor(6, Color.BLACK);
        insideArcColor   = array.getColor(3, Color.BLACK);
        outsideArcAngle  = array.getFloat(5, 300);
        insideArcAngle   = array.getFloat(2, 60);
        defaultStartAngle = array.getFloat(7, 105);
        outsideArcWidth  = array.getDimensionPixelOffset(1, 11);
        insideArcWidth   = array.getDimensionPixelOffset(0, 8);

        array.recycle();
        init();
    }

    /**
     * Resolves one dimension from a measure spec: EXACTLY uses the spec size, AT_MOST caps the
     * fallback at it, UNSPECIFIED keeps the fallback, and any other mode yields 0.
     */
    private int dealReadSize(int measureSpec, int size) {
        int mode = MeasureSpec.getMode(measureSpec);
        int value = MeasureSpec.getSize(measureSpec);

        switch (mode) {
            case MeasureSpec.EXACTLY:
                size = value;
                break;
            case MeasureSpec.AT_MOST:
                size = Math.min(size, value);
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
            default:
                size = 0;
        }

        return size;
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        path = new Path();
        arcRectF = new RectF();

        if (paintAnimator != null) {
            paintAnimator.cancel();
            paintAnimator = null;
        }

        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }

        // Runs once: the value falls from 360 to 0, so startAngle moves from defaultStartAngle +
        // 360 down to defaultStartAngle, turning both arcs through one full turn.
        paintAnimator = ValueAnimator.ofFloat(360, 0);
        paintAnimator.setDuration(animateTime);
        paintAnimator.addUpdateListener(animation -> {
            float rotateVal = (Float) animation.getAnimatedValue();
            startAngle = defaultStartAngle + rotateVal;
            invalidate();
        });
        paintAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                rotateAnimator.start();
            }
        });
        paintAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                rotateAnimator.start();
            }
        });
        paintAnimator.start();

        rotateAnimator = ValueAnimator.ofFloat(0, 360);
        rotateAnimator.setDuration(animateTime);
        // The view rotation restarts from 0 each cycle, and 360 equals 0, so the spin shows no
        // jump between cycles.
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.addUpdateListener(animation -> {
            setRotation((Float) animation.getAnimatedValue());
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStrokeWidth(outsideArcWidth);
        paint.setColor(outsideArcColor);
        // The outer arc is inset 10px from each edge; in a 250px square it spans 10 to 240.
        arcRectF.set(10, 10, defaultWidth - 10, defaultHeight - 10);
        // only the current frame's arc is drawn
        path.reset();
        path.addArc(arcRectF, startAngle, outsideArcAngle);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(insideArcWidth);
        paint.setColor(insideArcColor);
        // The inner arc is inset 30px plus the outer stroke width, so with the 11px default a
        // 250px square gives 41 to 209. It starts at the mirrored angle and sweeps a negative
        // angle, so it runs against the outer arc.
        arcRectF.set(30 + outsideArcWidth, 30 + outsideArcWidth, defaultWidth - 30 - outsideArcWidth, defaultHeight - 30 - outsideArcWidth);
        canvas.drawArc(arcRectF, 360 - startAngle, -insideArcAngle, false, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        defaultWidth = dealReadSize(widthMeasureSpec, defaultWidth);
        defaultHeight = dealReadSize(heightMeasureSpec, defaultHeight);
        // Both sides take the smaller value so the arcs stay circular: EXACTLY 400 wide and
        // AT_MOST 250 tall with the 300 fallback give 400 and 250, then a 250px square.
        if (defaultHeight > defaultWidth) {
            defaultHeight = defaultWidth;
        } else {
            defaultWidth = defaultHeight;
        }
        setMeasuredDimension(defaultWidth, defaultHeight);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // These null checks matter after setFinish, which clears both fields.
        if (paintAnimator != null) {
            paintAnimator.resume();
        }
        if (rotateAnimator != null) {
            rotateAnimator.resume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (paintAnimator != null) {
            paintAnimator.pause();
        }
        if (rotateAnimator != null) {
            rotateAnimator.pause();
        }
        super.onDetachedFromWindow();
    }

    public void setFinish() {
        // Cancelling a running paintAnimator fires its end listeners, which start rotateAnimator,
        // so rotateAnimator has to be cancelled after it or the spin keeps running.
        if (paintAnimator != null) {
            paintAnimator.cancel();
            paintAnimator = null;
        }

        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }
}
