/*
 * Lets the user drag the R.id.shucn view downward to leave the screen. A touch listener moves the
 * view by a third of the finger's travel and keeps the running offset in offsetY between events.
 * On release it either calls onBackPressed or animates the view back to zero. offsetY is shared
 * between the touch handler and the restore animator, which writes each animated value back into
 * it.
 */
package com.wd.shucn.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import com.hy.shucn.DensityUtils
import com.hy.shucn.Presenter
import com.wd.shucn.R

abstract class ScrollDownExitActivity<T : Presenter> : ActivityEx<T>() {

    /**
     * Holds the running restore animation so that a new touch or release can cancel it, and is
     * null when none runs.
     */
    private var restoreYAnimator: ObjectAnimator? = null
    /**
     * A value of -1 means no gesture is tracked, so a MOVE arriving without a DOWN starts from its
     * own position and adds zero offset.
     */
    var downY: Float = -1f
    /**
     * This is the upper bound on offsetY, and with exitScrollY at 50dp, a release anywhere between
     * 50dp and this cap leaves the screen.
     */
    private val maxScrollY = DensityUtils.dpToPx(300f)
    private val exitScrollY = DensityUtils.dpToPx(50f)
    var offsetY: Float = 0f

    override fun bindEvent() {
        super.bindEvent()

        findViewById<View>(R.id.shucn).setOnTouchListener(object : View.OnTouchListener {

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    // The start point is recorded and any running restore stops. The view does
                    // not move until a MOVE arrives.
                    MotionEvent.ACTION_DOWN -> {
                        restoreYAnimator?.cancel()
                        restoreYAnimator = null
                        downY = event.rawY
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (downY == -1f) {
                            downY = event.rawY
                        }

                        // The view follows the finger at a third of its movement, clamped to [0, maxScrollY]
                        offsetY += (event.rawY - downY) / 3f
                        if (offsetY < 0) {
                            offsetY = 0f
                        }
                        if (offsetY > maxScrollY) {
                            offsetY = maxScrollY.toFloat()
                        }

                        v.translationY = offsetY
                        downY = event.rawY
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        downY = -1f
                        // Dragged far enough: leave; otherwise slide the view back to its place
                        if (offsetY > exitScrollY) {
                            onBackPressed()
                        } else {
                            restoreYAnimator?.cancel()
                            restoreYAnimator = null
                            restoreYAnimator = ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, offsetY, 0f)
                            restoreYAnimator?.duration = 280
                            restoreYAnimator?.addUpdateListener(object :
                                ValueAnimator.AnimatorUpdateListener {
                                override fun onAnimationUpdate(animation: ValueAnimator) {
                                    // Writing the animated value back keeps offsetY in step with
                                    // the view, so a DOWN that cancels midway resumes dragging
                                    // from where the view is.
                                    offsetY = animation.animatedValue as Float
                                }
                            })
                            restoreYAnimator?.addListener(object :
                                Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator?) {}
                                override fun onAnimationEnd(animation: Animator) {
                                    restoreYAnimator?.cancel()
                                    restoreYAnimator = null
                                }

                                override fun onAnimationCancel(animation: Animator?) {}
                                override fun onAnimationRepeat(animation: Animator?) {}
                            })
                            restoreYAnimator?.start()
                        }
                    }
                    else -> {}
                }
                // Returning true for every action keeps this view receiving the rest of the
                // gesture, including the MOVE and UP events the handler relies on.
                return true
            }
        })

        findViewById<View>(R.id.navigation_icon).setOnClickListener {
            onBackPressed()
        }
    }

}
