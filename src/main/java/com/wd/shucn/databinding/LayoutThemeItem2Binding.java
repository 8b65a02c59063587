/*
 * Binds the layout_theme_item2 layout, a CardView root holding a BlurringConstrainLayout, an image
 * view and seven CardViews numbered one to seven. Inflation goes through inflate, which defers to
 * bind. bind looks up each of the nine children in turn and constructs the binding only when every
 * lookup returns a view. The fields are final and public, so callers read the views directly from
 * the binding.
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

public final class LayoutThemeItem2Binding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final BlurringConstrainLayout itemBlur;

  @NonNull
  public final AppCompatImageView itemImg;

  @NonNull
  public final CardView nc1;

  @NonNull
  public final CardView nc2;

  @NonNull
  public final CardView nc3;

  @NonNull
  public final CardView nc4;

  @NonNull
  public final CardView nc5;

  @NonNull
  public final CardView nc6;

  @NonNull
  public final CardView nc7;

  public LayoutThemeItem2Binding(@NonNull CardView rootView,
      @NonNull BlurringConstrainLayout itemBlur, @NonNull AppCompatImageView itemImg,
      @NonNull CardView nc1, @NonNull CardView nc2, @NonNull CardView nc3, @NonNull CardView nc4,
      @NonNull CardView nc5, @NonNull CardView nc6, @NonNull CardView nc7) {
    this.rootView = rootView;
    this.itemBlur = itemBlur;
    this.itemImg = itemImg;
    this.nc1 = nc1;
    this.nc2 = nc2;
    this.nc3 = nc3;
    this.nc4 = nc4;
    this.nc5 = nc5;
    this.nc6 = nc6;
    this.nc7 = nc7;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThemeItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root detached and without parent-derived layout parameters, so the
    // caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThemeItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag says, so inflate returns the inflated root; the
    // addView call below then attaches it when requested.
    View root = inflater.inflate(R.layout.layout_theme_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThemeItem2Binding bind(@NonNull View rootView) {
    // Each step records the name of the view it looks up, so a missing view can be reported.
    String missingId;
    missingId: {
      // Lookups run itemblur2, itemimg2, then nc1 to nc7. If nc1 to nc4 are present and nc5 is
      // absent, the exception message ends in "nc5" and nc6 and nc7 are never searched.
      missingId = "itemblur2";
      BlurringConstrainLayout itemBlur = rootView.findViewById(R.id.itemblur2);
      if (itemBlur == null) {
        break missingId;
      }

      missingId = "itemimg2";
      // The typed assignment casts the result, so a view with this id that is not an
      // AppCompatImageView throws ClassCastException.
      AppCompatImageView itemImg = rootView.findViewById(R.id.itemimg2);
      if (itemImg == null) {
        break missingId;
      }

      missingId = "nc1";
      CardView nc1 = rootView.findViewById(R.id.nc1);
      if (nc1 == null) {
        break missingId;
      }

      missingId = "nc2";
      CardView nc2 = rootView.findViewById(R.id.nc2);
      if (nc2 == null) {
        break missingId;
      }

      missingId = "nc3";
      CardView nc3 = rootView.findViewById(R.id.nc3);
      if (nc3 == null) {
        break missingId;
      }

      missingId = "nc4";
      CardView nc4 = rootView.findViewById(R.id.nc4);
      if (nc4 == null) {
        break missingId;
      }

      missingId = "nc5";
      CardView nc5 = rootView.findViewById(R.id.nc5);
      if (nc5 == null) {
        break missingId;
      }

      missingId = "nc6";
      CardView nc6 = rootView.findViewById(R.id.nc6);
      if (nc6 == null) {
        break missingId;
      }

      missingId = "nc7";
      CardView nc7 = rootView.findViewById(R.id.nc7);
      if (nc7 == null) {
        break missingId;
      }

      // The root is cast to CardView, which must be the type of the view passed to bind.
      return new LayoutThemeItem2Binding((CardView) rootView, itemBlur, itemImg, nc1, nc2, nc3, nc4,
          nc5, nc6, nc7);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
