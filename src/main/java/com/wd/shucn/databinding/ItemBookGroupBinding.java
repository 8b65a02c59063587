/*
 * Binds the item_book_group layout, a ConstraintLayout root holding one AppCompatImageView under
 * R.id.icon, and exposes both as final fields. The inflate overloads build the layout and hand it
 * to bind. bind either finds the icon and constructs the binding or throws.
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

public final class ItemBookGroupBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView icon;

  public ItemBookGroupBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView icon) {
    this.rootLayout = rootLayout;
    this.icon = icon;
  }

  @NonNull
  public static ItemBookGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true, parent must be non-null
    // for the manual addView.
    View root = inflater.inflate(R.layout.item_book_group, parent, false);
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
  public static ItemBookGroupBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    String missingName;
    missingId: {
      // This is the only required child, so the message can only ever end in "icon".
      id = R.id.icon;
      missingName = "icon";
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemBookGroupBinding((ConstraintLayout) rootView, icon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
