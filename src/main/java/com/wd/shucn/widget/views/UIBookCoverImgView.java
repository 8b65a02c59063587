/*
 * Shows a book cover image at a 5:7 width-to-height ratio with rounded corners. onMeasure derives
 * the height from the width, and onLayout stores the final size in width and height. onDraw then
 * clips the canvas to a rounded path built from those values before the image is drawn.
 */
package com.wd.shucn.widget.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 设置书籍封面
 * 图片比例为 5:7 (宽:高)
 */
public class UIBookCoverImgView extends AppCompatImageView {
    public float width, height;

    public UIBookCoverImgView(Context context) {
        super(context);
    }

    public UIBookCoverImgView(Context context, AttributeSet attrs) {
        super(context, attrs);


    }

    public UIBookCoverImgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        //画布裁剪,绘制周圆角图片
        if (width >= 10 && height > 10) {
            float corner = 10;
            Path path = new Path();
            path.moveTo(corner, 0);
            path.lineTo(width - corner, 0);
            path.quadTo(width, 0, width, corner);
            path.lineTo(width, height - corner);
            path.quadTo(width, height, width - corner, height);
            path.lineTo(corner, height);
            path.quadTo(0, height, 0, height - corner);
            path.lineTo(0, corner);
            path.quadTo(0, 0, corner, 0);
            canvas.clipPath(path);
        }

        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A width of 250px gives an exact height of 250 * 7 / 5 = 350px, whatever height the
        // parent offered.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec((int) (View.MeasureSpec.getSize(widthMeasureSpec) * 7 / 5f), View.MeasureSpec.EXACTLY));
    }

    public void setHeight(int height) {
        setMinimumWidth((int) (height * 5 / 7f));
    }
}
