/*
 * Binds the pop_read_menu_bottom_read_base layout. inflate builds it and passes the root to bind,
 * which finds four views in a fixed order and throws a NullPointerException naming the first
 * absent one. When all four are found, bind casts the root to ConstraintLayout and stores all five
 * references in final fields that getRoot and callers read.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class PopReadMenuBottomReadBaseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout engineBaidu;

    @NonNull
    public final LinearLayout engineSys;

    @NonNull
    public final AppCompatTextView t1;

    @NonNull
    public final AppCompatTextView tvEngine;

    /**
     * Stores the references unchecked. bind performs the lookups and null checks before calling
     * this.
     */
    public PopReadMenuBottomReadBaseBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout engineBaidu, @NonNull LinearLayout engineSys,
            @NonNull AppCompatTextView t1, @NonNull AppCompatTextView tvEngine) {
        this.rootView = rootView;
        this.engineBaidu = engineBaidu;
        this.engineSys = engineSys;
        this.t1 = t1;
        this.tvEngine = tvEngine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopReadMenuBottomReadBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopReadMenuBottomReadBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the new root rather than parent, while a
        // given parent still supplies the root's layout params. parent must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.pop_read_menu_bottom_read_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopReadMenuBottomReadBaseBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by name.
        String missingId;
        // missingId is assigned before each lookup so a break leaves the current name. For
        // example, a tree lacking tv_engine gives Missing required view with ID: tvEngine after
        // the other three have been found.
        missingId: {
            missingId = "engineBaidu";
            LinearLayout engineBaidu = rootView.findViewById(R.id.engine_baidu);
            if (engineBaidu == null) {
                break missingId;
            }

            missingId = "engineSys";
            LinearLayout engineSys = rootView.findViewById(R.id.engine_sys);
            if (engineSys == null) {
                break missingId;
            }

            missingId = "t1";
            // R.id.t1 is also looked up by PopReadMenuBottomReadBaiduBinding. Each bind searches
            // only its own root and descendants, so here it resolves within this layout's tree.
            AppCompatTextView t1 = rootView.findViewById(R.id.t1);
            if (t1 == null) {
                break missingId;
            }

            missingId = "tvEngine";
            AppCompatTextView tvEngine = rootView.findViewById(R.id.tv_engine);
            if (tvEngine == null) {
                break missingId;
            }

            // The cast runs only after all four lookups pass, so a ClassCastException here means
            // the root is not a ConstraintLayout.
            return new PopReadMenuBottomReadBaseBinding((ConstraintLayout) rootView, engineBaidu,
                    engineSys, t1, tvEngine);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
