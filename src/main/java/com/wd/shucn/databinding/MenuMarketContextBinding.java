/*
 * Holds typed references to the views of the menu_market_context layout: a FrameLayout root, four
 * AppCompatTextView actions and one LinearLayout. Both inflate overloads parse the layout and pass
 * the root to bind. bind looks up each child by resource id and then either builds the holder or
 * throws, naming the first view it could not find. Once built, every field is final and non-null,
 * so callers can read them without checks.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class MenuMarketContextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView actionEdit;

  @NonNull
  public final AppCompatTextView actionMoveBottom;

  @NonNull
  public final AppCompatTextView actionMoveTop;

  @NonNull
  public final AppCompatTextView actionUnable;

  @NonNull
  public final LinearLayout llContent;

  /**
   * bind checks every view for null before calling this, so the holder never carries a missing
   * view when built that way.
   */
  public MenuMarketContextBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView actionEdit, @NonNull AppCompatTextView actionMoveBottom,
      @NonNull AppCompatTextView actionMoveTop, @NonNull AppCompatTextView actionUnable,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.actionEdit = actionEdit;
    this.actionMoveBottom = actionMoveBottom;
    this.actionMoveTop = actionMoveTop;
    this.actionUnable = actionUnable;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMarketContextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_ attributes into layout params;
    // the container that later adds the root decides its sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMarketContextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, while false
    // keeps the root detached; the next step does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.menu_market_context, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the detached or freshly added root alike, since findViewById searches the root
    // and its descendants either way.
    return bind(root);
  }

  @NonNull
  public static MenuMarketContextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    int id;
    String missingId;
    missingId: {
      id = R.id.action_edit;
      AppCompatTextView actionEdit = (AppCompatTextView) rootView.findViewById(id);
      if (actionEdit == null) {
        missingId = "actionEdit";
        break missingId;
      }

      id = R.id.action_move_bottom;
      AppCompatTextView actionMoveBottom = (AppCompatTextView) rootView.findViewById(id);
      if (actionMoveBottom == null) {
        missingId = "actionMoveBottom";
        break missingId;
      }

      id = R.id.action_move_top;
      AppCompatTextView actionMoveTop = (AppCompatTextView) rootView.findViewById(id);
      if (actionMoveTop == null) {
        missingId = "actionMoveTop";
        break missingId;
      }

      id = R.id.action_unable;
      AppCompatTextView actionUnable = (AppCompatTextView) rootView.findViewById(id);
      if (actionUnable == null) {
        missingId = "actionUnable";
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        missingId = "llContent";
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with ClassCastException, not the missing-view error.
      return new MenuMarketContextBinding((FrameLayout) rootView, actionEdit, actionMoveBottom,
          actionMoveTop, actionUnable, llContent);
    }
    // Example: if action_move_top is absent, the first two lookups succeed, the third sets
    // missingId to actionMoveTop, and the message ends with that field name rather than the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
