/*
 * Scales and fades a view as a transition, using the same steps as FragmentInTransition but its
 * own factor field and styleable. Start values hold the view's current scale and end values hold
 * targetOutFactor. createAnimator lifts the start scale to at least 1 and animates scale from the
 * factor to that start while alpha goes from 0.6 to 1. Set the factor before capture. Only the
 * Context constructor installs a DecelerateInterpolator.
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
public class FragmentOutTransition extends Transition {

    public static final float DEFAULT_OUT_FACTOR = 0.93f;

    /**
     * These are the same key strings as in FragmentInTransition, so the two classes share
     * TransitionValues entries.
     */
    public static final String PROPNAME_SCALE_X = "transitions:scale_down:scale_x";
    public static final String PROPNAME_SCALE_Y = "transitions:scale_down:scale_y";
    public float targetOutFactor = DEFAULT_OUT_FACTOR;
    public Context context;

    public FragmentOutTransition(Context context) {
        this.context = context;
        setInterpolator(new DecelerateInterpolator());
    }

    private void captureValues(TransitionValues transitionValues, float scaleX, float scaleY) {
        transitionValues.values.put(PROPNAME_SCALE_X, scaleX);
        transitionValues.values.put(PROPNAME_SCALE_Y, scaleY);
    }

    @Override
    public void captureEndValues(@NonNull TransitionValues transitionValues) {
        // This stores the factor instead of reading the view, so setScaleFactor must run before
        // capture to take effect.
        captureValues(transitionValues, targetOutFactor, targetOutFactor);
    }

    @Override
    public void captureStartValues(@NonNull TransitionValues transitionValues) {
        captureValues(transitionValues, transitionValues.view.getScaleX(), transitionValues.view.getScaleY());
    }

    @Override
    public Animator createAnimator(@NonNull ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // No animator is made unless both scenes captured the view.
        if (startValues == null || endValues == null) {
            return null;
        }
        final View view = endValues.view;
        if (view == null) {
            return null;
        }

        float startScaleX = (float) startValues.values.get(PROPNAME_SCALE_X);
        float startScaleY = (float) startValues.values.get(PROPNAME_SCALE_Y);

        // A start of 0.5 becomes 1, so the scale ends at 1. A start of 1.3 is left as it is.
        startScaleX = (startScaleX < 1 ? 1 : startScaleX);
        startScaleY = (startScaleY < 1 ? 1 : startScaleY);

        // These are the factor stored by captureEndValues, and they become the animation's first
        // frame.
        float endScaleX = (float) endValues.values.get(PROPNAME_SCALE_X);
        float endScaleY = (float) endValues.values.get(PROPNAME_SCALE_Y);

        // The animation runs from the end value to the start value. For example, it goes 0.93 →
        // 1.0 while alpha rises 0.6 → 1, the same fade as FragmentInTransition.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, View.SCALE_X, endScaleX, startScaleX);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, View.SCALE_Y, endScaleY, startScaleY);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0.6f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY, animatorAlpha);

        return animatorSet;
    }

    public void setScaleFactor(float scale) {
        this.targetOutFactor = scale;
    }

    public FragmentOutTransition(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FragmentOutTransition);
        try {
            // This reads the first styleable attribute and keeps 0.93 when the XML does not set
            // it.
            this.targetOutFactor = typedArray.getFloat(0, DEFAULT_OUT_FACTOR);
        } finally {
            typedArray.recycle();
        }
    }
}
