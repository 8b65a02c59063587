/*
 * Binds the caption_action1 layout, whose root is a UISoftInputConstraintLayout holding two image
 * views, action1 and navigationIcon, and a title text view. inflate builds the tree and hands its
 * root to bind. bind resolves the three IDs in order and throws a NullPointerException naming the
 * first absent one; otherwise it passes the views to the constructor for storage in final fields.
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

public final class CaptionAction1Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to the project's UISoftInputConstraintLayout; getRoot returns it
   * with that narrowed type.
   */
  @NonNull
  public final UISoftInputConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView action1;

  @NonNull
  public final AppCompatImageView navigationIcon;

  @NonNull
  public final AppCompatTextView title;

  public CaptionAction1Binding(@NonNull UISoftInputConstraintLayout rootView,
      @NonNull AppCompatImageView action1, @NonNull AppCompatImageView navigationIcon,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.action1 = action1;
    this.navigationIcon = navigationIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public UISoftInputConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionAction1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionAction1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root; the parent, if given,
    // only supplies LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.caption_action1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionAction1Binding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.action1;
      AppCompatImageView action1 = rootView.findViewById(id);
      if (action1 == null) {
        missingId = "action1";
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

      // Casting after the lookups means a root of another class passes every ID check, then fails
      // with ClassCastException.
      return new CaptionAction1Binding((UISoftInputConstraintLayout) rootView, action1,
          navigationIcon, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
