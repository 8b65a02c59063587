/*
 * Binds the caption_book_read layout: a UISoftInputConstraintLayout root with four action image
 * views, a navigation icon and a title text view. inflate creates the tree from
 * R.layout.caption_book_read and forwards it to bind. bind checks every required child by ID in a
 * fixed order and returns a binding that holds them all, or throws naming the first child it could
 * not find. The fields are final, so one binding always points at the views found when it was
 * built.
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

public final class CaptionBookReadBinding implements ViewBinding {
  @NonNull
  public final UISoftInputConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView action1;

  @NonNull
  public final AppCompatImageView action2;

  @NonNull
  public final AppCompatImageView action3;

  @NonNull
  public final AppCompatImageView action4;

  @NonNull
  public final AppCompatImageView navigationIcon;

  @NonNull
  public final AppCompatTextView title;

  public CaptionBookReadBinding(@NonNull UISoftInputConstraintLayout rootView,
      @NonNull AppCompatImageView action1, @NonNull AppCompatImageView action2,
      @NonNull AppCompatImageView action3, @NonNull AppCompatImageView action4,
      @NonNull AppCompatImageView navigationIcon, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.action1 = action1;
    this.action2 = action2;
    this.action3 = action3;
    this.action4 = action4;
    this.navigationIcon = navigationIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public UISoftInputConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionBookReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching, which suits callers that add
    // the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionBookReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root, so the root is added at most once, and only through
    // addView below. When attachToParent is true, parent must be non-null; with a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.caption_book_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionBookReadBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each lookup first records its field name in missingId and then breaks on null. For example,
    // if action3 is absent, the block exits before action4 is searched and the exception reads
    // "Missing required view with ID: action3". Lookups search the root and all of its
    // descendants.
    missingId: {
      missingId = "action1";
      AppCompatImageView action1 = rootView.findViewById(R.id.action1);
      if (action1 == null) {
        break missingId;
      }

      missingId = "action2";
      AppCompatImageView action2 = rootView.findViewById(R.id.action2);
      if (action2 == null) {
        break missingId;
      }

      missingId = "action3";
      AppCompatImageView action3 = rootView.findViewById(R.id.action3);
      if (action3 == null) {
        break missingId;
      }

      missingId = "action4";
      AppCompatImageView action4 = rootView.findViewById(R.id.action4);
      if (action4 == null) {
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

      // This is reached only when all six lookups returned non-null views. The cast fails with a
      // ClassCastException if the root is not a UISoftInputConstraintLayout.
      return new CaptionBookReadBinding((UISoftInputConstraintLayout) rootView, action1, action2,
          action3, action4, navigationIcon, title);
    }
    // Reached only through a break, so missingId always holds the name of the view that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
