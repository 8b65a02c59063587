/*
 * Binds the caption_booksource_trash layout, a UISoftInputConstraintLayout root holding one action
 * image view and a SearchView. Both inflate overloads inflate R.layout.caption_booksource_trash
 * and pass the tree to bind. bind looks up the two children by ID and returns a binding that holds
 * them, or throws naming the missing one.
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

public final class CaptionBooksourceTrashBinding implements ViewBinding {
  @NonNull
  public final UISoftInputConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView action1;

  @NonNull
  public final SearchView searchView;

  public CaptionBooksourceTrashBinding(@NonNull UISoftInputConstraintLayout rootView,
      @NonNull AppCompatImageView action1, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.action1 = action1;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public UISoftInputConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionBooksourceTrashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionBooksourceTrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than to the inflater. attachToParent true with a
    // null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.caption_booksource_trash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionBooksourceTrashBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // action1 is checked before searchView, so if both are absent the exception names only
    // action1.
    missingId: {
      missingId = "action1";
      AppCompatImageView action1 = rootView.findViewById(R.id.action1);
      if (action1 == null) {
        break missingId;
      }

      missingId = "searchView";
      SearchView searchView = rootView.findViewById(R.id.searchView);
      if (searchView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the root is not a UISoftInputConstraintLayout.
      return new CaptionBooksourceTrashBinding((UISoftInputConstraintLayout) rootView, action1,
          searchView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
