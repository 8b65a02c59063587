/*
 * Holds typed references to the LinearLayout root of the item_local_import_path_link layout and to
 * three children: divider, ll_content and path_name. The inflate overloads inflate the layout and
 * pass the root to bind, which finds each child, throws naming the first one absent and otherwise
 * builds the binding. The references are final, so one binding stays tied to one inflated tree.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

/**
 * All fields are non-null once bind returns, because it throws before construction if a lookup
 * fails.
 */
public final class ItemLocalImportPathLinkBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView divider;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView pathName;

    public ItemLocalImportPathLinkBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView divider, @NonNull LinearLayout llContent,
            @NonNull TextView pathName) {
        this.rootView = rootView;
        this.divider = divider;
        this.llContent = llContent;
        this.pathName = pathName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLocalImportPathLinkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root carries no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLocalImportPathLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done here rather than by the inflater so the returned view is always the
        // inflated root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_local_import_path_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLocalImportPathLinkBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingId;
        // The name is stored before each search, so a break reports the first absent view in this
        // order; a root without path_name but with the other two gives "Missing required view with
        // ID: pathName".
        missingId: {
            missingId = "divider";
            AppCompatImageView divider = (AppCompatImageView) rootView.findViewById(R.id.divider);
            if (divider == null) {
                break missingId;
            }

            missingId = "llContent";
            LinearLayout llContent = (LinearLayout) rootView.findViewById(R.id.ll_content);
            if (llContent == null) {
                break missingId;
            }

            missingId = "pathName";
            TextView pathName = (TextView) rootView.findViewById(R.id.path_name);
            if (pathName == null) {
                break missingId;
            }

            // bind must be handed this layout's LinearLayout root; any other class throws
            // ClassCastException at this cast.
            return new ItemLocalImportPathLinkBinding((LinearLayout) rootView, divider, llContent,
                    pathName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
