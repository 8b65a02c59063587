/*
 * A CoordinatorLayout behavior that accepts only purely vertical nested scrolls. On each
 * pre-scroll it slides the attached view down by its own height when dy is positive and back to 0
 * when dy is negative. It uses two translationY animators of 200 ms that are created on first use.
 * The scroll is never consumed, so the content keeps scrolling while the view animates.
 */
package com.wd.shucn.widget.behaviors;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;


// 这个类监听滚动方向、当滚动方向向下时，隐藏底部导航栏/往上时，显示底部导航栏
public class BottomNavigationBehavior extends CoordinatorLayout.Behavior<View> {

    public ObjectAnimator inAnimator;
    public ObjectAnimator outAnimator;

    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 只响应垂直方向的嵌套滚动
     */
    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull View bottomNavigationView,
                                       @NonNull View directTargetChild,
                                       @NonNull View target, int nestedScrollAxes) {
        // This is an equality test, so a scroll that reports both axes is rejected.
        return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL;
    }

    /**
     * 底部导航栏隐藏和显示时有明显的过渡动画
     *
     * @param dx                        水平滚动距离
     * @param dy                        垂直滚动距离
     */
    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                  @NonNull View bottomNavigationView,
                                  @NonNull View target,
                                  int dx, int dy,
                                  @NonNull int[] consumed) {

        if (dy > 0) {
            if (outAnimator == null) {
                // The end value is the height at the moment of creation; a later change in height
                // is not picked up by this reused animator.
                outAnimator = ObjectAnimator.ofFloat(bottomNavigationView, "translationY",
                        0, bottomNavigationView.getHeight());
                outAnimator.setDuration(200);
            }
            // It starts only when not already running and the view is fully shown. With dy of 12
            // on every frame of one gesture, it therefore starts once rather than on every frame.
            if (!outAnimator.isRunning() && bottomNavigationView.getTranslationY() <= 0) {
                outAnimator.start();
            }
        } else if (dy < 0) {
            if (inAnimator == null) {
                inAnimator = ObjectAnimator.ofFloat(bottomNavigationView, "translationY",
                        bottomNavigationView.getHeight(), 0);
                inAnimator.setDuration(200);
            }
            // Likewise, it only starts from the fully hidden position, which is translationY equal
            // to the height.
            if (!inAnimator.isRunning() && bottomNavigationView.getTranslationY() >=
                    bottomNavigationView.getHeight()) {
                inAnimator.start();
            }
        }
    }
}
