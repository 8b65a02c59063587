/*
 * Binds the layout_recyclerview layout, a LinearLayoutCompat root with a gap view and a
 * UIRecyclerView. Callers get an instance from an inflate overload, which inflates and then binds,
 * or from bind on a root they inflated themselves.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.views.UIRecyclerView;

public final class LayoutRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final View gap;

  @NonNull
  public final UIRecyclerView recyclerView;

  public LayoutRecyclerviewBinding(@NonNull LinearLayoutCompat rootView, @NonNull View gap,
      @NonNull UIRecyclerView recyclerView) {
    this.rootView = rootView;
    this.gap = gap;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only to derive layout parameters here. Adding the root to
    // it is left to the flag check, so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewBinding bind(@NonNull View rootView) {
    // Each step records the name of the view it looks up, so a missing view can be reported.
    String missingId;
    missingId: {
      // The gap lookup comes before the list lookup, so when both views are absent the message
      // names gap, not recyclerView.
      missingId = "gap";
      View gap = rootView.findViewById(R.id.gap);
      if (gap == null) {
        break missingId;
      }

      missingId = "recyclerView";
      // Whatever view carries this id must be a UIRecyclerView, or the assignment throws
      // ClassCastException.
      UIRecyclerView recyclerView =
          rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root to LinearLayoutCompat fails with ClassCastException if the view passed to
      // bind has another type.
      return new LayoutRecyclerviewBinding((LinearLayoutCompat) rootView, gap, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
