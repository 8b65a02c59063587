/*
 * Holds typed references to the views of the pop_read_menu_bottom_normal layout, so callers reach
 * them as fields instead of repeating lookups. inflate builds the view tree from
 * R.layout.pop_read_menu_bottom_normal and hands the root to bind. bind can also be called
 * directly on a tree that already exists. It resolves each id under the root and throws a
 * NullPointerException naming the first field whose view is absent. Only after every lookup
 * succeeds does it build the object, so a binding returned by bind never holds a null field, and
 * getRoot gives back the LinearLayout at the top of that tree.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

/**
 * Exposes the views as public final fields and adds nothing beyond the ViewBinding contract, so
 * callers read and change view state directly on these fields.
 */
public final class PopReadMenuBottomNormalBinding implements ViewBinding {
    /**
     * This is the top of the bound tree. bind casts the view it receives to LinearLayout, so the
     * layout's root must be a LinearLayout or binding ends in a ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed only as View, so any widget carrying the bottom_shadow id satisfies this lookup, and
     * it can never fail on a type mismatch.
     */
    @NonNull
    public final View bottomShadow;

    @NonNull
    public final LinearLayout changeOriginLl;

    @NonNull
    public final AppCompatImageButton fabAutoPage;

    @NonNull
    public final AppCompatImageButton fabChangeOrigin;

    @NonNull
    public final AppCompatImageButton fabNightTheme;

    @NonNull
    public final AppCompatImageButton fabReadAloud;

    @NonNull
    public final AppCompatImageButton fabReadAloudTimer;

    /**
     * A seek bar despite the prefix of its name; nothing here sets its range or listener, so that
     * is left to the code using the binding.
     */
    @NonNull
    public final AppCompatSeekBar hpbReadProgress;

    @NonNull
    public final LinearLayout llAutoPage;

    @NonNull
    public final LinearLayout llCatalog;

    @NonNull
    public final LinearLayout llFloatingButton;

    @NonNull
    public final LinearLayout llNavigationBar;

    @NonNull
    public final LinearLayout llRead;

    @NonNull
    public final LinearLayout llReadAloudTimer;

    @NonNull
    public final LinearLayout llReplace;

    @NonNull
    public final LinearLayout llSetting;

    /**
     * Distinct from changeOriginLl. Its id timer_changeOrigin_ll mixes underscores and camel case,
     * so renaming it in the layout means updating the R.id reference in bind to match.
     */
    @NonNull
    public final LinearLayout timerChangeOriginLl;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvPre;

    @NonNull
    public final TextView tvReadAloudTimer;

    public PopReadMenuBottomNormalBinding(@NonNull LinearLayout rootView, @NonNull View bottomShadow,
            @NonNull LinearLayout changeOriginLl, @NonNull AppCompatImageButton fabAutoPage,
            @NonNull AppCompatImageButton fabChangeOrigin, @NonNull AppCompatImageButton fabNightTheme,
            @NonNull AppCompatImageButton fabReadAloud, @NonNull AppCompatImageButton fabReadAloudTimer,
            @NonNull AppCompatSeekBar hpbReadProgress, @NonNull LinearLayout llAutoPage,
            @NonNull LinearLayout llCatalog, @NonNull LinearLayout llFloatingButton,
            @NonNull LinearLayout llNavigationBar, @NonNull LinearLayout llRead,
            @NonNull LinearLayout llReadAloudTimer, @NonNull LinearLayout llReplace,
            @NonNull LinearLayout llSetting, @NonNull LinearLayout timerChangeOriginLl,
            @NonNull TextView tvNext, @NonNull TextView tvPre, @NonNull TextView tvReadAloudTimer) {
        this.rootView = rootView;
        this.bottomShadow = bottomShadow;
        this.changeOriginLl = changeOriginLl;
        this.fabAutoPage = fabAutoPage;
        this.fabChangeOrigin = fabChangeOrigin;
        this.fabNightTheme = fabNightTheme;
        this.fabReadAloud = fabReadAloud;
        this.fabReadAloudTimer = fabReadAloudTimer;
        this.hpbReadProgress = hpbReadProgress;
        this.llAutoPage = llAutoPage;
        this.llCatalog = llCatalog;
        this.llFloatingButton = llFloatingButton;
        this.llNavigationBar = llNavigationBar;
        this.llRead = llRead;
        this.llReadAloudTimer = llReadAloudTimer;
        this.llReplace = llReplace;
        this.llSetting = llSetting;
        this.timerChangeOriginLl = timerChangeOriginLl;
        this.tvNext = tvNext;
        this.tvPre = tvPre;
        this.tvReadAloudTimer = tvReadAloudTimer;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
     * methods on the root without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout params from a parent and stays detached
     * until the caller adds it somewhere.
     */
    @NonNull
    public static PopReadMenuBottomNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopReadMenuBottomNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given. The parent still supplies layout
        // params for the root, while LayoutInflater returns the inflated root itself rather than
        // the parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.pop_read_menu_bottom_normal, parent, false);
        // Attaching is done by hand here instead. parent must be non-null whenever attachToParent
        // is true, or addView throws a NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if an id is missing the exception comes after the root
        // has already been added to parent, and the root stays there.
        return bind(root);
    }

