/*
 * Binds the caption_chapter_bookmark layout: a UISoftInputConstraintLayout root with an action
 * image view, a navigation icon, a SearchView and a TabLayout. inflate builds the tree from
 * R.layout.caption_chapter_bookmark and passes it to bind. bind finds each child by ID in a fixed
 * order and returns a binding holding them all, or throws naming the first child that is absent.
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

import com.google.android.material.tabs.TabLayout;
import com.wd.shucn.R;
import com.wd.shucn.widget.views.UISoftInputConstraintLayout;

public final class CaptionChapterBookmarkBinding implements ViewBinding {
  @NonNull
  public final UISoftInputConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView action1;

  @NonNull
  public final AppCompatImageView navigationIcon;

  @NonNull
  public final SearchView searchView;

  /**
   * Filled from the view with ID tab_tl_indicator. The field is named tabLayout, but a missing
   * view is reported under the name tabTlIndicator.
   */
  @NonNull
  public final TabLayout tabLayout;

  public CaptionChapterBookmarkBinding(@NonNull UISoftInputConstraintLayout rootView,
      @NonNull AppCompatImageView action1, @NonNull AppCompatImageView navigationIcon,
      @NonNull SearchView searchView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.action1 = action1;
    this.navigationIcon = navigationIcon;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public UISoftInputConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionChapterBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionChapterBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root is added only by addView below. With attachToParent
    // true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.caption_chapter_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionChapterBookmarkBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run in the order action1, navigationIcon, searchView, tabTlIndicator. Only the first
    // missing view is named, because its break skips every later lookup.
    missingId: {
      missingId = "action1";
      AppCompatImageView action1 = rootView.findViewById(R.id.action1);
      if (action1 == null) {
        break missingId;
      }

      missingId = "navigationIcon";
      AppCompatImageView navigationIcon = rootView.findViewById(R.id.navigation_icon);
      if (navigationIcon == null) {
        break missingId;
      }

      missingId = "searchView";
      SearchView searchView = rootView.findViewById(R.id.searchView);
      if (searchView == null) {
        break missingId;
      }

      missingId = "tabTlIndicator";
      TabLayout tabTlIndicator = rootView.findViewById(R.id.tab_tl_indicator);
      if (tabTlIndicator == null) {
        break missingId;
      }

      // The local tabTlIndicator becomes the tabLayout field. The cast throws a ClassCastException
      // if the root is not a UISoftInputConstraintLayout.
      return new CaptionChapterBookmarkBinding((UISoftInputConstraintLayout) rootView, action1,
          navigationIcon, searchView, tabTlIndicator);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
