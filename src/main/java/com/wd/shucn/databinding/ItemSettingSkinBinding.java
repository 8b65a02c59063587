/*
 * Wraps the item_setting_skin layout, whose root must be a ConstraintLayout. It holds a frame, a
 * cover image and three text views. Callers either inflate through one of the two inflate
 * overloads or pass an existing view to bind. Either way, bind resolves all six IDs before
 * building the instance, and the first missing ID stops it with a NullPointerException. Fields are
 * final and set once, so a binding stays tied to the view tree it was built from.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class ItemSettingSkinBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind gets it by casting the passed view, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up as a FrameLayout under R.id.fl_content. A different widget type with that ID would
   * fail at the assignment cast, not at the null check.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUpdate;

  public ItemSettingSkinBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull AppCompatImageView ivCover,
      @NonNull ConstraintLayout llContent, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivCover = ivCover;
    this.llContent = llContent;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingSkinBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, and attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_setting_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingSkinBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // Each name is stored before its lookup, so the exception reports the view that failed. If
    // fl_content, iv_cover and ll_content exist but tv_name does not, the message ends in "tvName"
    // and tv_status and tv_update are not checked.
    missingId: {
      missingId = "flContent";
      FrameLayout flContent = rootView.findViewById(R.id.fl_content);
      if (flContent == null) {
        break missingId;
      }

      missingId = "ivCover";
      AppCompatImageView ivCover = rootView.findViewById(R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      missingId = "llContent";
      ConstraintLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvStatus";
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      missingId = "tvUpdate";
      TextView tvUpdate = rootView.findViewById(R.id.tv_update);
      if (tvUpdate == null) {
        break missingId;
      }

      return new ItemSettingSkinBinding((ConstraintLayout) rootView, flContent, ivCover, llContent,
          tvName, tvStatus, tvUpdate);
    }
    // Reached only by a break out of the labelled block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
