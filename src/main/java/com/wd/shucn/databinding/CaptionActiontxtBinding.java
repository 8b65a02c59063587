/*
 * Binds the caption_actiontxt layout, whose root is a UISoftInputConstraintLayout, and keeps final
 * references to its action1 text view, its navigation icon and its title. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each child by ID once, then either builds
 * the binding or throws, so callers reach the children through the fields without further lookups.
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

public final class CaptionActiontxtBinding implements ViewBinding {
  @NonNull
  public final UISoftInputConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView action1;

  @NonNull
  public final AppCompatImageView navigationIcon;

  @NonNull
  public final AppCompatTextView title;

  public CaptionActiontxtBinding(@NonNull UISoftInputConstraintLayout rootView,
      @NonNull AppCompatTextView action1, @NonNull AppCompatImageView navigationIcon,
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
  public static CaptionActiontxtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionActiontxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the addView call below is the only way the root gets
    // attached; a given parent still supplies layout params. If attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.caption_actiontxt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionActiontxtBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run in the order action1, navigationIcon, title. The first null breaks out of the
    // block, so only that one name is reported, even if later views are also missing.
    missingId: {
      missingId = "action1";
      AppCompatTextView action1 = rootView.findViewById(R.id.action1);
      if (action1 == null) {
        break missingId;
      }

      missingId = "navigationIcon";
      AppCompatImageView navigationIcon = rootView.findViewById(R.id.navigation_icon);
      if (navigationIcon == null) {
        break missingId;
      }

      missingId = "title";
      AppCompatTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the view passed to bind is not a
      // UISoftInputConstraintLayout.
      return new CaptionActiontxtBinding((UISoftInputConstraintLayout) rootView, action1,
          navigationIcon, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
