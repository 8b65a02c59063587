/*
 * Wraps the fragment_book_find layout: a ConstraintLayout root holding a content ConstraintLayout
 * and a UIRecyclerView. The inflate overloads build the tree and call bind, which looks up both
 * children and builds the holder only when both exist.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.views.UIRecyclerView;

public final class FragmentBookFindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Resolved by R.id.ll_content, so despite its name it is a ConstraintLayout, not a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final UIRecyclerView rvFindRight;

  public FragmentBookFindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llContent, @NonNull UIRecyclerView rvFindRight) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rvFindRight = rvFindRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches; attachment is done explicitly below when
    // requested.
    View root = inflater.inflate(R.layout.fragment_book_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookFindBinding bind(@NonNull View rootView) {
    // id holds the name of the view being looked up, reported if it is missing.
    String id;
    // Two lookups in order. For example, if R.id.ll_content is missing, the break fires before
    // rv_find_right is searched and the message ends in "llContent"; if only rv_find_right is
    // missing, it ends in "rvFindRight".
    missingId: {
      id = "llContent";
      ConstraintLayout llContent = (ConstraintLayout) rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      id = "rvFindRight";
      UIRecyclerView rvFindRight = (UIRecyclerView) rootView.findViewById(R.id.rv_find_right);
      if (rvFindRight == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentBookFindBinding((ConstraintLayout) rootView, llContent, rvFindRight);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
