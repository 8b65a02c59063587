/*
 * Binds the item_bg_rv layout, exposing its ConstraintLayout root, two AppCompatImageViews and an
 * inner ConstraintLayout as final fields. The inflate overloads build the layout and call bind.
 * bind resolves the three child IDs in order and builds the holder, or throws naming the first one
 * it cannot find.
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

public final class ItemBgRvBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView bgEg;

  @NonNull
  public final AppCompatImageView checkIcon;

  /**
   * Found by ID under the root, while rootLayout is the root view itself, so the two fields share
   * a type but come from different lookups.
   */
  @NonNull
  public final ConstraintLayout llContent;

  public ItemBgRvBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView bgEg,
      @NonNull AppCompatImageView checkIcon, @NonNull ConstraintLayout llContent) {
    this.rootLayout = rootLayout;
    this.bgEg = bgEg;
    this.checkIcon = checkIcon;
    this.llContent = llContent;
  }

  @NonNull
  public static ItemBgRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBgRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; the optional addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_bg_rv, parent, false);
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
  public static ItemBgRvBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    String missingName;
    // Checks bg_eg, then check_icon, then ll_content. A miss reports "bgEg", "checkIcon" or
    // "llContent" respectively, and the remaining IDs are not checked.
    missingId: {
      id = R.id.bg_eg;
      missingName = "bgEg";
      AppCompatImageView bgEg = rootView.findViewById(id);
      if (bgEg == null) {
        break missingId;
      }

      id = R.id.check_icon;
      missingName = "checkIcon";
      AppCompatImageView checkIcon = rootView.findViewById(id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      missingName = "llContent";
      ConstraintLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemBgRvBinding((ConstraintLayout) rootView, bgEg, checkIcon, llContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
