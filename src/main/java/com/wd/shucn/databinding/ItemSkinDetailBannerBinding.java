/*
 * Binds the item_skin_detail_banner layout, a CardView root holding one required image found by
 * R.id.img. The inflate overloads delegate to bind, which throws a NullPointerException naming
 * "img" if it is missing.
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

public final class ItemSkinDetailBannerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView img;

  /**
   * Stores the given references only; it does no checks of its own.
   */
  public ItemSkinDetailBannerBinding(@NonNull CardView rootView, @NonNull AppCompatImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkinDetailBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkinDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. addView attaches on request and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_skin_detail_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkinDetailBannerBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // With a single lookup, the only name this block can report is "img".
    missingId: {
      missingId = "img";
      AppCompatImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws a ClassCastException.
      return new ItemSkinDetailBannerBinding((CardView) rootView, img);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
