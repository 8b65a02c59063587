/*
 * Holds typed references to the ConstraintLayout root of the item_search_book layout and to its
 * twelve child views, from divider and fl_content through the cover and search images to the eight
 * TextViews under tv_author, tv_kind, tv_lasted, tv_name, tv_origin, tv_origin_num, tv_state and
 * tv_words. The inflate overloads inflate that layout and pass the root to bind, which searches
 * the root for each child in turn, throws naming the first one it cannot find, and otherwise
 * builds the binding. bind can also be given a root inflated elsewhere. All references are final
 * and set once in the constructor, so a binding stays tied to a single view tree.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

/**
 * Every field is non-null in any binding bind returns, since the constructor runs only after all
 * twelve lookups succeed.
 */
public final class ItemSearchBookBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as a plain View because bind applies no cast to it; any view class under divider is
     * accepted.
     */
    @NonNull
    public final View divider;

    /**
     * A ConstraintLayout despite its prefix: bind casts the view under fl_content to
     * ConstraintLayout, so a layout using another container class there throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout flContent;

    @NonNull
    public final AppCompatImageView icSearch;

    @NonNull
    public final AppCompatImageView ivCover;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvKind;

    @NonNull
    public final TextView tvLasted;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOrigin;

    @NonNull
    public final TextView tvOriginNum;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvWords;

    public ItemSearchBookBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ConstraintLayout flContent, @NonNull AppCompatImageView icSearch,
            @NonNull AppCompatImageView ivCover, @NonNull TextView tvAuthor,
            @NonNull TextView tvKind, @NonNull TextView tvLasted, @NonNull TextView tvName,
            @NonNull TextView tvOrigin, @NonNull TextView tvOriginNum, @NonNull TextView tvState,
            @NonNull TextView tvWords) {
        this.rootView = rootView;
        this.divider = divider;
        this.flContent = flContent;
        this.icSearch = icSearch;
        this.ivCover = ivCover;
        this.tvAuthor = tvAuthor;
        this.tvKind = tvKind;
        this.tvLasted = tvLasted;
        this.tvName = tvName;
        this.tvOrigin = tvOrigin;
        this.tvOriginNum = tvOriginNum;
        this.tvState = tvState;
        this.tvWords = tvWords;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchBookBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, keeping the return value the inflated root; addView below
        // attaches on request, and a true attachToParent therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.item_search_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchBookBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingId;
        // Lookups run in field order and missingId is set before each, so the exception always
        // names the first absent view; if both tv_kind and tv_words are absent, only "tvKind" is
        // reported, and fixing it can then surface "tvWords" on the next run. Names in the message
        // are field names, so an absent tv_origin_num is reported as "tvOriginNum".
        missingId: {
            missingId = "divider";
            // Uncast, so this step fails only on absence, never on the view's class.
            View divider = rootView.findViewById(R.id.divider);
            if (divider == null) {
                break missingId;
            }

            missingId = "flContent";
            ConstraintLayout flContent = (ConstraintLayout) rootView.findViewById(R.id.fl_content);
            if (flContent == null) {
                break missingId;
            }

            missingId = "icSearch";
            AppCompatImageView icSearch = (AppCompatImageView) rootView.findViewById(R.id.ic_search);
            if (icSearch == null) {
                break missingId;
            }

            missingId = "ivCover";
            AppCompatImageView ivCover = (AppCompatImageView) rootView.findViewById(R.id.iv_cover);
            if (ivCover == null) {
                break missingId;
            }

            missingId = "tvAuthor";
            TextView tvAuthor = (TextView) rootView.findViewById(R.id.tv_author);
            if (tvAuthor == null) {
                break missingId;
            }

            missingId = "tvKind";
            TextView tvKind = (TextView) rootView.findViewById(R.id.tv_kind);
            if (tvKind == null) {
                break missingId;
            }

            missingId = "tvLasted";
            TextView tvLasted = (TextView) rootView.findViewById(R.id.tv_lasted);
            if (tvLasted == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            missingId = "tvOrigin";
            TextView tvOrigin = (TextView) rootView.findViewById(R.id.tv_origin);
            if (tvOrigin == null) {
                break missingId;
            }

            missingId = "tvOriginNum";
            TextView tvOriginNum = (TextView) rootView.findViewById(R.id.tv_origin_num);
            if (tvOriginNum == null) {
                break missingId;
            }

            missingId = "tvState";
            TextView tvState = (TextView) rootView.findViewById(R.id.tv_state);
            if (tvState == null) {
                break missingId;
            }

            missingId = "tvWords";
            TextView tvWords = (TextView) rootView.findViewById(R.id.tv_words);
            if (tvWords == null) {
                break missingId;
            }

            // bind casts its argument, so it must receive this layout's ConstraintLayout root; a
            // child or another root class throws ClassCastException.
            return new ItemSearchBookBinding((ConstraintLayout) rootView, divider, flContent,
                    icSearch, ivCover, tvAuthor, tvKind, tvLasted, tvName, tvOrigin, tvOriginNum,
                    tvState, tvWords);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
