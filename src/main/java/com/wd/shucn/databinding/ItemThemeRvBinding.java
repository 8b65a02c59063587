/*
 * Binds the item_theme_rv layout, a FrameLayout root with a required check icon and a FrameLayout
 * container. Inflating goes through bind, which throws a NullPointerException naming the first of
 * the two IDs that is missing.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class ItemThemeRvBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView checkIcon;

  /**
   * Found under R.id.ll_content. Its declared type is FrameLayout, the same as the root's.
   */
  @NonNull
  public final FrameLayout llContent;

  public ItemThemeRvBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView checkIcon,
      @NonNull FrameLayout llContent) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_theme_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeRvBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // check_icon is searched first, so if both IDs are missing the message names "checkIcon".
    missingId: {
      missingId = "checkIcon";
      AppCompatImageView checkIcon = rootView.findViewById(R.id.check_icon);
      if (checkIcon == null) {
        break missingId;
      }

      missingId = "llContent";
      FrameLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new ItemThemeRvBinding((FrameLayout) rootView, checkIcon, llContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
