/*
 * Binds the menu_delete_skin layout, which offers a single delete text action inside the llContent
 * container. inflate builds the tree and passes it to bind. bind finds both children by ID and
 * returns the binding, or throws naming the one that is absent. getRoot returns the FrameLayout
 * root.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class MenuDeleteSkinBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView delete;

  @NonNull
  public final LinearLayout llContent;

  public MenuDeleteSkinBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView delete,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.delete = delete;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDeleteSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDeleteSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The view is inflated without attaching, so the layout root comes back. A non-null parent
    // only provides layout parameters, and addView attaches the view when requested.
    View root = inflater.inflate(R.layout.menu_delete_skin, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDeleteSkinBinding bind(@NonNull View rootView) {
    String missingId;
    // Two lookups run in order. If action_delete is missing, the throw names "actionDelete" and
    // ll_content is not searched. If only ll_content is missing, it names "llContent".
    missingId: {
      missingId = "actionDelete";
      AppCompatTextView delete = rootView.findViewById(R.id.action_delete);
      if (delete == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new MenuDeleteSkinBinding((FrameLayout) rootView, delete, llContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
