/*
 * Binds the caption_like_about layout. Its root is a plain ConstraintLayout, not the
 * UISoftInputConstraintLayout the other caption bindings use, and it holds a single navigation
 * icon. inflate builds the tree and passes it to bind, which looks up the icon once by ID and
 * throws if it is absent.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class CaptionLikeAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView navigationIcon;

  public CaptionLikeAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView navigationIcon) {
    this.rootView = rootView;
    this.navigationIcon = navigationIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionLikeAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionLikeAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through addView below. attachToParent true with a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.caption_like_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionLikeAboutBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // With only one required child, any failure here always reports navigationIcon.
    missingId: {
      missingId = "navigationIcon";
      AppCompatImageView navigationIcon = rootView.findViewById(R.id.navigation_icon);
      if (navigationIcon == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new CaptionLikeAboutBinding((ConstraintLayout) rootView, navigationIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
