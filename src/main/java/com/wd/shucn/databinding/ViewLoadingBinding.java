/*
 * Binds the loading layout, which holds one progress bar under a RelativeLayout root. inflate
 * builds it from R.layout.view_loading and passes it to bind, which fails if the bar cannot be
 * found.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  public ViewLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadingProgressBar) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates without a parent, so attaching getRoot is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the loading root, which bind casts.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // With a single required view, the check throws directly without a labelled block. The id
    // loadding_pb fills the field loadingProgressBar, and the error names it loaddingPb.
    ProgressBar loaddingPb = rootView.findViewById(R.id.loadding_pb);
    if (loaddingPb == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("loaddingPb"));
    }
    // The cast requires the layout root to be a RelativeLayout.
    return new ViewLoadingBinding((RelativeLayout) rootView, loaddingPb);
  }
}
