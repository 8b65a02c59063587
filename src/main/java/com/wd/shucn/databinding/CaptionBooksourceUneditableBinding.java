/*
 * Binds the caption_booksource_uneditable layout, whose UISoftInputConstraintLayout root holds
 * four action image views and a SearchView. The fields match the booksource binding one for one,
 * but the views come from the layout R.layout.caption_booksource_uneditable. inflate creates the
 * tree and hands it to bind, which resolves each child once by ID. bind returns a binding with
 * final references, or throws on the first child it cannot find.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.views.UISoftInputConstraintLayout;

public final class CaptionBooksourceUneditableBinding implements ViewBinding {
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
  public final SearchView searchView;

  public CaptionBooksourceUneditableBinding(@NonNull UISoftInputConstraintLayout rootView,
      @NonNull AppCompatImageView action1, @NonNull AppCompatImageView action2,
      @NonNull AppCompatImageView action3, @NonNull AppCompatImageView action4,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.action1 = action1;
    this.action2 = action2;
    this.action3 = action3;
    this.action4 = action4;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public UISoftInputConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionBooksourceUneditableBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionBooksourceUneditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; addView below is the only attach step. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    // When it is false, the parent only lends layout params.
    View root = inflater.inflate(R.layout.caption_booksource_uneditable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionBooksourceUneditableBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Before each lookup, missingId is set to that field's name, so a break leaves the right name
    // for the exception. The order is action1 to action4, then searchView. For example, a layout
    // lacking only action4 produces "Missing required view with ID: action4".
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

      missingId = "searchView";
      SearchView searchView = rootView.findViewById(R.id.searchView);
      if (searchView == null) {
        break missingId;
      }

      // This is reached only when all five views exist. The cast throws a ClassCastException if
      // the root is not a UISoftInputConstraintLayout.
      return new CaptionBooksourceUneditableBinding((UISoftInputConstraintLayout) rootView, action1,
          action2, action3, action4, searchView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
