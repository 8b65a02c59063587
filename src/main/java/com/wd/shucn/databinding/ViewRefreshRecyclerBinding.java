/*
 * Binds the view_refresh_recycler layout to typed fields: a LinearLayout root holding a content
 * LinearLayout, a header LinearLayout, a UIRecyclerView and a RefreshProgressBar. Both inflate
 * overloads inflate without attaching, optionally add the root to the parent, and then hand it to
 * bind. bind resolves all four children by ID, so a binding is only ever built with every view
 * present.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.recycler.refresh.RefreshProgressBar;
import com.wd.shucn.widget.views.UIRecyclerView;

public final class ViewRefreshRecyclerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final LinearLayout headerView;

    @NonNull
    public final UIRecyclerView recyclerView;

    @NonNull
    public final RefreshProgressBar rpb;

    public ViewRefreshRecyclerBinding(@NonNull LinearLayout rootView,
                                       @NonNull LinearLayout contentView, @NonNull LinearLayout headerView,
                                       @NonNull UIRecyclerView recyclerView, @NonNull RefreshProgressBar rpb) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.headerView = headerView;
        this.recyclerView = recyclerView;
        this.rpb = rpb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root carries no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so the parent only supplies layout params; adding happens in the next
        // step, and a null parent with attachToParent set fails there with NullPointerException.
        View root = inflater.inflate(R.layout.view_refresh_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRefreshRecyclerBinding bind(@NonNull View rootView) {
        String missingName;
        // The first failed lookup exits the labelled block, and the message names only that view.
        // For the two LinearLayouts the reported name follows the layout ID, so a missing
        // ll_header reports "llHeader" rather than "headerView".
        missingId: {
            LinearLayout contentView = rootView.findViewById(R.id.ll_content);
            if (contentView == null) {
                missingName = "llContent";
                break missingId;
            }

            LinearLayout headerView = rootView.findViewById(R.id.ll_header);
            if (headerView == null) {
                missingName = "llHeader";
                break missingId;
            }

            UIRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                missingName = "recyclerView";
                break missingId;
            }

            RefreshProgressBar rpb = rootView.findViewById(R.id.rpb);
            if (rpb == null) {
                missingName = "rpb";
                break missingId;
            }

            // The root is cast to LinearLayout, which throws ClassCastException if the layout's
            // root is of another type.
            return new ViewRefreshRecyclerBinding((LinearLayout) rootView, contentView, headerView,
                    recyclerView, rpb);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
