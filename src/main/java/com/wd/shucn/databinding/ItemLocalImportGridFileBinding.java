/*
 * Holds typed references to the root of the item_local_import_grid_file layout and to its four
 * child views with IDs check, icon, ll_content and name. Both inflate overloads inflate the layout
 * and pass its root to bind, which looks up each child and builds the instance; code that already
 * holds an inflated view calls bind directly. An instance keeps no state beyond these final
 * references, so each binding belongs to one inflated view tree.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

/**
 * Every field is non-null after construction through bind, because bind throws before calling the
 * constructor if any lookup fails.
 */
public final class ItemLocalImportGridFileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox check;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ConstraintLayout llContent;

    @NonNull
    public final TextView name;

    public ItemLocalImportGridFileBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox check, @NonNull AppCompatImageView icon,
            @NonNull ConstraintLayout llContent, @NonNull TextView name) {
        this.rootView = rootView;
        this.check = check;
        this.icon = icon;
        this.llContent = llContent;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLocalImportGridFileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLocalImportGridFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView separately makes the call return the inflated root
        // rather than the parent, while a non-null parent still supplies its layout params;
        // attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.item_local_import_grid_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLocalImportGridFileBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingId;
        // Each step stores its field name before searching, so breaking out of this labeled block
        // leaves missingId naming the first absent view in the order below; a root with check but
        // no icon gives "Missing required view with ID: icon".
        missingId: {
            missingId = "check";
            AppCompatCheckBox check = (AppCompatCheckBox) rootView.findViewById(R.id.check);
            if (check == null) {
                break missingId;
            }

            missingId = "icon";
            AppCompatImageView icon = (AppCompatImageView) rootView.findViewById(R.id.icon);
            if (icon == null) {
                break missingId;
            }

            missingId = "llContent";
            ConstraintLayout llContent = (ConstraintLayout) rootView.findViewById(R.id.ll_content);
            if (llContent == null) {
                break missingId;
            }

            missingId = "name";
            TextView name = (TextView) rootView.findViewById(R.id.name);
            if (name == null) {
                break missingId;
            }

            // The argument itself is cast, so bind must receive the ConstraintLayout root of this
            // layout, not a child; a view found under an ID but of another class fails its cast
            // with ClassCastException.
            return new ItemLocalImportGridFileBinding((ConstraintLayout) rootView, check, icon,
                    llContent, name);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
