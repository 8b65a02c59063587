/*
 * Wraps the dialog_normal_input layout, exposing its cancel and confirm text views, the edit field
 * and the image view named see. Both inflate overloads inflate the layout and pass the root to
 * bind, which resolves every child by ID before building the holder.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class DialogNormalInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final AppCompatImageView see;

  public DialogNormalInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView confirm,
      @NonNull AppCompatEditText input, @NonNull AppCompatImageView see) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.input = input;
    this.see = see;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent layout parameters and stays unattached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_normal_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalInputBinding bind(@NonNull View rootView) {
    // id holds the name of the view being looked up, reported if it is missing.
    String id;
    // Lookups run in the order cancel, confirm, input, see and stop at the first miss. For
    // example, if only R.id.see is absent, the three earlier views are found and the exception
    // message ends in "see".
    missingId: {
      id = "cancel";
      AppCompatTextView cancel = (AppCompatTextView) rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = "confirm";
      // Here confirm is cast to a text view, so the layout's confirm element must be an
      // AppCompatTextView or the cast fails.
      AppCompatTextView confirm = (AppCompatTextView) rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      id = "input";
      AppCompatEditText input = (AppCompatEditText) rootView.findViewById(R.id.input);
      if (input == null) {
        break missingId;
      }

      id = "see";
      AppCompatImageView see = (AppCompatImageView) rootView.findViewById(R.id.see);
      if (see == null) {
        break missingId;
      }

      // Reached only when all four children were found; the root must be a ConstraintLayout for
      // this cast to succeed.
      return new DialogNormalInputBinding((ConstraintLayout) rootView, cancel, confirm, input, see);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
