/*
 * Binds the layout_theme_item3 layout, a CardView root with a BlurringConstrainLayout and an image
 * view. The inflate overloads inflate the layout and pass its root to bind. bind requires both
 * children and otherwise throws NullPointerException naming the first one that is missing.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.blur.BlurringConstrainLayout;

public final class LayoutThemeItem3Binding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final BlurringConstrainLayout itemBlur;

  @NonNull
  public final AppCompatImageView itemImg;

  public LayoutThemeItem3Binding(@NonNull CardView rootView,
      @NonNull BlurringConstrainLayout itemBlur, @NonNull AppCompatImageView itemImg) {
    this.rootView = rootView;
    this.itemBlur = itemBlur;
    this.itemImg = itemImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThemeItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThemeItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater does not attach, and the parent, if any, only supplies
    // layout parameters. Attachment happens below when the flag is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_theme_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThemeItem3Binding bind(@NonNull View rootView) {
    // Each step records the name of the view it looks up, so a missing view can be reported.
    String missingId;
    missingId: {
      // The itemblur3 lookup runs first, so a layout lacking both children reports "itemblur3".
      missingId = "itemblur3";
      BlurringConstrainLayout itemBlur = rootView.findViewById(R.id.itemblur3);
      if (itemBlur == null) {
        break missingId;
      }

      missingId = "itemimg3";
      AppCompatImageView itemImg = rootView.findViewById(R.id.itemimg3);
      if (itemImg == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here.
      return new LayoutThemeItem3Binding((CardView) rootView, itemBlur, itemImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
