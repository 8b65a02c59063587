/*
 * Holds typed references to the root of the item_local_import_list_file layout and to its seven
 * child views: check, child_count, count_divider, icon, last_modify_time, ll_content and name. The
 * inflate overloads inflate the layout and delegate to bind, which searches the root for each
 * child, throws on the first one it cannot find and otherwise builds the binding. bind can also be
 * called on a root that was inflated elsewhere. All references are final and set only in the
 * constructor, so each binding maps one view tree and never changes.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

/**
 * Construction through bind guarantees every field is non-null, since any failed lookup throws
 * before the constructor runs.
 */
public final class ItemLocalImportListFileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox check;

    @NonNull
    public final AppCompatTextView childCount;

    /**
     * Kept as a plain View because bind does no cast on it; whatever view class sits under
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

    public ItemLocalImportListFileBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox check, @NonNull AppCompatTextView childCount,
            @NonNull View countDivider, @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView lastModifyTime, @NonNull ConstraintLayout llContent,
            @NonNull AppCompatTextView name) {
        this.rootView = rootView;
        this.check = check;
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
    public static ItemLocalImportListFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLocalImportListFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not handed to the inflater, which keeps the returned view the inflated
        // root; when it is true the root is added by hand, so parent must not be null in that
        // case.
        View root = inflater.inflate(R.layout.item_local_import_list_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLocalImportListFileBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingId;
        // Setting missingId ahead of each search means a break carries the name of the view that
        // just failed; with check present but child_count absent, the exception reads "Missing
        // required view with ID: childCount", using the field name rather than the resource name.
        missingId: {
            missingId = "check";
            AppCompatCheckBox check = (AppCompatCheckBox) rootView.findViewById(R.id.check);
            if (check == null) {
                break missingId;
            }

            missingId = "childCount";
            AppCompatTextView childCount = (AppCompatTextView) rootView.findViewById(R.id.child_count);
            if (childCount == null) {
                break missingId;
            }

            missingId = "countDivider";
            // No cast here, so this step fails only when no view has the ID.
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

            // The cast on the argument requires the ConstraintLayout root of this layout; a child
            // or another root class throws ClassCastException, and so does any child found under
            // its ID with a class other than the one cast to above.
            return new ItemLocalImportListFileBinding((ConstraintLayout) rootView, check, childCount,
                    countDivider, icon, lastModifyTime, llContent, name);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