    /**
     * Works on any view tree, not only one inflated by this class. findViewById checks rootView
     * itself and then its descendants and returns the first match, so if an id appears twice in
     * the tree, the first view found in that search is the one bound.
     */
    @NonNull
    public static PopReadMenuBottomNormalBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by name.
        String missingId;
        // The labeled block stands in for nested ifs: missingId is set to a field name just before
        // each lookup, so breaking out leaves it holding the name that failed. Example: if
        // bottom_shadow and change_origin_ll are found but fabAutoPage is absent, the break leaves
        // missingId as fabAutoPage.
        missingId: {
            missingId = "bottomShadow";
            View bottomShadow = rootView.findViewById(R.id.bottom_shadow);
            if (bottomShadow == null) {
                break missingId;
            }

            missingId = "changeOriginLl";
            // findViewById is generic, so assigning its result to LinearLayout casts it
            // implicitly. A view with this id but of another type throws ClassCastException here
            // instead of being reported as missing.
            LinearLayout changeOriginLl = rootView.findViewById(R.id.change_origin_ll);
            if (changeOriginLl == null) {
                break missingId;
            }

            missingId = "fabAutoPage";
            AppCompatImageButton fabAutoPage = rootView.findViewById(R.id.fabAutoPage);
            if (fabAutoPage == null) {
                break missingId;
            }

            missingId = "fabChangeOrigin";
            AppCompatImageButton fabChangeOrigin = rootView.findViewById(R.id.fab_change_origin);
            if (fabChangeOrigin == null) {
                break missingId;
            }

            missingId = "fabNightTheme";
            AppCompatImageButton fabNightTheme = rootView.findViewById(R.id.fabNightTheme);
            if (fabNightTheme == null) {
                break missingId;
            }

            missingId = "fabReadAloud";
            AppCompatImageButton fabReadAloud = rootView.findViewById(R.id.fabReadAloud);
            if (fabReadAloud == null) {
                break missingId;
            }

            missingId = "fabReadAloudTimer";
            AppCompatImageButton fabReadAloudTimer = rootView.findViewById(R.id.fab_read_aloud_timer);
            if (fabReadAloudTimer == null) {
                break missingId;
            }

            missingId = "hpbReadProgress";
            AppCompatSeekBar hpbReadProgress = rootView.findViewById(R.id.hpb_read_progress);
            if (hpbReadProgress == null) {
                break missingId;
            }

            missingId = "llAutoPage";
            LinearLayout llAutoPage = rootView.findViewById(R.id.ll_auto_page);
            if (llAutoPage == null) {
                break missingId;
            }

            missingId = "llCatalog";
            LinearLayout llCatalog = rootView.findViewById(R.id.ll_catalog);
            if (llCatalog == null) {
                break missingId;
            }

            missingId = "llFloatingButton";
            LinearLayout llFloatingButton = rootView.findViewById(R.id.ll_floating_button);
            if (llFloatingButton == null) {
                break missingId;
            }

            missingId = "llNavigationBar";
            LinearLayout llNavigationBar = rootView.findViewById(R.id.llNavigationBar);
            if (llNavigationBar == null) {
                break missingId;
            }

            missingId = "llRead";
            LinearLayout llRead = rootView.findViewById(R.id.ll_read);
            if (llRead == null) {
                break missingId;
            }

            missingId = "llReadAloudTimer";
            LinearLayout llReadAloudTimer = rootView.findViewById(R.id.ll_read_aloud_timer);
            if (llReadAloudTimer == null) {
                break missingId;
            }

            missingId = "llReplace";
            LinearLayout llReplace = rootView.findViewById(R.id.ll_replace);
            if (llReplace == null) {
                break missingId;
            }

            missingId = "llSetting";
            LinearLayout llSetting = rootView.findViewById(R.id.ll_setting);
            if (llSetting == null) {
                break missingId;
            }

            missingId = "timerChangeOriginLl";
            // The message names the Java field, not the resource id, so a failure here reports
            // timerChangeOriginLl rather than timer_changeOrigin_ll.
            LinearLayout timerChangeOriginLl = rootView.findViewById(R.id.timer_changeOrigin_ll);
            if (timerChangeOriginLl == null) {
                break missingId;
            }

            missingId = "tvNext";
            TextView tvNext = rootView.findViewById(R.id.tv_next);
            if (tvNext == null) {
                break missingId;
            }

            missingId = "tvPre";
            TextView tvPre = rootView.findViewById(R.id.tv_pre);
            if (tvPre == null) {
                break missingId;
            }

            missingId = "tvReadAloudTimer";
            TextView tvReadAloudTimer = rootView.findViewById(R.id.tv_read_aloud_timer);
            if (tvReadAloudTimer == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded. The cast of rootView waits until
            // then, so a tree that is both missing an id and wrongly rooted reports the missing id
            // rather than a ClassCastException.
            return new PopReadMenuBottomNormalBinding((LinearLayout) rootView, bottomShadow,
                    changeOriginLl, fabAutoPage, fabChangeOrigin, fabNightTheme, fabReadAloud,
                    fabReadAloudTimer, hpbReadProgress, llAutoPage, llCatalog, llFloatingButton,
                    llNavigationBar, llRead, llReadAloudTimer, llReplace, llSetting,
                    timerChangeOriginLl, tvNext, tvPre, tvReadAloudTimer);
        }
        // Only the first absent view is reported, even if several are missing, because each break
        // skips every later lookup. Once that id is restored, the next missing one shows up on the
        // following bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
