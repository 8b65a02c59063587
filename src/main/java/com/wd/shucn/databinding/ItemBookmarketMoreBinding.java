/*
 * Wraps an inflated item_bookmarket_more layout, keeping its ConstraintLayout root and one
 * required ConstraintLayout child. inflate builds the view tree and passes it to bind. bind looks
 * the child up and fails with a NullPointerException naming llContent if it is absent.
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

public final class ItemBookmarketMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  public ItemBookmarketMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarketMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarketMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false but with a parent still gives the root layout params suited to that
    // parent. Passing true needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_bookmarket_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmarketMoreBinding bind(@NonNull View rootView) {
    // Holds the name of the required child that is looked up last, for the error message.
    String missingName;
    missingId: {
      missingName = "llContent";
      ConstraintLayout content = rootView.findViewById(R.id.ll_content);
      if (content == null) {
        break missingId;
      }

      // The cast runs only after the child lookup succeeds, so a wrong root type surfaces as
      // ClassCastException instead of the missing-view message.
      return new ItemBookmarketMoreBinding((ConstraintLayout) rootView, content);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
