/*
 * Binds the caption_down_exit layout, a UISoftInputConstraintLayout root with a navigation icon
 * and a title text view. Both inflate overloads inflate R.layout.caption_down_exit and pass the
 * tree to bind. bind resolves the two children by ID and returns a binding with final references
 * to them, or throws naming the first child it could not find.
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

public final class CaptionDownExitBinding implements ViewBinding {
  @NonNull
  public final UISoftInputConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView navigationIcon;

  @NonNull
  public final AppCompatTextView title;

  public CaptionDownExitBinding(@NonNull UISoftInputConstraintLayout rootView,
      @NonNull AppCompatImageView navigationIcon, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.navigationIcon = navigationIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public UISoftInputConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionDownExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionDownExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by addView below, never by the inflater. If attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.caption_down_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionDownExitBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // navigationIcon is checked first. If it is missing, the title is never looked up, and the
    // exception names navigationIcon.
    missingId: {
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

      // The cast throws a ClassCastException if the view given to bind is not a
      // UISoftInputConstraintLayout.
      return new CaptionDownExitBinding((UISoftInputConstraintLayout) rootView, navigationIcon,
          title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
