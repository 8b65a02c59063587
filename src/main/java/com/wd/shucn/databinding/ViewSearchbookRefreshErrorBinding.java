/*
 * Binds the view_searchbook_refresh_error layout: a LinearLayout root holding an error-message
 * TextView and an AppCompatTextView. Both inflate overloads inflate without attaching, add the
 * root when asked, and pass it to bind. bind finds each child by ID, so any binding it returns
 * holds both text views.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class ViewSearchbookRefreshErrorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvErrorMsg;

    @NonNull
    public final AppCompatTextView tvRefreshAgain;

    public ViewSearchbookRefreshErrorBinding(@NonNull LinearLayout rootView,
                                              @NonNull TextView tvErrorMsg, @NonNull AppCompatTextView tvRefreshAgain) {
        this.rootView = rootView;
        this.tvErrorMsg = tvErrorMsg;
        this.tvRefreshAgain = tvRefreshAgain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchbookRefreshErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root has no parent layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchbookRefreshErrorBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params without adding the view; addView
        // below does the attaching, and a null parent with attachToParent set throws there.
        View root = inflater.inflate(R.layout.view_searchbook_refresh_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchbookRefreshErrorBinding bind(@NonNull View rootView) {
        String missingName;
        // Children are resolved in order and the block is exited at the first one not found, so
        // only that name appears in the NullPointerException.
        missingId: {
            TextView tvErrorMsg = rootView.findViewById(R.id.tv_error_msg);
            if (tvErrorMsg == null) {
                missingName = "tvErrorMsg";
                break missingId;
            }

            // findViewById is generic, so the result is cast to AppCompatTextView on assignment; a
            // view of another type under this ID throws ClassCastException.
            AppCompatTextView tvRefreshAgain = rootView.findViewById(R.id.tv_refresh_again);
            if (tvRefreshAgain == null) {
                missingName = "tvRefreshAgain";
                break missingId;
            }

            // The root is cast to LinearLayout and fails with ClassCastException if the layout
            // root differs.
            return new ViewSearchbookRefreshErrorBinding((LinearLayout) rootView, tvErrorMsg,
                    tvRefreshAgain);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
