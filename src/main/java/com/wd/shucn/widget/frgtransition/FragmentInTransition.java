/*
 * Scales and fades a view in as a transition. captureStartValues records the view's current scale
 * and captureEndValues records the configured factor under shared keys. createAnimator then reads
 * both, raises the start scale to at least 1, and plays scale from the factor up to that start
 * while alpha goes from 0.6 to 1. The factor must be set, through setScaleFactor or the XML
 * attribute, before values are captured. Only the Context constructor sets a
 * DecelerateInterpolator.
 */
package com.wd.shucn.widget.frgtransition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import com.wd.shucn.R;

/**
 * 缩放 `targetView` 的转场
 *
 */
public class FragmentInTransition extends Transition {

    public static final float DEFAULT_IN_FACTOR = 0.93f;

    /**
     * These key strings equal those in FragmentOutTransition, so both classes write to the same
     * entries of TransitionValues.
     */
    public static final String PROPNAME_SCALE_X = "transitions:scale_down:scale_x";
    public static final String PROPNAME_SCALE_Y = "transitions:scale_down:scale_y";
    public float targetInFactor = DEFAULT_IN_FACTOR;
    public Context context;

    public FragmentInTransition(Context context) {
        this.context = context;
        setInterpolator(new DecelerateInterpolator());
    }

    private void captureValues(TransitionValues transitionValues, float scaleX, float scaleY) {
        transitionValues.values.put(PROPNAME_SCALE_X, scaleX);
        transitionValues.values.put(PROPNAME_SCALE_Y, scaleY);
    }

    @Override
    public void captureEndValues(@NonNull TransitionValues transitionValues) {
        // The end value is the factor itself, not the view's real scale, so the animation starts
        // from the factor whatever the view currently shows.
        captureValues(transitionValues, targetInFactor, targetInFactor);
    }

    @Override
    public void captureStartValues(@NonNull TransitionValues transitionValues) {
        captureValues(transitionValues, transitionValues.view.getScaleX(), transitionValues.view.getScaleY());
    }

    @Override
    public Animator createAnimator(@NonNull ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // Returning null skips animating a view that is absent from either scene.
        if (startValues == null || endValues == null) {
            return null;
        }
        final View view = endValues.view;
        if (view == null) {
            return null;
        }

        // The casts unbox the Float values stored by captureValues.
        float startScaleX = (float) startValues.values.get(PROPNAME_SCALE_X);
        float startScaleY = (float) startValues.values.get(PROPNAME_SCALE_Y);

        // Because of this clamp, a view left shrunk at 0.93 still grows back to 1, while a scale
        // above 1, such as 1.2, is kept.
        startScaleX = (startScaleX < 1 ? 1 : startScaleX);
        startScaleY = (startScaleY < 1 ? 1 : startScaleY);

        float endScaleX = (float) endValues.values.get(PROPNAME_SCALE_X);
        float endScaleY = (float) endValues.values.get(PROPNAME_SCALE_Y);

        // The animation runs from the end value back to the start value. For example, with a start
        // of 1.0 and a factor of 0.93, the scale goes 0.93 → 1.0 while alpha rises 0.6 → 1.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, View.SCALE_X, endScaleX, startScaleX);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, View.SCALE_Y, endScaleY, startScaleY);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0.6f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY, animatorAlpha);

        return animatorSet;
    }

    public void setScaleFactor(float scale) {
        this.targetInFactor = scale;
    }

    public FragmentInTransition(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FragmentInTransition);
        try {
            // Index 0 is the first attribute of the styleable. When the XML does not set it, the
            // factor stays 0.93.
            this.targetInFactor = typedArray.getFloat(0, DEFAULT_IN_FACTOR);
        } finally {
            typedArray.recycle();
        }
    }
}
