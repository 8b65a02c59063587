/*
 * Holds typed references to the LinearLayout root of the item_replace_rule layout and to its three
 * children: cb_replace_rule, iv_del and iv_edit. The inflate overloads inflate the layout and hand
 * the root to bind, which finds each child, throws naming the first one absent and otherwise
 * builds the binding. Each reference is final and set once, so a binding describes exactly one
 * inflated tree.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

/**
 * bind runs the constructor only after all three lookups succeed, so no field is null in a binding
 * it returns.
 */
public final class ItemReplaceRuleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatCheckBox cbReplaceRule;

    @NonNull
    public final AppCompatImageView ivDel;

    @NonNull
    public final AppCompatImageView ivEdit;

    public ItemReplaceRuleBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatCheckBox cbReplaceRule, @NonNull AppCompatImageView ivDel,
            @NonNull AppCompatImageView ivEdit) {
        this.rootView = rootView;
        this.cbReplaceRule = cbReplaceRule;
        this.ivDel = ivDel;
        this.ivEdit = ivEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReplaceRuleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root receives no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReplaceRuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so the return value is the inflated root itself; the
        // manual addView means a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_replace_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReplaceRuleBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingId;
        // missingId is updated before every lookup so the break names the view that failed; with
        // cb_replace_rule and iv_del present but iv_edit absent, the message ends in "ivEdit", the
        // field name rather than the resource name.
        missingId: {
            missingId = "cbReplaceRule";
            AppCompatCheckBox cbReplaceRule = (AppCompatCheckBox) rootView.findViewById(R.id.cb_replace_rule);
            if (cbReplaceRule == null) {
                break missingId;
            }

            missingId = "ivDel";
            AppCompatImageView ivDel = (AppCompatImageView) rootView.findViewById(R.id.iv_del);
            if (ivDel == null) {
                break missingId;
            }

            missingId = "ivEdit";
            AppCompatImageView ivEdit = (AppCompatImageView) rootView.findViewById(R.id.iv_edit);
            if (ivEdit == null) {
                break missingId;
            }

            // The argument must be this layout's LinearLayout root; another class fails here with
            // ClassCastException.
            return new ItemReplaceRuleBinding((LinearLayout) rootView, cbReplaceRule, ivDel,
                    ivEdit);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
