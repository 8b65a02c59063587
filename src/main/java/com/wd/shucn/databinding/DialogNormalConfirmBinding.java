/*
 * Wraps the dialog_normal_confirm layout so callers reach its title, message, divider, cancel and
 * confirm views as typed fields. Both inflate overloads build the tree and hand its root to bind,
 * which finds and casts each child and returns the holder. Code that already has the inflated tree
 * calls bind directly.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class DialogNormalConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView msgTv;

  @NonNull
  public final AppCompatTextView title;

  public DialogNormalConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancel, @NonNull AppCompatButton confirm, @NonNull View divider,
      @NonNull AppCompatTextView msgTv, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.divider = divider;
    this.msgTv = msgTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root; the parent only supplies layout
    // parameters, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.dialog_normal_confirm, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalConfirmBinding bind(@NonNull View rootView) {
    // id holds the name of the view being looked up, reported if it is missing.
    String id;
    // Each lookup sets id before searching, so a break carries the name of the first missing view
    // and skips the rest. For example, with no R.id.msg_tv in the tree, cancel, confirm and
    // divider are found, and the message ends in "msgTv", the field name rather than the resource
    // name.
    missingId: {
      id = "cancel";
      AppCompatTextView cancel = (AppCompatTextView) rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = "confirm";
      AppCompatButton confirm = (AppCompatButton) rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      id = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = "msgTv";
      AppCompatTextView msgTv = (AppCompatTextView) rootView.findViewById(R.id.msg_tv);
      if (msgTv == null) {
        break missingId;
      }

      id = "title";
      AppCompatTextView title = (AppCompatTextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogNormalConfirmBinding((ConstraintLayout) rootView, cancel, confirm, divider,
          msgTv, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
