/*
 * Binds the dialog_book_group_list layout: a ConstraintLayout root with one required
 * UIRecyclerView child. inflate builds the tree and calls bind. bind returns the holder if
 * recycler_view is found and otherwise throws, naming recyclerView.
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

public final class DialogBookGroupListBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a different top element throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UIRecyclerView recyclerView;

  public DialogBookGroupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull UIRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_book_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookGroupListBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing.
    String missingId;
    // With a single check, the labeled block either returns the holder or falls through to the
    // throw with recyclerView as the name.
    missingId: {
      missingId = "recyclerView";
      UIRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogBookGroupListBinding((ConstraintLayout) rootView, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
