/*
 * Wraps the fragment_bookmark_list layout: a RelativeLayout root containing a
 * FastScrollRecyclerView. The inflate overloads create the tree and call bind, which resolves the
 * list by ID and builds the holder.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.recycler.scroller.FastScrollRecyclerView;

public final class FragmentBookmarkListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FastScrollRecyclerView rvList;

  public FragmentBookmarkListBinding(@NonNull RelativeLayout rootView,
      @NonNull FastScrollRecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout parameters here; the root is added to it below, and only
    // on request.
    View root = inflater.inflate(R.layout.fragment_bookmark_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarkListBinding bind(@NonNull View rootView) {
    // id holds the name of the view being looked up, reported if it is missing.
    String id;
    // With one lookup, a missing R.id.rv_list always produces the message ending in "rvList".
    missingId: {
      id = "rvList";
      // The found view must be a FastScrollRecyclerView, or the cast throws ClassCastException.
      FastScrollRecyclerView rvList = (FastScrollRecyclerView) rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast.
      return new FragmentBookmarkListBinding((RelativeLayout) rootView, rvList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
