/*
 * Wraps the view_searchbook_no_data layout, whose root FrameLayout is the only view it exposes, so
 * binding needs no child lookups.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class ViewSearchbookNoDataBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public ViewSearchbookNoDataBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchbookNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchbookNoDataBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added only when attachToParent is true; a null
        // parent in that case throws at addView.
        View root = inflater.inflate(R.layout.view_searchbook_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchbookNoDataBinding bind(@NonNull View rootView) {
        // With no children to resolve, the only check is on the root itself: a null root throws
        // NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout fails this cast with ClassCastException.
        return new ViewSearchbookNoDataBinding((FrameLayout) rootView);
    }
}
