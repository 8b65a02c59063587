/*
 * Wraps one inflated item_bookmarket_grid layout and holds typed references to its
 * LinearLayoutCompat root and four required children, so callers reach them without repeated
 * lookups. Both inflate overloads inflate the layout and then pass the result to bind. bind is the
 * only place the children are looked up and checked. It resolves each child by ID in a fixed order
 * and throws on the first one that is absent, so a returned instance has every field set.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class ItemBookmarketGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final View coverFront;

  /**
   * Filled from R.id.iv_cover, and a missing view is reported as ivCover rather than by this
   * field's name.
   */
  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final TextView name;

  public ItemBookmarketGridBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View coverFront, @NonNull AppCompatImageView cover,
      @NonNull LinearLayoutCompat content, @NonNull TextView name) {
    this.rootView = rootView;
    this.coverFront = coverFront;
    this.cover = cover;
    this.content = content;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarketGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarketGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is done separately below, so the inflater always sees false.
    View root = inflater.inflate(R.layout.item_bookmarket_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmarketGridBinding bind(@NonNull View rootView) {
    // Holds the name of the required child that is looked up last, for the error message.
    String missingName;
    // The labeled block lets any failed lookup jump straight to the throw after it. Finishing all
    // four lookups returns from inside the block instead.
    missingId: {
      missingName = "coverFront";
      View coverFront = rootView.findViewById(R.id.cover_front);
      if (coverFront == null) {
        break missingId;
      }

      missingName = "ivCover";
      AppCompatImageView cover = rootView.findViewById(R.id.iv_cover);
      if (cover == null) {
        break missingId;
      }

      missingName = "llContent";
      LinearLayoutCompat content = rootView.findViewById(R.id.ll_content);
      if (content == null) {
        break missingId;
      }

      missingName = "tvName";
      TextView name = rootView.findViewById(R.id.tv_name);
      if (name == null) {
        break missingId;
      }

      // The root is cast only after all children were found, so a root of the wrong type raises
      // ClassCastException rather than the missing-view error.
      return new ItemBookmarketGridBinding((LinearLayoutCompat) rootView, coverFront, cover,
          content, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
