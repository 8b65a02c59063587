/*
 * Binds the view_refresh_load_more layout to typed fields: a FrameLayout root that holds a
 * FrameLayout and a TextView. Both inflate overloads end in bind, which looks up each child by ID
 * and throws if one is absent. A returned binding therefore always holds all three views.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class ViewRefreshLoadMoreBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout llLoadmore;

    @NonNull
    public final TextView tvLoadmore;

    public ViewRefreshLoadMoreBinding(@NonNull FrameLayout rootView,
                                       @NonNull FrameLayout llLoadmore, @NonNull TextView tvLoadmore) {
        this.rootView = rootView;
        this.llLoadmore = llLoadmore;
        this.tvLoadmore = tvLoadmore;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRefreshLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRefreshLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the root gets the parent's layout params without being
        // added; it is added below only when asked. When attachToParent is true, a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_refresh_load_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRefreshLoadMoreBinding bind(@NonNull View rootView) {
        String missingName;
        // Lookups run in field order, and the labelled block is left at the first missing view, so
        // the exception names only that first one.
        missingId: {
            FrameLayout llLoadmore = rootView.findViewById(R.id.ll_loadmore);
            if (llLoadmore == null) {
                missingName = "llLoadmore";
                break missingId;
            }

            TextView tvLoadmore = rootView.findViewById(R.id.tv_loadmore);
            if (tvLoadmore == null) {
                missingName = "tvLoadmore";
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new ViewRefreshLoadMoreBinding((FrameLayout) rootView, llLoadmore, tvLoadmore);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
