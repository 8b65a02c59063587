/*
 * Binds a ConstraintLayout-rooted grid item holding an image, an inner ConstraintLayout and a name
 * text. Both inflate overloads end in bind, which looks the three children up in a fixed order.
 * The binding is built only when all are found; otherwise bind throws with the first missing field
 * name.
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

public final class ItemLocalImportGridDirBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final AppCompatTextView name;

  public ItemLocalImportGridDirBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout llContent,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.llContent = llContent;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalImportGridDirBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalImportGridDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params at inflation. Attaching happens below with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_local_import_grid_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalImportGridDirBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId holds the field name of the lookup in progress, so a break reports exactly that
    // field. With icon present but ll_content absent, the message ends in llContent and name is
    // never looked up.
    missingId: {
      missingId = "icon";
      AppCompatImageView icon = (AppCompatImageView) rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "llContent";
      // findViewById also matches the view it is called on, so if the root carries ll_content,
      // llContent and rootView are the same object.
      ConstraintLayout llContent = (ConstraintLayout) rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "name";
      AppCompatTextView name = (AppCompatTextView) rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. Any other root type throws a
      // ClassCastException rather than the missing-view exception.
      return new ItemLocalImportGridDirBinding((ConstraintLayout) rootView, icon, llContent, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
