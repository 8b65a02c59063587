/*
 * Binds the item_bookshelf_grid layout to a single object holding its LinearLayoutCompat root and
 * eight required children, among them a UILoadingView. Callers either inflate through the two
 * inflate overloads or pass an existing view to bind directly, and both routes end in bind. bind
 * runs the lookups in field order, stops at the first missing one and puts that name into the
 * thrown NullPointerException. Once the object is built, every field is final and non-null, so
 * holders can read them without null checks.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.views.UILoadingView;

public final class ItemBookshelfGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView bvUnread;

  @NonNull
  public final ConstraintLayout flContent;

  @NonNull
  public final AppCompatImageView itemMenu;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final LinearLayoutCompat llContent;

  /**
   * The lookup result is assigned to a UILoadingView variable, so a view of another class under
   * R.id.rl_loading raises ClassCastException at that assignment, not the missing-view error.
   */
  @NonNull
  public final UILoadingView rlLoading;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView updateTxt;

  public ItemBookshelfGridBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView bvUnread, @NonNull ConstraintLayout flContent,
      @NonNull AppCompatImageView itemMenu, @NonNull AppCompatImageView ivCover,
      @NonNull LinearLayoutCompat llContent, @NonNull UILoadingView rlLoading,
      @NonNull TextView tvName, @NonNull AppCompatTextView updateTxt) {
    this.rootView = rootView;
    this.bvUnread = bvUnread;
    this.flContent = flContent;
    this.itemMenu = itemMenu;
    this.ivCover = ivCover;
    this.llContent = llContent;
    this.rlLoading = rlLoading;
    this.tvName = tvName;
    this.updateTxt = updateTxt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has nothing to derive the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bookshelf_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfGridBinding bind(@NonNull View rootView) {
    // Holds the name of the required child that is looked up last, for the error message.
    String missingName;
    // Each step writes missingName before its lookup, so when a break fires the variable names
    // exactly the child that came back null. For example, if bv_unread and fl_content exist but
    // item_menu does not, the message ends with itemMenu.
    missingId: {
      missingName = "bvUnread";
      AppCompatImageView bvUnread = rootView.findViewById(R.id.bv_unread);
      if (bvUnread == null) {
        break missingId;
      }

      missingName = "flContent";
      ConstraintLayout flContent = rootView.findViewById(R.id.fl_content);
      if (flContent == null) {
        break missingId;
      }

      missingName = "itemMenu";
      AppCompatImageView itemMenu = rootView.findViewById(R.id.item_menu);
      if (itemMenu == null) {
        break missingId;
      }

      missingName = "ivCover";
      AppCompatImageView ivCover = rootView.findViewById(R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      missingName = "llContent";
      LinearLayoutCompat llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingName = "rlLoading";
      UILoadingView rlLoading = rootView.findViewById(R.id.rl_loading);
      if (rlLoading == null) {
        break missingId;
      }

      missingName = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingName = "updateTxt";
      AppCompatTextView updateTxt = rootView.findViewById(R.id.update_txt);
      if (updateTxt == null) {
        break missingId;
      }

      // Reaching this line means all eight lookups returned non-null views, which the @NonNull
      // fields rely on.
      return new ItemBookshelfGridBinding((LinearLayoutCompat) rootView, bvUnread, flContent,
          itemMenu, ivCover, llContent, rlLoading, tvName, updateTxt);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
