/*
 * Draws a row of page dots with a pill-shaped indicator that follows a ViewPager.
 * setUpWithViewPager registers a listener that writes the current page and scroll fraction under
 * the write lock, then invalidates. draw reads those values under the read lock to place the
 * indicator. setItemCount sets the dot count and resizes the view's layout params to fit.
 */
package com.wd.shucn.widget.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.hy.shucn.ColorUtils;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.InfinitePagerAdapter;
import com.hy.shucn.ThemeUtils;
import com.wd.shucn.R;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class UIPagerStrip extends View {
    public Paint         paint;
    public int           itemCount;
    public int           strokeClr;
    public int           itemSpacing;
    public int           outSize;
    public int           strokeWidth;
    public boolean       isStroke;
    public int           solidClr;
    public float         positionOffset;
    public RectF         indicatorRect;

    public int prePosition;
    public ReentrantReadWriteLock positionOffsetLock = new ReentrantReadWriteLock();

    public UIPagerStrip(Context context) {
        super(context);
        init(null);
    }

    public UIPagerStrip(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public UIPagerStrip(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        solidClr = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorCtlActivated);
        // Theme defaults are set first, so each XML attribute read below falls back to them.
        // Without attributes, itemCount stays 0 and nothing is drawn until setItemCount.
        strokeClr = ColorUtils.withAlpha(ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetSecond), 0.45f);

        strokeWidth = DensityUtils.dpToPx(0.6f);
        itemSpacing = DensityUtils.dpToPx(4);
        outSize = DensityUtils.dpToPx(4);
        indicatorRect = new RectF();

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.UIPagerStrip);
            itemCount = ta.getInt(1, 0);

            strokeClr = ta.getColor(5, strokeClr);
            solidClr = ta.getColor(4, solidClr);

            strokeWidth = ta.getDimensionPixelSize(6, strokeWidth);
            itemSpacing = ta.getDimensionPixelSize(2, itemSpacing);
            outSize = ta.getDimensionPixelSize(3, outSize);
            isStroke = ta.getBoolean(0, false);
            ta.recycle();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if (itemCount < 1) {
            return;
        }

        // Outlined dots use solidClr as their stroke, and filled dots use strokeClr as their fill.
        // The indicator pass below always switches to a solidClr fill.
        if (isStroke) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(solidClr);
        } else {
            paint.setColor(strokeClr);
        }

        /**
         * draw default item
         */
        float radius = outSize / 2f;
        // Outlined dots shrink by strokeWidth, so the centered stroke stays inside the outSize
        // circle.
        float realRadius = radius - strokeWidth;
        for (int i = 0; i < itemCount; i++) {
            // With 12px dots and 12px spacing, the first three centers fall at 12, 36 and 60.
            float startX = radius + i * outSize + (i + 0.5f) * itemSpacing;
            canvas.drawCircle(startX - positionOffset, radius, isStroke ? realRadius : radius, paint);
        }

        try {
            /**
             * draw current indicator
             */
            positionOffsetLock.readLock().lock();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(solidClr);

            // The indicator center moves one dot pitch per page plus the scroll fraction of a
            // pitch. Page 1 at offset 0.5, with 12px dots and spacing, gives 6 + 24 + 12 = 42, so
            // the rect runs from 36 to 54.
            float centerX = radius + prePosition * outSize + prePosition * itemSpacing + positionOffset * (outSize + itemSpacing);
            indicatorRect.set(centerX - radius, 0, centerX + radius + itemSpacing / 2f, radius * 2);
            canvas.drawRoundRect(indicatorRect, radius, radius, paint);
        } finally {
            positionOffsetLock.readLock().unlock();
        }
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;

        /**
         * calculate view width and height
         */
        ViewGroup.LayoutParams lp = getLayoutParams();
        // The view must already have layout params from inflation or addView. Three 12px dots with
        // 12px spacing give a width of 36 + 30 = 66.
        lp.height = outSize;
        lp.width = (int) (outSize * itemCount + (itemCount - 0.5f) * itemSpacing);
        setLayoutParams(lp);
        invalidate();
    }

    public void setUpWithViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                try {
                    positionOffsetLock.writeLock().lock();
                    // With an InfinitePagerAdapter, the reported position is lowered by one before
                    // it is stored as prePosition.
                    if (viewPager.getAdapter() instanceof InfinitePagerAdapter) {
                        prePosition = position - 1;
                    } else {
                        prePosition = position;
                    }
                    UIPagerStrip.this.positionOffset = positionOffset;
                    invalidate();
                } finally {
                    positionOffsetLock.writeLock().unlock();
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
