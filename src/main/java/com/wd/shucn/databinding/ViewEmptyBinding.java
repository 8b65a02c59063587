/*
 * Binds the empty-state layout, an image and a text label inside a RelativeLayout container under
 * a RelativeLayout root. inflate builds it from R.layout.view_empty and delegates to bind. bind
 * either returns all three children or throws a NullPointerException naming the first absent one.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class ViewEmptyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView emptyImg;

  @NonNull
  public final RelativeLayout rlEmptyView;

  @NonNull
  public final TextView tvEmpty;

  public ViewEmptyBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView emptyImg,
      @NonNull RelativeLayout rlEmptyView, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.emptyImg = emptyImg;
    this.rlEmptyView = rlEmptyView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the XML root's layout params go unresolved until the caller adds
    // getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the empty-state root that bind expects,
    // even when a parent is given.
    View root = inflater.inflate(R.layout.view_empty, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyBinding bind(@NonNull View rootView) {
    String missingId;
    // Checks run image, container, then text; for a layout missing both rl_empty_view and
    // tv_empty, only rlEmptyView is reported.
    missingId: {
      AppCompatImageView emptyImg = rootView.findViewById(R.id.empty_img);
      if (emptyImg == null) {
        missingId = "emptyImg";
        break missingId;
      }

      RelativeLayout rlEmptyView = rootView.findViewById(R.id.rl_empty_view);
      if (rlEmptyView == null) {
        missingId = "rlEmptyView";
        break missingId;
      }

      TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
      if (tvEmpty == null) {
        missingId = "tvEmpty";
        break missingId;
      }

      // The top view must be a RelativeLayout, or the cast throws ClassCastException.
      return new ViewEmptyBinding((RelativeLayout) rootView, emptyImg, rlEmptyView, tvEmpty);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
