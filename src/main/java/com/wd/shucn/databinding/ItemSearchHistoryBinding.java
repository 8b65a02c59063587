/*
 * Holds the root of the item_search_history layout, which is itself a single AppCompatTextView
 * with no children to look up. The inflate overloads inflate the layout and hand its root to bind,
 * which only checks and casts that view.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class ItemSearchHistoryBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    public ItemSearchHistoryBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_search_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
        // With no children to search, the only check is on the argument, and it fails with the
        // message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A view of another class, such as a container wrapping the text view, throws
        // ClassCastException here.
        return new ItemSearchHistoryBinding((AppCompatTextView) rootView);
    }
}
