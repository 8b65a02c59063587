/*
 * Binds the item_setting_grp layout by ID lookup. Both inflate overloads end in bind, which
 * requires divider, ll_content and text1 under a ConstraintLayout root and throws a
 * NullPointerException naming the first missing ID.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class ItemSettingGrpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget class with R.id.divider satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final AppCompatTextView text1;

  public ItemSettingGrpBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout llContent, @NonNull AppCompatTextView text1) {
    this.rootView = rootView;
    this.divider = divider;
    this.llContent = llContent;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingGrpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller gets a detached root whose layout attributes
    // have not been resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingGrpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the LayoutParams. Attaching is done separately by
    // addView, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_setting_grp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingGrpBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // Lookups run in the order divider, llContent, text1. If both divider and text1 are absent,
    // the message names only "divider".
    missingId: {
      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "llContent";
      ConstraintLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "text1";
      AppCompatTextView text1 = rootView.findViewById(R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      return new ItemSettingGrpBinding((ConstraintLayout) rootView, divider, llContent, text1);
    }
    // Only a break gets here, because every lookup that succeeds ends in the return above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
