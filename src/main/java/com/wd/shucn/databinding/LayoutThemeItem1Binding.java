/*
 * Binds the layout_theme_item1 layout, a CardView root with four CardViews, a
 * BlurringConstrainLayout and an image view. Both inflate overloads end in bind, which resolves
 * the six children in a fixed order and builds the binding from them and the root. A missing child
 * aborts bind with a NullPointerException instead.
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

public final class LayoutThemeItem1Binding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView d11Card;

  @NonNull
  public final CardView d12Card;

  @NonNull
  public final CardView i11Card;

  @NonNull
  public final CardView i12Card;

  @NonNull
  public final BlurringConstrainLayout itemBlur;

  @NonNull
  public final AppCompatImageView itemImg;

  public LayoutThemeItem1Binding(@NonNull CardView rootView, @NonNull CardView d11Card,
      @NonNull CardView d12Card, @NonNull CardView i11Card, @NonNull CardView i12Card,
      @NonNull BlurringConstrainLayout itemBlur, @NonNull AppCompatImageView itemImg) {
    this.rootView = rootView;
    this.d11Card = d11Card;
    this.d12Card = d12Card;
    this.i11Card = i11Card;
    this.i12Card = i12Card;
    this.itemBlur = itemBlur;
    this.itemImg = itemImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThemeItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThemeItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; attachment is handled below, and a
    // true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_theme_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThemeItem1Binding bind(@NonNull View rootView) {
    // Each step records the name of the view it looks up, so a missing view can be reported.
    String missingId;
    missingId: {
      // The reported names differ from the field names. A missing d_1_1 view is reported as "d11",
      // not "d11Card", and a missing itemblur1 as "itemblur1", not "itemBlur".
      missingId = "d11";
      CardView d11Card = rootView.findViewById(R.id.d_1_1);
      if (d11Card == null) {
        break missingId;
      }

      missingId = "d12";
      CardView d12Card = rootView.findViewById(R.id.d_1_2);
      if (d12Card == null) {
        break missingId;
      }

      missingId = "i11";
      CardView i11Card = rootView.findViewById(R.id.i_1_1);
      if (i11Card == null) {
        break missingId;
      }

      missingId = "i12";
      CardView i12Card = rootView.findViewById(R.id.i_1_2);
      if (i12Card == null) {
        break missingId;
      }

      missingId = "itemblur1";
      // The assignment casts the found view, so the view with this id must be a
      // BlurringConstrainLayout or a subclass of it.
      BlurringConstrainLayout itemBlur = rootView.findViewById(R.id.itemblur1);
      if (itemBlur == null) {
        break missingId;
      }

      missingId = "itemimg1";
      AppCompatImageView itemImg = rootView.findViewById(R.id.itemimg1);
      if (itemImg == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must itself be a CardView for the
      // cast to pass.
      return new LayoutThemeItem1Binding((CardView) rootView, d11Card, d12Card, i11Card, i12Card,
          itemBlur, itemImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
