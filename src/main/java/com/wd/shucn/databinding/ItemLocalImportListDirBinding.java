/*
 * Holds typed references to the root of the item_local_import_list_dir layout and to its seven
 * child views: arrow_right, child_count, count_divider, icon, last_modify_time, ll_content and
 * name. Both inflate overloads inflate that layout and pass the root to bind, which finds each
 * child under the root, checks it is present and builds the binding. Code that inflated the layout
 * some other way can call bind directly on the root view. The fields are final and set once in the
 * constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

/**
 * Once built by bind, no field is null: the constructor runs only after all seven lookups succeed.
 */
public final class ItemLocalImportListDirBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView arrowRight;

    @NonNull
    public final AppCompatTextView childCount;

    /**
     * Typed as a plain View because bind applies no cast to it, so any view class under
     * count_divider is accepted.
     */
    @NonNull
    public final View countDivider;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView lastModifyTime;

    @NonNull
    public final ConstraintLayout llContent;

    @NonNull
    public final AppCompatTextView name;

    public ItemLocalImportListDirBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView arrowRight, @NonNull AppCompatTextView childCount,
            @NonNull View countDivider, @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView lastModifyTime, @NonNull ConstraintLayout llContent,
            @NonNull AppCompatTextView name) {
        this.rootView = rootView;
        this.arrowRight = arrowRight;
        this.childCount = childCount;
        this.countDivider = countDivider;
        this.icon = icon;
        this.lastModifyTime = lastModifyTime;
        this.llContent = llContent;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLocalImportListDirBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent and without attaching, so the root carries no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLocalImportListDirBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; addView below does it when asked, so the
        // return value is always the inflated root, and a true attachToParent requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_local_import_list_dir, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLocalImportListDirBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingId;
        // The name is set before each lookup so that a break reports exactly the view that failed;
        // lookups run in field order, so if both child_count and icon are absent the message names
        // "childCount". The message uses the field name, not the resource name.
        missingId: {
            missingId = "arrowRight";
            AppCompatImageView arrowRight = (AppCompatImageView) rootView.findViewById(R.id.arrow_right);
            if (arrowRight == null) {
                break missingId;
            }

            missingId = "childCount";
            AppCompatTextView childCount = (AppCompatTextView) rootView.findViewById(R.id.child_count);
            if (childCount == null) {
                break missingId;
            }

            missingId = "countDivider";
            // Left uncast, so only its absence can fail here, not its class.
            View countDivider = rootView.findViewById(R.id.count_divider);
            if (countDivider == null) {
                break missingId;
            }

            missingId = "icon";
            AppCompatImageView icon = (AppCompatImageView) rootView.findViewById(R.id.icon);
            if (icon == null) {
                break missingId;
            }

            missingId = "lastModifyTime";
            AppCompatTextView lastModifyTime = (AppCompatTextView) rootView.findViewById(R.id.last_modify_time);
            if (lastModifyTime == null) {
                break missingId;
            }

            missingId = "llContent";
            ConstraintLayout llContent = (ConstraintLayout) rootView.findViewById(R.id.ll_content);
            if (llContent == null) {
                break missingId;
            }

            missingId = "name";
            AppCompatTextView name = (AppCompatTextView) rootView.findViewById(R.id.name);
            if (name == null) {
                break missingId;
            }

            // Casting the argument means bind must get this layout's ConstraintLayout root;
            // passing a child view or a different root class throws ClassCastException.
            return new ItemLocalImportListDirBinding((ConstraintLayout) rootView, arrowRight,
                    childCount, countDivider, icon, lastModifyTime, llContent, name);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
