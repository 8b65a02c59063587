/*
 * Binds the item_book_source_uneditable layout, a LinearLayout root with a check box, two image
 * icons, a SwitchCompat and a text view, and exposes them as final fields. The inflate overloads
 * build the layout from its resource and pass it to bind. bind checks five IDs in a fixed order
 * and constructs the binding only when all of them resolve. Otherwise it throws naming the first
 * missing one.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class ItemBookSourceUneditableBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Bound to R.id.cb_book_source; a miss is reported as "cbBookSource", not as the field name.
   */
  @NonNull
  public final AppCompatCheckBox bookSourceCheckBox;

  @NonNull
  public final AppCompatImageView blockSourceIcon;

  @NonNull
  public final AppCompatImageView topSourceIcon;

  @NonNull
  public final SwitchCompat juheSwitch;

  /**
   * Bound to R.id.juhe_txt, so a miss reports "juheTxt" rather than the field name juheText.
   */
  @NonNull
  public final AppCompatTextView juheText;

  public ItemBookSourceUneditableBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatCheckBox bookSourceCheckBox, @NonNull AppCompatImageView blockSourceIcon,
      @NonNull AppCompatImageView topSourceIcon, @NonNull SwitchCompat juheSwitch,
      @NonNull AppCompatTextView juheText) {
    this.rootLayout = rootLayout;
    this.bookSourceCheckBox = bookSourceCheckBox;
    this.blockSourceIcon = blockSourceIcon;
    this.topSourceIcon = topSourceIcon;
    this.juheSwitch = juheSwitch;
    this.juheText = juheText;
  }

  @NonNull
  public static ItemBookSourceUneditableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookSourceUneditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_book_source_uneditable, parent, false);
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
  public static ItemBookSourceUneditableBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    String missingName;
    // The order is check box, block icon, top icon, switch, text. For example, if only juhe_switch
    // is absent, the first three lookups succeed and the message ends in "juheSwitch" without
    // juhe_txt being checked.
    missingId: {
      id = R.id.cb_book_source;
      missingName = "cbBookSource";
      AppCompatCheckBox bookSourceCheckBox = rootView.findViewById(id);
      if (bookSourceCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_block_source;
      missingName = "ivBlockSource";
      AppCompatImageView blockSourceIcon = rootView.findViewById(id);
      if (blockSourceIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_source;
      missingName = "ivTopSource";
      AppCompatImageView topSourceIcon = rootView.findViewById(id);
      if (topSourceIcon == null) {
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

      // This runs only after all five lookups succeed. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ItemBookSourceUneditableBinding((LinearLayout) rootView, bookSourceCheckBox,
          blockSourceIcon, topSourceIcon, juheSwitch, juheText);
    }
    // The thrown NullPointerException carries only the name from missingName; the numeric id of
    // the failed lookup is not included.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
