/*
 * Wraps the dialog_qq layout: a ConstraintLayout root containing another ConstraintLayout, a
 * UIRecyclerView list, a title and a plain View shadow. inflate creates the tree and defers to
 * bind, which resolves each child by ID and throws on the first one missing.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.views.UIRecyclerView;

public final class DialogQqBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A separate field from rootView, resolved by R.id.cv_root rather than taken from the root
   * parameter.
   */
  @NonNull
  public final ConstraintLayout cvRoot;

  @NonNull
  public final UIRecyclerView rvList;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View topShadow;

  public DialogQqBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cvRoot,
      @NonNull UIRecyclerView rvList, @NonNull AppCompatTextView title, @NonNull View topShadow) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.rvList = rvList;
    this.title = title;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching, if requested, happens just
    // below.
    View root = inflater.inflate(R.layout.dialog_qq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQqBinding bind(@NonNull View rootView) {
    // id holds the name of the view being looked up, reported if it is missing.
    String id;
    // Lookups go cvRoot, rvList, title, topShadow. For example, if R.id.rv_list is absent, cvRoot
    // is found first, then the break fires with id set to "rvList", and nothing after it is looked
    // up.
    missingId: {
      id = "cvRoot";
      ConstraintLayout cvRoot = (ConstraintLayout) rootView.findViewById(R.id.cv_root);
      if (cvRoot == null) {
        break missingId;
      }

      id = "rvList";
      UIRecyclerView rvList = (UIRecyclerView) rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      id = "title";
      AppCompatTextView title = (AppCompatTextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = "topShadow";
      // The shadow is kept as a plain View, so it needs no cast and any view type with this ID is
      // accepted.
      View topShadow = rootView.findViewById(R.id.top_shadow);
      if (topShadow == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new DialogQqBinding((ConstraintLayout) rootView, cvRoot, rvList, title, topShadow);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
