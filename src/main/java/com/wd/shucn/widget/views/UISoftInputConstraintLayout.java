/*
 * Rewrites the system-window insets this constraint layout receives, setting the top to the status
 * bar height and the left and right to zero. The legacy fitSystemWindows route also zeroes the
 * bottom, while onApplyWindowInsets keeps the system bottom inset. Both routes change the insets
 * before passing them to the base class. Any exception in onApplyWindowInsets falls back to the
 * unmodified insets.
 */
package com.wd.shucn.widget.views;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hy.shucn.DensityUtils;

public class UISoftInputConstraintLayout extends ConstraintLayout {
    public UISoftInputConstraintLayout(Context context) {
        super(context);
    }

    public UISoftInputConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UISoftInputConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UISoftInputConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean fitSystemWindows(Rect insets) {
        // The incoming rect is changed in place, so left, right and bottom reach the base class as
        // zero and the top as the status bar height.
        insets.left = 0;
        insets.top = DensityUtils.getStatusBarHeight();
        insets.right = 0;
        insets.bottom = 0;
        return super.fitSystemWindows(insets);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        try {
            int versionCode = Build.VERSION.SDK_INT;
            if (versionCode >= Build.VERSION_CODES.KITKAT && versionCode >= Build.VERSION_CODES.KITKAT_WATCH) {
                WindowInsets newInsets;
                if (versionCode >= Build.VERSION_CODES.Q) {
                    // The bottom system-window inset is passed through, so the bottom space still
                    // follows it, for example while the soft keyboard is shown; the left and right
                    // insets become zero.
                    newInsets = insets.replaceSystemWindowInsets(0, DensityUtils.getStatusBarHeight(), 0, insets.getSystemWindowInsetBottom());
                } else {
                    //noinspection deprecation
                    newInsets = insets.replaceSystemWindowInsets(0, DensityUtils.getStatusBarHeight(), 0, insets.getSystemWindowInsetBottom());
                }
                return super.onApplyWindowInsets(newInsets);
            }
        } catch (Exception e) {
            // fall back to the unmodified insets
        }
        return super.onApplyWindowInsets(insets);
    }
}
