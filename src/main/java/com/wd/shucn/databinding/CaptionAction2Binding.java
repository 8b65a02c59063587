/*
 * Binds the caption_action2 layout: a UISoftInputConstraintLayout root with action1, action2 and
 * navigationIcon image views and a title text view. inflate builds the tree and calls bind. bind
 * checks the four IDs in order and throws a NullPointerException naming the first missing one;
 * otherwise it gives the views to the constructor, which keeps them in final fields while getRoot
 * returns the cast root.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.views.UISoftInputConstraintLayout;

public final class CaptionAction2Binding implements ViewBinding {
  @NonNull
  public final UISoftInputConstraintLayout rootView;

  /**
   * action1 and action2 are separate IDs, each resolved on its own, and both must be present for
   * bind to succeed.
   */
  @NonNull
  public final AppCompatImageView action1;

  @NonNull
  public final AppCompatImageView action2;

  @NonNull
  public final AppCompatImageView navigationIcon;

  @NonNull
  public final AppCompatTextView title;

  public CaptionAction2Binding(@NonNull UISoftInputConstraintLayout rootView,
      @NonNull AppCompatImageView action1, @NonNull AppCompatImageView action2,
      @NonNull AppCompatImageView navigationIcon, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.action1 = action1;
    this.action2 = action2;
    this.navigationIcon = navigationIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public UISoftInputConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionAction2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached with no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionAction2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.caption_action2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionAction2Binding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // Lookup order decides the error: with both action IDs absent, only action1 is reported
      // because the break happens before action2 is searched.
      id = R.id.action1;
      AppCompatImageView action1 = rootView.findViewById(id);
      if (action1 == null) {
        missingId = "action1";
        break missingId;
      }

      id = R.id.action2;
      AppCompatImageView action2 = rootView.findViewById(id);
      if (action2 == null) {
        missingId = "action2";
        break missingId;
      }

      id = R.id.navigation_icon;
      AppCompatImageView navigationIcon = rootView.findViewById(id);
      if (navigationIcon == null) {
        missingId = "navigationIcon";
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      return new CaptionAction2Binding((UISoftInputConstraintLayout) rootView, action1, action2,
          navigationIcon, title);
    }
    // Reached only after a break and carries the field name, for example Missing required view
    // with ID: title when only the title is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
