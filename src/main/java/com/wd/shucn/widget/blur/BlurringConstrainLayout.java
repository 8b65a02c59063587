/*
 * A ConstraintLayout that, when drawn, paints a blurred copy of another view (given by
 * setBlurredView), aligned to where that view sits on screen, and then an overlay color on top.
 * prepare sizes a pair of downsampled bitmaps taken from a shared pool, plus a scaled canvas.
 * onDraw renders the target into that canvas, blurs it with RenderScript or a CPU fallback, and
 * draws it scaled back up. The RenderScript context is destroyed on detach and recreated on
 * attach, after which the next prepare rebuilds its allocations.
 */
package com.wd.shucn.widget.blur;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

import com.hy.shucn.BitmapPool;
import com.hy.shucn.BitmapUtils;
import com.hy.shucn.ImageLoader;
import com.wd.shucn.R;

public class BlurringConstrainLayout extends ConstraintLayout {

    /**
     * Defaults to 3, the same as the attribute default, unless set; prepare and onDraw divide
     * and scale by it.
     */
    public int mDownSampleFactor = 3;
    /**
     * Filled over the whole canvas after the blurred image. init replaces it with the attribute
     * value or that attribute's default.
     */
    public int mOverlayColor = 0;

    public View mBlurredView = null;
    public float mBlurredViewWidth = 0.0f;
    public float mBlurredViewHeight = 0.0f;

    /**
     * Set by setDownSampleFactor so the next prepare rebuilds the bitmaps and canvas.
     */
    public boolean mDownSampleFactorChanged = false;
    public Bitmap mBitmapToBlur = null;
    public Bitmap mBlurredBitmap = null;
    public Canvas mBlurringCanvas = null;
    public RenderScript mRenderScript = null;
    public ScriptIntrinsicBlur mBlurScript = null;
    public Allocation mBlurInput = null;
    public Allocation mBlurOutput = null;
    public RectF mRect = new RectF();
    /**
     * These screen-position buffers are reused on every frame to avoid allocating.
     */
    public int[] mBlurViewLoc = {0, 0};
    public int[] mLoc = {0, 0};
    public BitmapPool bitmapPool;
    /**
     * When false, blur uses BitmapUtils.fastBlur instead of the RenderScript script and
     * allocations.
     */
    public boolean initRenderScriptSuccess = false;
    /**
     * Kept so the radius can be applied again to a script recreated in onAttachedToWindow.
     */
    private int mBlurRadius = 0;

