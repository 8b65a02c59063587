/*
 * Binds R.layout.activity_source_verify, a LinearLayout root holding an app bar, a toolbar, a
 * SearchView, a UILoadingView and a content text view. inflate builds the tree, and bind resolves
 * the five children in order, throwing on the first one missing. The instance then gives callers
 * typed access to these views, with getRoot returning the root for display.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.wd.shucn.R;
import com.wd.shucn.widget.views.UILoadingView;

public final class ActivitySourceVerifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout actionBar;

  @NonNull
  public final UILoadingView loading;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvContent;

  public ActivitySourceVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout actionBar, @NonNull UILoadingView loading,
      @NonNull SearchView searchView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.loading = loading;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySourceVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySourceVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater return the layout's own root, with
    // layout params taken from parent. Adding it afterwards keeps bind's input the same whether or
    // not the caller attaches it.
    View root = inflater.inflate(R.layout.activity_source_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySourceVerifyBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    String missingId;
    missingId: {
      AppBarLayout actionBar = (AppBarLayout) rootView.findViewById(R.id.action_bar);
      if (actionBar == null) {
        missingId = "actionBar";
        break missingId;
      }

      UILoadingView loading = (UILoadingView) rootView.findViewById(R.id.loading);
      if (loading == null) {
        missingId = "loading";
        break missingId;
      }

      // This ID is camelCase (searchView), unlike tv_content or action_bar. A rename in the layout
      // must keep R.id.searchView, or bind throws "Missing required view with ID: searchView".
      SearchView searchView = (SearchView) rootView.findViewById(R.id.searchView);
      if (searchView == null) {
        missingId = "searchView";
        break missingId;
      }

      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      AppCompatTextView tvContent = (AppCompatTextView) rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        missingId = "tvContent";
        break missingId;
      }

      // rootView is cast to LinearLayout here, matching the return type of getRoot. A layout with
      // a different top-level type would throw ClassCastException at this point.
      return new ActivitySourceVerifyBinding((LinearLayout) rootView, actionBar, loading, searchView,
          toolbar, tvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
