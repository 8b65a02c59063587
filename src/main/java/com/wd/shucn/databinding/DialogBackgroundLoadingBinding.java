/*
 * Holds the root ConstraintLayout of the dialog_background_loading layout together with two text
 * views and a UIDlgLoadingView. Inflating goes through bind, which looks up each child by ID. bind
 * fails fast with the name of the first missing child rather than returning an incomplete holder.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.views.UIDlgLoadingView;

public final class DialogBackgroundLoadingBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so a different top element throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bgRun;

  @NonNull
  public final AppCompatTextView msg;

  @NonNull
  public final UIDlgLoadingView v1;

  public DialogBackgroundLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bgRun, @NonNull AppCompatTextView msg,
      @NonNull UIDlgLoadingView v1) {
    this.rootView = rootView;
    this.bgRun = bgRun;
    this.msg = msg;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackgroundLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackgroundLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly
    // below.
    View root = inflater.inflate(R.layout.dialog_background_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackgroundLoadingBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing.
    String missingId;
    // Three lookups run in the order bgRun, msg, v1, and the constructor runs only when all three
    // succeed.
    missingId: {
      missingId = "bgRun";
      AppCompatTextView bgRun = rootView.findViewById(R.id.bgRun);
      if (bgRun == null) {
        break missingId;
      }

      missingId = "msg";
      AppCompatTextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingId;
      }

      missingId = "v1";
      UIDlgLoadingView v1 = rootView.findViewById(R.id.v1);
      if (v1 == null) {
        break missingId;
      }

      return new DialogBackgroundLoadingBinding((ConstraintLayout) rootView, bgRun, msg, v1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
