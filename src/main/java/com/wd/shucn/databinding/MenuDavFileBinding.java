/*
 * Binds the menu_dav_file layout, exposing its delete and download text actions and the llContent
 * container as fields. Callers obtain an instance through inflate, which builds the layout and
 * passes it to bind, or through bind on an existing tree. bind throws NullPointerException naming
 * the first view not found, so a returned instance is complete.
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

public final class MenuDavFileBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView delete;

  @NonNull
  public final AppCompatTextView download;

  @NonNull
  public final LinearLayout llContent;

  public MenuDavFileBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView delete,
      @NonNull AppCompatTextView download, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.delete = delete;
    this.download = download;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDavFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDavFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater does not attach, so the layout root itself is returned. Attachment is done by
    // addView only when attachToRoot is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_dav_file, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDavFileBinding bind(@NonNull View rootView) {
    String missingId;
    // The lookup order is delete, download, llContent. For example, if only action_download is
    // missing, missingId becomes "actionDownload" before the break, and llContent is never
    // searched.
    missingId: {
      missingId = "actionDelete";
      AppCompatTextView delete = rootView.findViewById(R.id.action_delete);
      if (delete == null) {
        break missingId;
      }

      missingId = "actionDownload";
      AppCompatTextView download = rootView.findViewById(R.id.action_download);
      if (download == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout.
      return new MenuDavFileBinding((FrameLayout) rootView, delete, download, llContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
