/*
 * Gives typed access to the views of the dialog_fake_hack layout: a ConstraintLayout root holding
 * a nested ConstraintLayout, an image view, a divider and five text views. bind finds each view by
 * ID in field order and only then builds the binding. Both inflate overloads end in bind, so every
 * instance they return has all eight references set.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class DialogFakeHackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cancel;

  @NonNull
  public final View divider;

  /**
   * A second ConstraintLayout inside the root; bind finds it by ID rather than treating it as the
   * root.
   */
  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final AppCompatTextView msgTv;

  @NonNull
  public final AppCompatTextView qq;

  @NonNull
  public final AppCompatTextView tip;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView wx;

  public DialogFakeHackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cancel, @NonNull View divider, @NonNull ConstraintLayout llMain,
      @NonNull AppCompatTextView msgTv, @NonNull AppCompatTextView qq,
      @NonNull AppCompatTextView tip, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView wx) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.divider = divider;
    this.llMain = llMain;
    this.msgTv = msgTv;
    this.qq = qq;
    this.tip = tip;
    this.title = title;
    this.wx = wx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFakeHackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFakeHackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. With false, the inflater returns the new root,
    // which bind expects.
    View root = inflater.inflate(R.layout.dialog_fake_hack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFakeHackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports it by its binding name.
    String missingId;
    // Each failed lookup breaks here with missingId already naming that view. If msg_tv is absent,
    // the exception names msgTv and the later lookups are skipped.
    missingView: {
      missingId = "cancel";
      AppCompatImageView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingView;
      }

      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingView;
      }

      missingId = "llMain";
      ConstraintLayout llMain = rootView.findViewById(R.id.ll_main);
      if (llMain == null) {
        break missingView;
      }

      missingId = "msgTv";
      AppCompatTextView msgTv = rootView.findViewById(R.id.msg_tv);
      if (msgTv == null) {
        break missingView;
      }

      missingId = "qq";
      AppCompatTextView qq = rootView.findViewById(R.id.qq);
      if (qq == null) {
        break missingView;
      }

      missingId = "tip";
      AppCompatTextView tip = rootView.findViewById(R.id.tip);
      if (tip == null) {
        break missingView;
      }

      missingId = "title";
      // R.id.title is also used by other layouts in this package. The search stays inside
      // rootView, so only this tree's title is found.
      AppCompatTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingView;
      }

      missingId = "wx";
      AppCompatTextView wx = rootView.findViewById(R.id.wx);
      if (wx == null) {
        break missingView;
      }

      // Every lookup succeeded. The root itself must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new DialogFakeHackBinding((ConstraintLayout) rootView, cancel, divider, llMain, msgTv,
          qq, tip, title, wx);
    }
    // Reached only by a break from the block above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
