/*
 * Draws one or two filled wave bands, a back wave and a front wave chosen by the type attribute,
 * in colours and start offsets read from attributes. onLayout derives the wave sizes and start
 * offsets from the measured size, creates the paint and paths in init and requests a redraw.
 * onDraw uses those objects, so it relies on a layout pass having run first. Each wave is a chain
 * of quadratic curves along the vertical centre, alternating up and down, closed along the bottom
 * edge.
 */
package com.wd.shucn.widget.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.wd.shucn.R;

public class UIWaveView extends View {

    /**
     * Values of the type attribute: 0 back wave only, 1 front only, 2 both.
     */
    private static final int BACK = 0;// 显示后波纹
    private static final int FRONT = 1;// 显示前波纹
    private static final int BOTH = 2;// 显示前后波纹


    public Paint paint;
    public Path bg_path;
    public Path fg_path;

    public int bg_clr = 0xFFF5F7F8;//背景色
    public int fg_clr = 0xFFFFFFFF;

    /**
     * Start offsets as multiples of wave_width; negative values start a wave left of the view, and
     * the different defaults put the two waves out of step.
     */
    public float bg_start_rate = -0.3f;
    public float fg_start_rate = -1.2f;
    public float wave_c = 5f;//波浪个数
    public int type = BOTH;

    public int bg_start;
    public int fg_start;
    public int width;// 宽度
    public int height;// 高度
    public int wave_height;// 半波高度
    public int wave_width;// 半波宽度

    public UIWaveView(Context context) {
        this(context, null);
    }

    public UIWaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indices within R.styleable.UIWaveView: 0 back colour, 1 back start rate, 2 front colour,
        // 3 front start rate, 4 type, 5 wave count.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.UIWaveView);
        bg_clr = ta.getColor(0, bg_clr);
        fg_clr = ta.getColor(2, fg_clr);
        bg_start_rate = ta.getFloat(1, bg_start_rate);
        fg_start_rate = ta.getFloat(3, fg_start_rate);
        wave_c = ta.getFloat(5, wave_c);
        type = ta.getInt(4, type);
        ta.recycle();
    }

    // 初始化
    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        if (type == BACK || type == BOTH)
            bg_path = new Path();// 路径

        if (type == FRONT || type == BOTH)
            fg_path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (type == BACK || type == BOTH) {
            // 画后波纹
            paint.setColor(bg_clr);// 画笔设置颜色
            // For a 500px-wide view with the defaults, wave_width is 100 and bg_start is -30; the
            // first curve runs to x 170 with its control at x 70, the second to 370 with control
            // at 270, and the third to 570, which passes the width and ends the loop.
            bg_path.moveTo(bg_start, height / 2.0f);// 画笔移动到左坐标（负值）
            // 画波浪
            int endX = width;
            for (int i = 0; i < Integer.MAX_VALUE; i++) {
                endX = bg_start + ((2 * i) + 2) * wave_width;
                bg_path.quadTo(bg_start + ((2 * i) + 1) * wave_width,
                        ((i % 2 == 0) ? (height / 2.0f - wave_height) : (height / 2.0f + wave_height)),
                        endX, height / 2.0f);
                if (endX >= width) {
                    break;
                }
            }
            // Drops to the bottom at the last end point and returns along the bottom to the start,
            // so the fill covers everything below the wave line.
            bg_path.lineTo(endX, height);
            bg_path.lineTo(bg_start, height);
            bg_path.close();// 闭合路径
            canvas.drawPath(bg_path, paint);// 画波浪
        }
        if (type == FRONT || type == BOTH) {
            // 画前波浪
            paint.setColor(fg_clr);
            fg_path.moveTo(fg_start, height / 2.0f);
            int endX = width;
            for (int i = 0; i < Integer.MAX_VALUE; i++) {
                endX = fg_start + ((2 * i) + 2) * wave_width;
                fg_path.quadTo(fg_start + ((2 * i) + 1) * wave_width,
                        ((i % 2 == 0) ? (height / 2.0f - wave_height) : (height / 2.0f + wave_height)),
                        endX, height / 2.0f);
                if (endX >= width) {
                    break;
                }
            }
            fg_path.lineTo(endX, height);
            fg_path.lineTo(fg_start, height);
            fg_path.close();// 闭合路径
            canvas.drawPath(fg_path, paint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // The view width divided by the wave count, truncated: 500 / 5 gives 100.
        wave_width = (int) (this.width / wave_c);
        wave_height = this.height / 2;

        if (type == BACK || type == BOTH) {// 后波浪的起始坐标
            bg_start = (int) (wave_width * bg_start_rate);
        }
        if (type == FRONT || type == BOTH) {// 前波浪的起始坐标
            fg_start = (int) (wave_width * fg_start_rate);
        }

        // The paint and paths are created here, after the sizes are known, and only for the waves
        // the type selects.
        init();
        this.postInvalidate();
    }

    public void setBg_clr(int bg_clr) {
        this.bg_clr = bg_clr;
        invalidate();
    }

    public void setFg_clr(int fg_clr) {
        this.fg_clr = fg_clr;
        invalidate();
    }
}
