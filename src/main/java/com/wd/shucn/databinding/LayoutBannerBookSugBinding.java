/*
 * Binds the layout_banner_book_sug layout: a ConstraintLayout root holding three text views, a
 * divider, an inner ConstraintLayout, an image view and one more text view. The inflate overloads
 * inflate the layout and hand its root to bind. bind resolves all seven children in declaration
 * order and passes them, with the root, to the constructor. Every field is final, so a binding's
 * references are fixed once bind returns.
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

public final class LayoutBannerBookSugBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView author;

  @NonNull
  public final AppCompatTextView bookDesc;

  @NonNull
  public final AppCompatTextView bookName;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout flContent;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatTextView refreshSug;

  public LayoutBannerBookSugBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView author, @NonNull AppCompatTextView bookDesc,
      @NonNull AppCompatTextView bookName, @NonNull View divider,
      @NonNull ConstraintLayout flContent, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatTextView refreshSug) {
    this.rootView = rootView;
    this.author = author;
    this.bookDesc = bookDesc;
    this.bookName = bookName;
    this.divider = divider;
    this.flContent = flContent;
    this.ivCover = ivCover;
    this.refreshSug = refreshSug;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerBookSugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerBookSugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still shapes the
    // root's layout parameters; attachment, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.layout_banner_book_sug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerBookSugBinding bind(@NonNull View rootView) {
    // Each step records the name of the view it looks up, so a missing view can be reported.
    String missingId;
    // Lookups run in the order below and stop at the first miss. If author through flContent
    // resolve but iv_cover does not, the exception reads "Missing required view with ID: ivCover"
    // and refresh_sug is never searched.
    missingId: {
      missingId = "author";
      // Assigning the result to AppCompatTextView casts it, so a view with this id of another type
      // throws ClassCastException rather than being reported as missing.
      AppCompatTextView author = rootView.findViewById(R.id.author);
      if (author == null) {
        break missingId;
      }

      missingId = "bookDesc";
      AppCompatTextView bookDesc = rootView.findViewById(R.id.book_desc);
      if (bookDesc == null) {
        break missingId;
      }

      missingId = "bookName";
      AppCompatTextView bookName = rootView.findViewById(R.id.book_name);
      if (bookName == null) {
        break missingId;
      }

      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "flContent";
      ConstraintLayout flContent = rootView.findViewById(R.id.fl_content);
      if (flContent == null) {
        break missingId;
      }

      missingId = "ivCover";
      AppCompatImageView ivCover = rootView.findViewById(R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      missingId = "refreshSug";
      AppCompatTextView refreshSug = rootView.findViewById(R.id.refresh_sug);
      if (refreshSug == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which must match the type of the view passed to
      // bind.
      return new LayoutBannerBookSugBinding((ConstraintLayout) rootView, author, bookDesc, bookName,
          divider, flContent, ivCover, refreshSug);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
