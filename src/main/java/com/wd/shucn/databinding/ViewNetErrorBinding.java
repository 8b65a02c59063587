/*
 * Binds the network-error layout, a RelativeLayout container and a text label under a
 * RelativeLayout root. inflate creates the tree from R.layout.view_net_error and defers to bind.
 * bind resolves both ids in order and throws on the first absent one.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class ViewNetErrorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlEmptyView;

  @NonNull
  public final TextView tvEmptyView;

  public ViewNetErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlEmptyView, @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.rlEmptyView = rlEmptyView;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Built with no parent, so the result stays detached until the caller adds getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A false attachToRoot keeps the return value as this layout's root, which bind relies on for
    // its cast.
    View root = inflater.inflate(R.layout.view_net_error, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNetErrorBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // This id is also used by the empty-state layout. Because lookups search only the subtree
      // under rootView, each binding finds its own container.
      RelativeLayout rlEmptyView = rootView.findViewById(R.id.rl_empty_view);
      if (rlEmptyView == null) {
        missingId = "rlEmptyView";
        break missingId;
      }

      // This id is written tvEmptyView, in camel case, so the XML must use exactly that spelling
      // for the lookup to succeed.
      TextView tvEmptyView = rootView.findViewById(R.id.tvEmptyView);
      if (tvEmptyView == null) {
        missingId = "tvEmptyView";
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ViewNetErrorBinding((RelativeLayout) rootView, rlEmptyView, tvEmptyView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
