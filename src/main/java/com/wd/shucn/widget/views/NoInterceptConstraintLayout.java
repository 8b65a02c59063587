/*
 * Lays out children as a ConstraintLayout that never takes a touch stream away from them. One
 * optional listener can also observe each event that reaches the layout, before normal dispatch
 * runs.
 */
package com.wd.shucn.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class NoInterceptConstraintLayout extends ConstraintLayout {

    public MotionEventListener motionEventListener;

    public NoInterceptConstraintLayout(Context context) {
        super(context);
    }

    public NoInterceptConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoInterceptConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener only observes: it has no return value, and dispatch continues unchanged
        // after it.
        if (motionEventListener != null) {
            motionEventListener.onMotionEvent(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setMotionEventListener(MotionEventListener motionEventListener) {
        this.motionEventListener = motionEventListener;
    }

    public static interface MotionEventListener {
        void onMotionEvent(View view, MotionEvent ev);
    }
}
