/*
 * Collects the views of the dialog_book_detail layout, a FrameLayout root with twenty required
 * children, into the final fields of one holder. inflate builds the tree and hands the root to
 * bind. bind resolves each child by ID in alphabetical ID order and throws on the first one not
 * found. Several fields have names that differ from their IDs, and the exception message uses the
 * ID-based name, so a report of contentLl points to the contentContainer field.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.views.UILoadingView;
import com.wd.shucn.widget.views.UIRecyclerView;

public final class DialogBookDetailBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to FrameLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView authorName;

  @NonNull
  public final AppCompatImageView bookCover;

  @NonNull
  public final AppCompatTextView bookEditInfo;

  @NonNull
  public final AppCompatTextView bookEnableUpdate;

  /**
   * The only checkbox here; the other text-like children are all AppCompatTextView, so they can be
   * confused with each other at the constructor but not with this one.
   */
  @NonNull
  public final AppCompatCheckBox bookEnableUpdateCheck;

  @NonNull
  public final AppCompatTextView bookIntro;

  @NonNull
  public final AppCompatTextView bookName;

  @NonNull
  public final AppCompatTextView bookReload;

  @NonNull
  public final AppCompatTextView bookSource;

  @NonNull
  public final AppCompatTextView changeOrigin;

  /**
   * Bound from ID content_ll; missing-view errors call it contentLl.
   */
  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Plain View type, so a widget of any class under this ID binds.
   */
  @NonNull
  public final View divider;

  /**
   * Bound from grp_recyclerview and reported as grpRecyclerview when missing.
   */
  @NonNull
  public final UIRecyclerView recyclerView;

  /**
   * Bound from ifl_content and reported as iflContent; a ConstraintLayout despite the fl in its
   * name.
   */
  @NonNull
  public final ConstraintLayout flContent;

  @NonNull
  public final AppCompatImageView ivBlurCover;

  /**
   * leftButton and rightButton come from left_btn and right_btn and are reported as leftBtn and
   * rightBtn.
   */
  @NonNull
  public final AppCompatButton leftButton;

  /**
   * Bound from ll_expand and reported as llExpand; typed as plain View, so its concrete class is
   * never checked.
   */
  @NonNull
  public final View expandLayout;

  @NonNull
  public final AppCompatButton rightButton;

  @NonNull
  public final UILoadingView rlLoading;

  @NonNull
  public final AppCompatTextView titleIntro;

  /**
   * Twenty-one positional parameters, many sharing a type, so a reordering still compiles but
   * mixes up widgets; bind passes them in exactly this order.
   */
  public DialogBookDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView authorName, @NonNull AppCompatImageView bookCover,
      @NonNull AppCompatTextView bookEditInfo, @NonNull AppCompatTextView bookEnableUpdate,
      @NonNull AppCompatCheckBox bookEnableUpdateCheck, @NonNull AppCompatTextView bookIntro,
      @NonNull AppCompatTextView bookName, @NonNull AppCompatTextView bookReload,
      @NonNull AppCompatTextView bookSource, @NonNull AppCompatTextView changeOrigin,
      @NonNull FrameLayout contentContainer, @NonNull View divider,
      @NonNull UIRecyclerView recyclerView, @NonNull ConstraintLayout flContent,
      @NonNull AppCompatImageView ivBlurCover, @NonNull AppCompatButton leftButton,
      @NonNull View expandLayout, @NonNull AppCompatButton rightButton,
      @NonNull UILoadingView rlLoading, @NonNull AppCompatTextView titleIntro) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.bookCover = bookCover;
    this.bookEditInfo = bookEditInfo;
    this.bookEnableUpdate = bookEnableUpdate;
    this.bookEnableUpdateCheck = bookEnableUpdateCheck;
    this.bookIntro = bookIntro;
    this.bookName = bookName;
    this.bookReload = bookReload;
    this.bookSource = bookSource;
    this.changeOrigin = changeOrigin;
    this.contentContainer = contentContainer;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.flContent = flContent;
    this.ivBlurCover = ivBlurCover;
    this.leftButton = leftButton;
    this.expandLayout = expandLayout;
    this.rightButton = rightButton;
    this.rlLoading = rlLoading;
    this.titleIntro = titleIntro;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params; attaching is a separate step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookDetailBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing.
    String missingId;
    // Each step sets the reported name, looks up the view and breaks on null; the first null ends
    // the search, so views after it are never looked up.
    missingId: {
      missingId = "authorName";
      AppCompatTextView authorName = rootView.findViewById(R.id.author_name);
      if (authorName == null) {
        break missingId;
      }

      missingId = "bookCover";
      AppCompatImageView bookCover = rootView.findViewById(R.id.book_cover);
      if (bookCover == null) {
        break missingId;
      }

      missingId = "bookEditInfo";
      AppCompatTextView bookEditInfo = rootView.findViewById(R.id.book_edit_info);
      if (bookEditInfo == null) {
        break missingId;
      }

      missingId = "bookEnableUpdate";
      AppCompatTextView bookEnableUpdate = rootView.findViewById(R.id.book_enable_update);
      if (bookEnableUpdate == null) {
        break missingId;
      }

      missingId = "bookEnableUpdateCheck";
      // A view under book_enable_update_check that is not an AppCompatCheckBox makes this
      // assignment throw ClassCastException rather than take the missing-view path.
      AppCompatCheckBox bookEnableUpdateCheck = rootView.findViewById(R.id.book_enable_update_check);
      if (bookEnableUpdateCheck == null) {
        break missingId;
      }

      missingId = "bookIntro";
      AppCompatTextView bookIntro = rootView.findViewById(R.id.book_intro);
      if (bookIntro == null) {
        break missingId;
      }

      missingId = "bookName";
      AppCompatTextView bookName = rootView.findViewById(R.id.book_name);
      if (bookName == null) {
        break missingId;
      }

      missingId = "bookReload";
      AppCompatTextView bookReload = rootView.findViewById(R.id.book_reload);
      if (bookReload == null) {
        break missingId;
      }

      missingId = "bookSource";
      AppCompatTextView bookSource = rootView.findViewById(R.id.book_source);
      if (bookSource == null) {
        break missingId;
      }

      missingId = "changeOrigin";
      AppCompatTextView changeOrigin = rootView.findViewById(R.id.change_origin);
      if (changeOrigin == null) {
        break missingId;
      }

      // The reported name follows the ID content_ll, not the field; for example, a layout without
      // content_ll yields Missing required view with ID: contentLl.
      missingId = "contentLl";
      FrameLayout contentContainer = rootView.findViewById(R.id.content_ll);
      if (contentContainer == null) {
        break missingId;
      }

      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "grpRecyclerview";
      UIRecyclerView recyclerView = rootView.findViewById(R.id.grp_recyclerview);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "iflContent";
      ConstraintLayout flContent = rootView.findViewById(R.id.ifl_content);
      if (flContent == null) {
        break missingId;
      }

      missingId = "ivBlurCover";
      AppCompatImageView ivBlurCover = rootView.findViewById(R.id.iv_blur_cover);
      if (ivBlurCover == null) {
        break missingId;
      }

      missingId = "leftBtn";
      AppCompatButton leftButton = rootView.findViewById(R.id.left_btn);
      if (leftButton == null) {
        break missingId;
      }

      missingId = "llExpand";
      View expandLayout = rootView.findViewById(R.id.ll_expand);
      if (expandLayout == null) {
        break missingId;
      }

      missingId = "rightBtn";
      AppCompatButton rightButton = rootView.findViewById(R.id.right_btn);
      if (rightButton == null) {
        break missingId;
      }

      missingId = "rlLoading";
      UILoadingView rlLoading = rootView.findViewById(R.id.rl_loading);
      if (rlLoading == null) {
        break missingId;
      }

      missingId = "titleIntro";
      AppCompatTextView titleIntro = rootView.findViewById(R.id.title_intro);
      if (titleIntro == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the arguments follow the constructor's
      // parameter order.
      return new DialogBookDetailBinding((FrameLayout) rootView, authorName, bookCover, bookEditInfo,
          bookEnableUpdate, bookEnableUpdateCheck, bookIntro, bookName, bookReload, bookSource,
          changeOrigin, contentContainer, divider, recyclerView, flContent, ivBlurCover,
          leftButton, expandLayout, rightButton, rlLoading, titleIntro);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
