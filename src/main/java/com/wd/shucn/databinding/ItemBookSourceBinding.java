/*
 * Binds the item_book_source layout, a LinearLayout root with a check box and three image icons,
 * and exposes them as final fields. The inflate overloads build the layout and pass it to bind.
 * bind looks up four IDs in a fixed order and constructs the binding only if every one is found;
 * otherwise it throws naming the first missing ID. Each field is final, so the binding keeps the
 * views of one inflated tree.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class ItemBookSourceBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Bound to R.id.cb_book_source; error messages call it "cbBookSource", not bookSourceCheckBox.
   */
  @NonNull
  public final AppCompatCheckBox bookSourceCheckBox;

  @NonNull
  public final AppCompatImageView delSourceIcon;

  @NonNull
  public final AppCompatImageView editSourceIcon;

  @NonNull
  public final AppCompatImageView topSourceIcon;

  public ItemBookSourceBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatCheckBox bookSourceCheckBox, @NonNull AppCompatImageView delSourceIcon,
      @NonNull AppCompatImageView editSourceIcon, @NonNull AppCompatImageView topSourceIcon) {
    this.rootLayout = rootLayout;
    this.bookSourceCheckBox = bookSourceCheckBox;
    this.delSourceIcon = delSourceIcon;
    this.editSourceIcon = editSourceIcon;
    this.topSourceIcon = topSourceIcon;
  }

  @NonNull
  public static ItemBookSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView below runs only when attachToParent is true and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_book_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemBookSourceBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    String missingName;
    // Order is check box, delete, edit, then top icon. For example, a layout lacking
    // iv_edit_source fails with "ivEditSource" after the first two lookups succeed, and
    // iv_top_source is never checked.
    missingId: {
      id = R.id.cb_book_source;
      missingName = "cbBookSource";
      AppCompatCheckBox bookSourceCheckBox = rootView.findViewById(id);
      if (bookSourceCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_del_source;
      missingName = "ivDelSource";
      AppCompatImageView delSourceIcon = rootView.findViewById(id);
      if (delSourceIcon == null) {
        break missingId;
      }

      id = R.id.iv_edit_source;
      missingName = "ivEditSource";
      AppCompatImageView editSourceIcon = rootView.findViewById(id);
      if (editSourceIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_source;
      missingName = "ivTopSource";
      AppCompatImageView topSourceIcon = rootView.findViewById(id);
      if (topSourceIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemBookSourceBinding((LinearLayout) rootView, bookSourceCheckBox, delSourceIcon,
          editSourceIcon, topSourceIcon);
    }
    // The message reports the ID-style name from missingName, such as "ivDelSource", rather than
    // the field name delSourceIcon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
