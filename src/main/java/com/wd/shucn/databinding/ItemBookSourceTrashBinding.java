/*
 * Binds the item_book_source_trash layout, a LinearLayout root with two text views, an image icon
 * and a SwitchCompat, and exposes them as final fields. The inflate overloads build the layout and
 * defer to bind. bind checks four IDs in a fixed order and throws for the first one it cannot
 * find. If none is missing, it wraps the root and children in a new binding.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class ItemBookSourceTrashBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Bound to R.id.cb_book_source; a missing view is reported as "cbBookSource".
   */
  @NonNull
  public final AppCompatTextView bookSourceText;

  @NonNull
  public final AppCompatImageView unblockSourceIcon;

  @NonNull
  public final SwitchCompat juheSwitch;

  /**
   * Bound to R.id.juhe_txt, and reported as "juheTxt" when missing.
   */
  @NonNull
  public final AppCompatTextView juheText;

  public ItemBookSourceTrashBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatTextView bookSourceText, @NonNull AppCompatImageView unblockSourceIcon,
      @NonNull SwitchCompat juheSwitch, @NonNull AppCompatTextView juheText) {
    this.rootLayout = rootLayout;
    this.bookSourceText = bookSourceText;
    this.unblockSourceIcon = unblockSourceIcon;
    this.juheSwitch = juheSwitch;
    this.juheText = juheText;
  }

  @NonNull
  public static ItemBookSourceTrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookSourceTrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by the addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_book_source_trash, parent, false);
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
  public static ItemBookSourceTrashBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    String missingName;
    // Lookups go cb_book_source, iv_unblock_source, juhe_switch, juhe_txt. The first null ends the
    // block, so at most one missing ID is ever reported.
    missingId: {
      id = R.id.cb_book_source;
      missingName = "cbBookSource";
      AppCompatTextView bookSourceText = rootView.findViewById(id);
      if (bookSourceText == null) {
        break missingId;
      }

      id = R.id.iv_unblock_source;
      missingName = "ivUnblockSource";
      AppCompatImageView unblockSourceIcon = rootView.findViewById(id);
      if (unblockSourceIcon == null) {
        break missingId;
      }

      id = R.id.juhe_switch;
      missingName = "juheSwitch";
      SwitchCompat juheSwitch = rootView.findViewById(id);
      if (juheSwitch == null) {
        break missingId;
      }

      id = R.id.juhe_txt;
      missingName = "juheTxt";
      AppCompatTextView juheText = rootView.findViewById(id);
      if (juheText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemBookSourceTrashBinding((LinearLayout) rootView, bookSourceText,
          unblockSourceIcon, juheSwitch, juheText);
    }
    // missingName holds the name from the failing lookup, such as "juheSwitch".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
