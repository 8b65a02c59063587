/*
 * Binds the reader's top menu layout, including a nested binding for an included caption section,
 * several ConstraintLayout rows, a shadow view and two text labels. inflate builds the tree from
 * R.layout.view_book_read_top and hands it to bind. bind first turns the view with id caption into
 * a CaptionBookReadBinding and then resolves the remaining ids in order. Any missing view stops
 * the process with a NullPointerException naming it.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class ViewBookReadTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding, not a raw view, created from the child with id caption; callers reach its
   * inner views through it.
   */
  @NonNull
  public final CaptionBookReadBinding caption;

  /**
   * Filled from the id caption_ll, not from an ll-prefixed id like the other rows.
   */
  @NonNull
  public final ConstraintLayout llCaption;

  @NonNull
  public final ConstraintLayout llISB;

  @NonNull
  public final ConstraintLayout llMenuTop;

  @NonNull
  public final ConstraintLayout llOrigin;

  @NonNull
  public final View topShadow;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvSourceFrom;

  public ViewBookReadTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaptionBookReadBinding caption, @NonNull ConstraintLayout llCaption,
      @NonNull ConstraintLayout llISB, @NonNull ConstraintLayout llMenuTop,
      @NonNull ConstraintLayout llOrigin, @NonNull View topShadow,
      @NonNull TextView tvChapterName, @NonNull TextView tvSourceFrom) {
    this.rootView = rootView;
    this.caption = caption;
    this.llCaption = llCaption;
    this.llISB = llISB;
    this.llMenuTop = llMenuTop;
    this.llOrigin = llOrigin;
    this.topShadow = topShadow;
    this.tvChapterName = tvChapterName;
    this.tvSourceFrom = tvSourceFrom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookReadTopBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the caller is left to attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookReadTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only for layout params keeps the returned view as this layout's root,
    // which bind then casts.
    View root = inflater.inflate(R.layout.view_book_read_top, parent, false);
    if (attachToParent) {
      // This call throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookReadTopBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      View caption = rootView.findViewById(R.id.caption);
      if (caption == null) {
        missingId = "caption";
        break missingId;
      }
      // The nested bind runs before the later lookups, so any exception it throws propagates first
      // and the ids below are not checked.
      CaptionBookReadBinding binding_caption = CaptionBookReadBinding.bind(caption);

      // The error name used here is captionLl, while the field it fills is llCaption.
      ConstraintLayout captionLl = rootView.findViewById(R.id.caption_ll);
      if (captionLl == null) {
        missingId = "captionLl";
        break missingId;
      }

      ConstraintLayout llISB = rootView.findViewById(R.id.ll_ISB);
      if (llISB == null) {
        missingId = "llISB";
        break missingId;
      }

      ConstraintLayout llMenuTop = rootView.findViewById(R.id.ll_menu_top);
      if (llMenuTop == null) {
        missingId = "llMenuTop";
        break missingId;
      }

      ConstraintLayout llOrigin = rootView.findViewById(R.id.ll_origin);
      if (llOrigin == null) {
        missingId = "llOrigin";
        break missingId;
      }

      // topShadow is kept as a plain View because only its presence and type View are required.
      View topShadow = rootView.findViewById(R.id.top_shadow);
      if (topShadow == null) {
        missingId = "topShadow";
        break missingId;
      }

      TextView tvChapterName = rootView.findViewById(R.id.tv_chapter_name);
      if (tvChapterName == null) {
        missingId = "tvChapterName";
        break missingId;
      }

      TextView tvSourceFrom = rootView.findViewById(R.id.tv_source_from);
      if (tvSourceFrom == null) {
        missingId = "tvSourceFrom";
        break missingId;
      }

      // The cast demands a ConstraintLayout root, and the nested caption binding is stored as
      // built.
      return new ViewBookReadTopBinding((ConstraintLayout) rootView, binding_caption, captionLl,
          llISB, llMenuTop, llOrigin, topShadow, tvChapterName, tvSourceFrom);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
