/*
 * Gives typed references to the views of the item_setting_child layout, so callers don't have to
 * look each one up by ID. Both inflate overloads build that layout and pass its root to bind. bind
 * finds the six required children by ID and passes them to the constructor, which only stores
 * them. If the layout lacks any of these IDs, bind throws a NullPointerException naming the first
 * one it could not find, so the layout and this class have to change together.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class ItemSettingChildBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to ConstraintLayout, so the layout's top
   * element must be one, or bind fails with a ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox check;

  /**
   * Found under R.id.cpv_arrow_right. If it is missing, the error text calls it cpvArrowRight, not
   * cpvArrow.
   */
  @NonNull
  public final AppCompatImageView cpvArrow;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final AppCompatTextView mark;

  @NonNull
  public final AppCompatTextView title;

  public ItemSettingChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox check, @NonNull AppCompatImageView cpvArrow,
      @NonNull AppCompatTextView desc, @NonNull ConstraintLayout llContent, @NonNull AppCompatTextView mark,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.check = check;
    this.cpvArrow = cpvArrow;
    this.desc = desc;
    this.llContent = llContent;
    this.mark = mark;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout attributes get no LayoutParams built from a
    // container, and the caller must add the view to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-coded to false. The parent only supplies fitting LayoutParams, and
    // attaching happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_setting_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingChildBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // Each step sets missingId before its lookup, so a break leaves the name of the view that was
    // not found. For example, if check and cpv_arrow_right exist but desc does not, the message
    // ends in "desc" and llContent, mark and title are never searched.
    missingId: {
      missingId = "check";
      AppCompatCheckBox check = rootView.findViewById(R.id.check);
      if (check == null) {
        break missingId;
      }

      missingId = "cpvArrowRight";
      AppCompatImageView cpvArrow = rootView.findViewById(R.id.cpv_arrow_right);
      if (cpvArrow == null) {
        break missingId;
      }

      missingId = "desc";
      AppCompatTextView desc = rootView.findViewById(R.id.desc);
      if (desc == null) {
        break missingId;
      }

      missingId = "llContent";
      ConstraintLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "mark";
      AppCompatTextView mark = rootView.findViewById(R.id.mark);
      if (mark == null) {
        break missingId;
      }

      missingId = "title";
      AppCompatTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      return new ItemSettingChildBinding((ConstraintLayout) rootView, check, cpvArrow, desc,
          llContent, mark, title);
    }
    // Reached only through a break, because a successful run returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
