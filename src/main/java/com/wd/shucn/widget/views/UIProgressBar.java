/*
 * Draws a circular progress ring: a full circle in the background colour, with an arc in the
 * progress colour stroked on top. The ring is the largest circle that fits the view with its
 * stroke kept inside the bounds. Colours, progress, maximum and stroke width come from styled
 * attributes, with theme colours and 4dp as defaults, and each setter requests a redraw. onDraw
 * recomputes the arc bounds from the current size on every pass, so only the stroke width also has
 * to be pushed into the shared paint.
 */
package com.wd.shucn.widget.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.Nullable;

import com.hy.shucn.DensityUtils;
import com.hy.shucn.ThemeUtils;
import com.wd.shucn.R;

public class UIProgressBar extends View {
    @ColorInt
    public int bgColor;
    @ColorInt
    public int progressColor;
    public int progress;
    /**
     * The filled fraction of the ring is progress divided by this value; the attribute default is
     * 100.
     */
    public int maxProgress;
    @Dimension
    public int strokeWidth;

    public Paint paint;
    public RectF rect;

    public UIProgressBar(Context context) {
        this(context, null);
    }

    public UIProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Values are read by their index within R.styleable.UIProgressBar: 0 background, 1
        // maximum, 2 progress, 3 progress colour, 4 stroke width.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UIProgressBar);
        bgColor = ta.getColor(0, ThemeUtils.resolveColorAttr(context, R.attr.colorCardBg));
        progressColor = ta.getColor(3, ThemeUtils.resolveColorAttr(context, R.attr.colorWidgetHighlight));
        progress = ta.getInt(2, 0);
        maxProgress = ta.getColor(1, 100);
        strokeWidth = ta.getDimensionPixelSize(4, DensityUtils.dp2px(4.0F));
        ta.recycle();
        init();
    }

    private void init() {
        // One stroke paint is shared by both passes in onDraw; only its colour changes between
        // them.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        rect = new RectF();
        // Once laid out, fit the arc bounds into the centred square inside the stroke
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once; onDraw keeps the arc bounds current after the first layout.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Half the stroke is subtracted because the stroke is centred on the path; a
                // 100x80 view with an 8px stroke gives radius 36 and bounds from 14,4 to 86,76.
                float radius = Math.min(getWidth(), getHeight()) / 2.0f - strokeWidth / 2.0f;
                rect.set(getWidth() / 2.0f - radius, getHeight() / 2.0f - radius, getWidth() / 2.0f + radius, getHeight() / 2.0f + radius);
                invalidate();
            }
        });
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        paint.setColor(bgColor);
        float radius = Math.min(getWidth(), getHeight()) / 2.0f - strokeWidth / 2.0f;
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, radius, paint);
        rect.set(getWidth() / 2.0f - radius, getHeight() / 2.0f - radius, getWidth() / 2.0f + radius, getHeight() / 2.0f + radius);
        canvas.restore();

        canvas.save();
        paint.setColor(progressColor);
        // Progress 33 of 100 gives 0.33 * 360 = 118.8, truncated to 118 degrees; the arc starts at
        // angle 0, the 3 o'clock position, and runs clockwise.
        int sweep = (int) (((float) progress / (float) maxProgress) * 360);
        canvas.drawArc(rect, 0f, sweep, false, paint);
        canvas.restore();

    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    /**
     * The paint holds its own stroke width, so it is updated here; the radius follows on the next
     * onDraw.
     */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        paint.setStrokeWidth(strokeWidth);
        invalidate();
    }
}
