/*
 * Binds the caption_search layout into one object holding its root and three children: a back
 * image, a SearchView and a text view. inflate creates the views and delegates to bind. bind
 * resolves each child by ID in a fixed order and stops at the first one it cannot find, throwing
 * with that name instead of returning.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.views.UISoftInputConstraintLayout;

public final class CaptionSearchBinding implements ViewBinding {
  /**
   * Declared as the custom layout type; the cast in bind throws ClassCastException if the inflated
   * root is any other class.
   */
  @NonNull
  public final UISoftInputConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final AppCompatTextView tvSearch;

  public CaptionSearchBinding(@NonNull UISoftInputConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull SearchView searchView,
      @NonNull AppCompatTextView tvSearch) {
    this.rootView = rootView;
    this.back = back;
    this.searchView = searchView;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public UISoftInputConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that place the root themselves; with no parent the inflater applies no
    // parent-derived layout params to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.caption_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionSearchBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "back";
      AppCompatImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "searchView";
      // The result is cast to SearchView at this assignment, so a view of another class under this
      // ID throws ClassCastException instead of taking the missing-view path.
      SearchView searchView = rootView.findViewById(R.id.searchView);
      if (searchView == null) {
        break missingId;
      }

      missingId = "tvSearch";
      AppCompatTextView tvSearch = rootView.findViewById(R.id.tv_search);
      if (tvSearch == null) {
        break missingId;
      }

      return new CaptionSearchBinding((UISoftInputConstraintLayout) rootView, back, searchView,
          tvSearch);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