    private void init(Context ctx, AttributeSet attrs) {
        bitmapPool = ImageLoader.getInstance(ctx).getBitmapPool();
        initializeRenderScript(ctx);
        if (attrs != null) {
            // Values are read by index 0, 1 and 2, with defaults of radius 20 and factor 3 when an
            // attribute is absent.
            TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.BlurringConstrainLayout);
            setBlurRadius(a.getInt(0, 20));
            setDownSampleFactor(a.getInt(1, 3));
            setOverlayColor(a.getColor(2, 0x42CCCCCC));
            a.recycle();
        }
    }

    private void initializeRenderScript(Context ctx) {
        try {
            mRenderScript = RenderScript.create(ctx);
            // The U8_4 element matches the ARGB_8888 bitmaps that prepare takes from the pool.
            mBlurScript = ScriptIntrinsicBlur.create(mRenderScript, Element.U8_4(mRenderScript));
            initRenderScriptSuccess = true;
        } catch (Exception e) {
            initRenderScriptSuccess = false;
        }
    }

    public void blur() {
        if (initRenderScriptSuccess) {
            // RenderScript 在 onDetachedFromWindow 中销毁，在 onAttachedToWindow 中重建
            mBlurInput.copyFrom(mBitmapToBlur);
            mBlurScript.setInput(mBlurInput);
            mBlurScript.forEach(mBlurOutput);
            // The result lands in mBlurredBitmap, which onDraw then draws.
            mBlurOutput.copyTo(mBlurredBitmap);
        } else {
            //进行高斯模糊
            mBlurredBitmap = BitmapUtils.
                    fastBlur(mBitmapToBlur, 20, false);
        }
    }

    public BlurringConstrainLayout(Context context) {
        this(context, null);
    }

    public BlurringConstrainLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurringConstrainLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRenderScript == null) {
            initializeRenderScript(getContext());
            // A new script starts without the stored radius, so it is set again here.
            if (mBlurRadius > 0) {
                setBlurRadius(mBlurRadius);
            }
            // Makes the next prepare() rebuild the allocations on the new context.
            mBlurringCanvas = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (initRenderScriptSuccess && mRenderScript != null) {
            // Destroying the context invalidates the script and allocations made from it;
            // onAttachedToWindow rebuilds them.
            mRenderScript.destroy();
            mRenderScript = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBlurredView == null) {
            return;
        }
        mRect.set(0, 0, getWidth(), getHeight());
        if (prepare()) {
            // Clears the previous frame. A solid color background is used as the fill; anything
            // else is cleared to transparent.
            if (mBlurredView.getBackground() != null && mBlurredView.getBackground() instanceof ColorDrawable) {
                if(mBitmapToBlur!=null) {
                    mBitmapToBlur.eraseColor(((ColorDrawable) mBlurredView.getBackground()).getColor());
                }
            } else {
                if(mBitmapToBlur!=null) {
                    mBitmapToBlur.eraseColor(Color.TRANSPARENT);
                }
            }
            if (mBlurredView != null) {
                mBlurredView.draw(mBlurringCanvas);
            }
            blur();
            canvas.save();
            if (mBlurredView != null) {
                mBlurredView.getLocationOnScreen(mBlurViewLoc);
            }
            getLocationOnScreen(mLoc);
            // Shifts by the difference in screen positions. For example, with the target at y 0
            // and this view at y 1500, the image is drawn 1500 px higher so it lines up with the
            // target.
            canvas.translate(mBlurViewLoc[0] - mLoc[0], mBlurViewLoc[1] - mLoc[1]);
            // Undoes the downsampling: with factor 3, a bitmap one third the size is drawn three
            // times larger.
            canvas.scale(mDownSampleFactor, mDownSampleFactor);
            if(mBlurredBitmap!=null) {
                canvas.drawBitmap(mBlurredBitmap, 0, 0, null);
            }
            canvas.restore();
        }
        canvas.drawColor(mOverlayColor);
    }

    public boolean prepare() {
        final float width = mBlurredView.getWidth();
        final float height = mBlurredView.getHeight();

        // The work below runs only on the first frame, after a factor change, after an attach that
        // nulled the canvas, or when the target's size changes.
        if (mBlurringCanvas == null || mDownSampleFactorChanged
                || mBlurredViewWidth != width || mBlurredViewHeight != height) {

            mDownSampleFactorChanged = false;
            mBlurredViewWidth = width;
            mBlurredViewHeight = height;

            float scaledWidth = width / mDownSampleFactor;
            float scaledHeight = height / mDownSampleFactor;

            // Rounds up to the next multiple of 4, always strictly above the input. For example,
            // 1080/3 = 360 becomes 364, 1000/3 ≈ 333.3 becomes 336, and a width of 0 still gives
            // 4.
            scaledWidth = scaledWidth - scaledWidth % 4 + 4;
            scaledHeight = scaledHeight - scaledHeight % 4 + 4;

            // Comparing the int sizes with these floats is exact, because both values are whole
            // multiples of 4.
            if (mBlurredBitmap == null
                    || mBlurredBitmap.getWidth() != scaledWidth
                    || mBlurredBitmap.getHeight() != scaledHeight) {
                // 创建高斯模糊位图
                if (mBitmapToBlur != null) {
                    // Old bitmaps are returned to the pool before new ones are taken, so the pool
                    // can hand them back.
                    bitmapPool.put(mBitmapToBlur);
                }
                mBitmapToBlur = bitmapPool
                        .get((int) scaledWidth, (int) scaledHeight, Bitmap.Config.ARGB_8888);
                if (mBlurredBitmap != null) {
                    bitmapPool.put(mBlurredBitmap);
                }
                mBlurredBitmap = bitmapPool
                        .get((int) scaledWidth, (int) scaledHeight, Bitmap.Config.ARGB_8888);
            }
            if(mBitmapToBlur!=null) {
                // 创建高斯模糊画布
                mBlurringCanvas = new Canvas(mBitmapToBlur);
                // Scaling by 1/factor lets the target draw at its full size into the smaller
                // bitmap.
                mBlurringCanvas.scale(1.0f / mDownSampleFactor, 1.0f / mDownSampleFactor);
                if (initRenderScriptSuccess) {
                    // 创建高斯模糊的输入图片
                    mBlurInput = Allocation.createFromBitmap(
                            mRenderScript, mBitmapToBlur,
                            Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
                    // 创建高斯模糊的输出图片
                    mBlurOutput = Allocation.createTyped(mRenderScript, mBlurInput.getType());
                }
            }
        }
        // Always true, so onDraw always takes the drawing branch.
        return true;
    }

    public void setBlurRadius(int radius) {
        mBlurRadius = radius;
        // Without a script, the radius is only stored, for reuse in onAttachedToWindow.
        if (initRenderScriptSuccess && mBlurScript != null) {
            mBlurScript.setRadius(radius);
        }
    }

    public void setOverlayColor(int color) {
        mOverlayColor = color;
    }

    public void setDownSampleFactor(int factor) {
        // A zero or negative factor leaves the current value unchanged and only prints a stack
        // trace.
        if (factor > 0) {
            // Setting the same factor again does not trigger a rebuild.
            if (mDownSampleFactor != factor) {
                mDownSampleFactor = factor;
                mDownSampleFactorChanged = true;
            }
        } else {
            try {
                throw new Exception("DownSample factor must be greater than 0.");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setBlurredView(View blurredView) {
        // Nothing is invalidated here; the new view is used from the next draw.
        mBlurredView = blurredView;
    }
}
