/*
 * Ties the end of an animation to the activity's view tree: the book_cover view is found by id and
 * detached.
 */
package com.hy.shucn;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.wd.shucn.R;

/**
 * When the reader's cover animation ends, takes the cover view out of the layout.
 */
public class CoverAnimatorListener extends AnimatorListenerAdapter {

    private final Activity activity;

    public CoverAnimatorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View cover = activity.findViewById(R.id.book_cover);
        // Nothing happens when the cover is missing or already detached, so a repeated end call
        // does nothing.
        if (cover != null && cover.getParent() instanceof ViewGroup) {
            ((ViewGroup) cover.getParent()).removeView(cover);
            cover.setVisibility(View.GONE);
        }
    }
}
