/*
 * Binds the fragment_choice_book_pager layout, a ConstraintLayout root holding one
 * RefreshRecyclerView, and exposes both as final fields. The inflate overloads build the tree from
 * the layout resource and pass it to bind. bind looks up the single child and throws at once if it
 * is absent.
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
import com.wd.shucn.widget.recycler.refresh.RefreshRecyclerView;

public final class FragmentChoiceBookPagerBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RefreshRecyclerView rvSearchBooks;

  public FragmentChoiceBookPagerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RefreshRecyclerView rvSearchBooks) {
    this.rootLayout = rootLayout;
    this.rvSearchBooks = rvSearchBooks;
  }

  @NonNull
  public static FragmentChoiceBookPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoiceBookPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. If attachToParent is true, parent is needed for
    // the manual addView, so it must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_choice_book_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentChoiceBookPagerBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    String missingName;
    missingId: {
      // This single lookup is all that guards the constructor. A miss reports "rfRvSearchBooks",
      // the string set here, not the field name rvSearchBooks.
      id = R.id.rfRv_search_books;
      missingName = "rfRvSearchBooks";
      RefreshRecyclerView rvSearchBooks = rootView.findViewById(id);
      if (rvSearchBooks == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast fails with ClassCastException.
      return new FragmentChoiceBookPagerBinding((ConstraintLayout) rootView, rvSearchBooks);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
