/*
 * Holds typed references to the views of the activity_main layout: a ConstraintLayout root, a
 * bottom bar with four image tabs, a UIVIewPager, two shadow views and a nested caption binding.
 * Both inflate overloads build the tree from R.layout.activity_main and hand its root to bind.
 * bind looks up each child by id, casts it, and either returns a fully populated instance or
 * throws. Every field is final and set once in the constructor.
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
import com.wd.shucn.widget.views.UIVIewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomNavi;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final CaptionMainBinding caption;

  @NonNull
  public final UIVIewPager contentLl;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final AppCompatImageView tabData;

  @NonNull
  public final AppCompatImageView tabFind;

  @NonNull
  public final AppCompatImageView tabShelf;

  @NonNull
  public final AppCompatImageView tabTheme;

  @NonNull
  public final View topShadow;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomNavi, @NonNull View bottomShadow,
      @NonNull CaptionMainBinding caption, @NonNull UIVIewPager contentLl,
      @NonNull ConstraintLayout mainView, @NonNull AppCompatImageView tabData,
      @NonNull AppCompatImageView tabFind, @NonNull AppCompatImageView tabShelf,
      @NonNull AppCompatImageView tabTheme, @NonNull View topShadow) {
    this.rootView = rootView;
    this.bottomNavi = bottomNavi;
    this.bottomShadow = bottomShadow;
    this.caption = caption;
    this.contentLl = contentLl;
    this.mainView = mainView;
    this.tabData = tabData;
    this.tabFind = tabFind;
    this.tabShelf = tabShelf;
    this.tabTheme = tabTheme;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the layout
    // root itself rather than the parent. The parent only supplies layout params here, and the
    // root is added to it by hand before bind runs.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    String missingId;
    // The labeled block lets each failed lookup jump straight to the throw below and skip the
    // return, with missingId still holding the name just assigned. Lookups run in field order, so
    // if both tabFind and topShadow are absent the message names tabFind, because it is checked
    // first.
    missingId: {
      missingId = "bottomNavi";
      ConstraintLayout bottomNavi = (ConstraintLayout) rootView.findViewById(R.id.bottom_navi);
      if (bottomNavi == null) {
        break missingId;
      }

      missingId = "bottomShadow";
      View bottomShadow = rootView.findViewById(R.id.bottom_shadow);
      if (bottomShadow == null) {
        break missingId;
      }

      missingId = "caption";
      View caption = rootView.findViewById(R.id.caption);
      if (caption == null) {
        break missingId;
      }
      CaptionMainBinding binding_caption = CaptionMainBinding.bind(caption);

      missingId = "contentLl";
      // If a view with id content_ll exists but is not a UIVIewPager, the cast throws
      // ClassCastException instead of the missing-view error. The reported name is the field name
      // contentLl, not the resource name content_ll.
      UIVIewPager contentLl = (UIVIewPager) rootView.findViewById(R.id.content_ll);
      if (contentLl == null) {
        break missingId;
      }

      missingId = "mainView";
      ConstraintLayout mainView = (ConstraintLayout) rootView.findViewById(R.id.main_view);
      if (mainView == null) {
        break missingId;
      }

      missingId = "tabData";
      AppCompatImageView tabData = (AppCompatImageView) rootView.findViewById(R.id.tab_data);
      if (tabData == null) {
        break missingId;
      }

      missingId = "tabFind";
      AppCompatImageView tabFind = (AppCompatImageView) rootView.findViewById(R.id.tab_find);
      if (tabFind == null) {
        break missingId;
      }

      missingId = "tabShelf";
      AppCompatImageView tabShelf = (AppCompatImageView) rootView.findViewById(R.id.tab_shelf);
      if (tabShelf == null) {
        break missingId;
      }

      missingId = "tabTheme";
      AppCompatImageView tabTheme = (AppCompatImageView) rootView.findViewById(R.id.tab_theme);
      if (tabTheme == null) {
        break missingId;
      }

      missingId = "topShadow";
      View topShadow = rootView.findViewById(R.id.top_shadow);
      if (topShadow == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a root of any other type fails here after
      // all children were found.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavi, bottomShadow,
          binding_caption, contentLl, mainView, tabData, tabFind, tabShelf, tabTheme, topShadow);
    }
    // Example: a layout lacking bottom_shadow yields the message Missing required view with ID:
    // bottomShadow.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
