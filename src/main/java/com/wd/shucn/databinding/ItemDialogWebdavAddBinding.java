/*
 * Binds the item_dialog_webdav_add layout, giving typed access to its ConstraintLayout root, an
 * image view and a text view. inflate and bind follow the same order as the other bindings. The
 * layout is inflated and optionally attached, and then logo and name are looked up, failing on the
 * first missing one.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class ItemDialogWebdavAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView name;

  public ItemDialogWebdavAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView logo, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.logo = logo;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogWebdavAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogWebdavAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach step is done here rather than by the inflater. Because of this, the root handed
    // to bind is always the layout's own root view, even when it gets attached to a parent.
    View root = inflater.inflate(R.layout.item_dialog_webdav_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogWebdavAddBinding bind(@NonNull View rootView) {
    // Holds the name of the required child that is looked up last, for the error message.
    String missingName;
    // Here the message names match the field names and IDs exactly (logo, name), unlike the
    // prefixed names used in some of the other bindings.
    missingId: {
      missingName = "logo";
      AppCompatImageView logo = rootView.findViewById(R.id.logo);
      if (logo == null) {
        break missingId;
      }

      missingName = "name";
      AppCompatTextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      return new ItemDialogWebdavAddBinding((ConstraintLayout) rootView, logo, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
