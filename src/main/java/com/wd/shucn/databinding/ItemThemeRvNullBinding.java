/*
 * Holds typed references to the views of the item_theme_rv_null layout, which has a FrameLayout
 * root, a divider view and an inner FrameLayout. Both inflate overloads end in bind, and callers
 * can also pass an already inflated root straight to bind.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class ItemThemeRvNullBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout llContent;

  public ItemThemeRvNullBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull FrameLayout llContent) {
    this.rootView = rootView;
    this.divider = divider;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeRvNullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeRvNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters. Attaching
    // is done by hand below so that the returned view is the inflated layout itself, not the
    // parent.
    View root = inflater.inflate(R.layout.item_theme_rv_null, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeRvNullBinding bind(@NonNull View rootView) {
    // Each step records the name of the view it looks up, so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "llContent";
      FrameLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemThemeRvNullBinding((FrameLayout) rootView, divider, llContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
