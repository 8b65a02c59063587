/*
 * Wraps the fragment_book_list layout: a SwipeRefreshLayout root holding a ViewPagerEx banner, a
 * FrameLayout, a UIRecyclerView of content and a field for the refresh layout itself. inflate
 * builds the tree and calls bind, which resolves every child by ID and throws on the first one
 * missing.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.views.UIRecyclerView;
import com.wd.shucn.widget.views.ViewPagerEx;

public final class FragmentBookListBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ViewPagerEx llBanner;

  @NonNull
  public final FrameLayout llLsv;

  @NonNull
  public final UIRecyclerView localBookRvContent;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FragmentBookListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ViewPagerEx llBanner, @NonNull FrameLayout llLsv,
      @NonNull UIRecyclerView localBookRvContent, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.llBanner = llBanner;
    this.llLsv = llLsv;
    this.localBookRvContent = localBookRvContent;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller is responsible for placing getRoot() in the view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_book_list, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookListBinding bind(@NonNull View rootView) {
    // id holds the name of the view being looked up, reported if it is missing.
    String id;
    // Order is llBanner, llLsv, localBookRvContent, refreshLayout. For example, if
    // R.id.local_book_rv_content is absent, the first two are found and the message ends in
    // "localBookRvContent".
    missingId: {
      id = "llBanner";
      ViewPagerEx llBanner = (ViewPagerEx) rootView.findViewById(R.id.ll_banner);
      if (llBanner == null) {
        break missingId;
      }

      id = "llLsv";
      FrameLayout llLsv = (FrameLayout) rootView.findViewById(R.id.ll_lsv);
      if (llLsv == null) {
        break missingId;
      }

      id = "localBookRvContent";
      UIRecyclerView localBookRvContent =
          (UIRecyclerView) rootView.findViewById(R.id.local_book_rv_content);
      if (localBookRvContent == null) {
        break missingId;
      }

      id = "refreshLayout";
      // findViewById also checks the view it is called on, so if the root carries
      // R.id.refresh_layout this field is the same object as rootView.
      SwipeRefreshLayout refreshLayout =
          (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must itself be a SwipeRefreshLayout for this cast to pass.
      return new FragmentBookListBinding((SwipeRefreshLayout) rootView, llBanner, llLsv,
          localBookRvContent, refreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
