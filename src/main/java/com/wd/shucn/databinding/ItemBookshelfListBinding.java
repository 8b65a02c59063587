/*
 * Holds typed references to the item_bookshelf_list layout's ConstraintLayout root and its
 * fourteen required children, including UISealView and UILoadingView widgets. An instance is built
 * through inflate, which inflates the layout and calls bind, or through bind alone on a view
 * already inflated elsewhere. bind checks the children one by one in the same order as the fields.
 * The first absent ID aborts the whole binding with a NullPointerException naming that child. The
 * object keeps no state beyond these final view references.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.views.UILoadingView;
import com.wd.shucn.widget.views.UISealView;

public final class ItemBookshelfListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as UISealView here, whereas the grid layout's bv_unread is an AppCompatImageView, so the
   * same ID maps to a different class in each layout.
   */
  @NonNull
  public final UISealView bvUnread;

  /**
   * Kept as a plain View, so any view class under R.id.divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout flContent;

  @NonNull
  public final AppCompatImageView itemMenu;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final LinearLayout llLast;

  /**
   * llauthor and llread keep the all-lowercase form of their IDs, and the error messages use the
   * same spelling.
   */
  @NonNull
  public final LinearLayout llauthor;

  @NonNull
  public final LinearLayout llread;

  @NonNull
  public final UILoadingView rlLoading;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvRead;

  public ItemBookshelfListBinding(@NonNull ConstraintLayout rootView,
      @NonNull UISealView bvUnread, @NonNull View divider, @NonNull ConstraintLayout flContent,
      @NonNull AppCompatImageView itemMenu, @NonNull AppCompatImageView ivCover,
      @NonNull LinearLayout llLast, @NonNull LinearLayout llauthor, @NonNull LinearLayout llread,
      @NonNull UILoadingView rlLoading, @NonNull TextView tvAuthor, @NonNull TextView tvLast,
      @NonNull TextView tvName, @NonNull TextView tvOrigin, @NonNull TextView tvRead) {
    this.rootView = rootView;
    this.bvUnread = bvUnread;
    this.divider = divider;
    this.flContent = flContent;
    this.itemMenu = itemMenu;
    this.ivCover = ivCover;
    this.llLast = llLast;
    this.llauthor = llauthor;
    this.llread = llread;
    this.rlLoading = rlLoading;
    this.tvAuthor = tvAuthor;
    this.tvLast = tvLast;
    this.tvName = tvName;
    this.tvOrigin = tvOrigin;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bookshelf_list, parent, false);
    // Inflation never attaches the root itself. When attachToParent is true, the root is added
    // here as the parent's last child, after its layout params were derived from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfListBinding bind(@NonNull View rootView) {
    // Holds the name of the required child that is looked up last, for the error message.
    String missingName;
    // With fourteen lookups, a layout missing both tv_last and tv_origin reports only tvLast. The
    // block is left at the first null, so later IDs are never checked.
    missingId: {
      missingName = "bvUnread";
      UISealView bvUnread = rootView.findViewById(R.id.bv_unread);
      if (bvUnread == null) {
        break missingId;
      }

      missingName = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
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

      missingName = "llLast";
      LinearLayout llLast = rootView.findViewById(R.id.ll_last);
      if (llLast == null) {
        break missingId;
      }

      missingName = "llauthor";
      LinearLayout llauthor = rootView.findViewById(R.id.llauthor);
      if (llauthor == null) {
        break missingId;
      }

      missingName = "llread";
      LinearLayout llread = rootView.findViewById(R.id.llread);
      if (llread == null) {
        break missingId;
      }

      missingName = "rlLoading";
      UILoadingView rlLoading = rootView.findViewById(R.id.rl_loading);
      if (rlLoading == null) {
        break missingId;
      }

      missingName = "tvAuthor";
      TextView tvAuthor = rootView.findViewById(R.id.tv_author);
      if (tvAuthor == null) {
        break missingId;
      }

      missingName = "tvLast";
      TextView tvLast = rootView.findViewById(R.id.tv_last);
      if (tvLast == null) {
        break missingId;
      }

      missingName = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingName = "tvOrigin";
      TextView tvOrigin = rootView.findViewById(R.id.tv_origin);
      if (tvOrigin == null) {
        break missingId;
      }

      missingName = "tvRead";
      TextView tvRead = rootView.findViewById(R.id.tv_read);
      if (tvRead == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // tvAuthor and tvLast, would still compile but would bind the wrong views.
      return new ItemBookshelfListBinding((ConstraintLayout) rootView, bvUnread, divider, flContent,
          itemMenu, ivCover, llLast, llauthor, llread, rlLoading, tvAuthor, tvLast, tvName,
          tvOrigin, tvRead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
