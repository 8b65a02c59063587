/*
 * Binds the dialog_loading layout, a FrameLayout root with one text view, msg, which bind finds
 * after inflate builds the tree.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView msg;

  /**
   * Stores both views unchecked; bind is the path that verifies msg exists.
   */
  public DialogLoadingBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView msg) {
    this.rootView = rootView;
    this.msg = msg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // With only one view to find, a direct null check replaces the labeled block used for layouts
    // with several views.
    AppCompatTextView msg = rootView.findViewById(R.id.msg);
    if (msg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("msg"));
    }
    // The root must be a FrameLayout; any other class makes this cast throw ClassCastException.
    return new DialogLoadingBinding((FrameLayout) rootView, msg);
  }
}
