/*
 * Binds the menu_book_read_activity layout, a ConstraintLayout root with two divider views and
 * four LinearLayoutCompat rows. Both inflate overloads inflate the layout and delegate to bind.
 * bind resolves the six children in the order they are declared and passes them, with the root, to
 * the constructor. A missing child stops bind at that point with a NullPointerException naming it.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class MenuBookReadActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayoutCompat llBookDesc;

  @NonNull
  public final LinearLayoutCompat llCharset;

  @NonNull
  public final LinearLayoutCompat llCopyTxt;

  @NonNull
  public final LinearLayoutCompat llUpdateChapter;

  public MenuBookReadActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull LinearLayoutCompat llBookDesc,
      @NonNull LinearLayoutCompat llCharset, @NonNull LinearLayoutCompat llCopyTxt,
      @NonNull LinearLayoutCompat llUpdateChapter) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.llBookDesc = llBookDesc;
    this.llCharset = llCharset;
    this.llCopyTxt = llCopyTxt;
    this.llUpdateChapter = llUpdateChapter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBookReadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload is the same as passing a null parent and false, so the root is
    // neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBookReadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; attachment is deferred to the check below so
    // that bind receives the menu's own root.
    View root = inflater.inflate(R.layout.menu_book_read_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBookReadActivityBinding bind(@NonNull View rootView) {
    // Each step records the name of the view it looks up, so a missing view can be reported.
    String missingId;
    // For example, if both dividers resolve but ll_book_desc is absent, the message is "Missing
    // required view with ID: llBookDesc" and the remaining three rows are never looked up.
    missingId: {
      missingId = "divider1";
      View divider1 = rootView.findViewById(R.id.divider1);
      if (divider1 == null) {
        break missingId;
      }

      missingId = "divider2";
      View divider2 = rootView.findViewById(R.id.divider2);
      if (divider2 == null) {
        break missingId;
      }

      missingId = "llBookDesc";
      LinearLayoutCompat llBookDesc = rootView.findViewById(R.id.ll_book_desc);
      if (llBookDesc == null) {
        break missingId;
      }

      missingId = "llCharset";
      LinearLayoutCompat llCharset = rootView.findViewById(R.id.ll_charset);
      if (llCharset == null) {
        break missingId;
      }

      missingId = "llCopyTxt";
      LinearLayoutCompat llCopyTxt = rootView.findViewById(R.id.ll_copy_txt);
      if (llCopyTxt == null) {
        break missingId;
      }

      missingId = "llUpdateChapter";
      LinearLayoutCompat llUpdateChapter = rootView.findViewById(R.id.ll_update_chapter);
      if (llUpdateChapter == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new MenuBookReadActivityBinding((ConstraintLayout) rootView, divider1, divider2,
          llBookDesc, llCharset, llCopyTxt, llUpdateChapter);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
