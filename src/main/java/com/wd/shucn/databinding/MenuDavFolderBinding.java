/*
 * Binds the menu_dav_folder layout, exposing its delete and set text actions and the llContent
 * container as fields. inflate builds the view tree from that layout and passes it to bind. bind
 * resolves each child by ID and either returns a complete binding or throws, naming the first view
 * it could not find. getRoot returns the outer FrameLayout.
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

public final class MenuDavFolderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView delete;

  @NonNull
  public final AppCompatTextView set;

  @NonNull
  public final LinearLayout llContent;

  public MenuDavFolderBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView delete,
      @NonNull AppCompatTextView set, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.delete = delete;
    this.set = set;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDavFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDavFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Returns the layout root rather than the parent, because attaching is left to the addView
    // call below. parent must be non-null when attachToRoot is true.
    View root = inflater.inflate(R.layout.menu_dav_folder, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDavFolderBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is updated before each lookup. A layout lacking action_set therefore stops at the
    // second check and throws "Missing required view with ID: actionSet", without searching for
    // ll_content.
    missingId: {
      missingId = "actionDelete";
      AppCompatTextView delete = rootView.findViewById(R.id.action_delete);
      if (delete == null) {
        break missingId;
      }

      missingId = "actionSet";
      AppCompatTextView set = rootView.findViewById(R.id.action_set);
      if (set == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new MenuDavFolderBinding((FrameLayout) rootView, delete, set, llContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
