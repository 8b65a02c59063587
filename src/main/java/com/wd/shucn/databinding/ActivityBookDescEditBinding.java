/*
 * Binds the views of the activity_book_desc_edit layout to typed final fields, so callers reach
 * them without repeated lookups. Callers either use inflate, which inflates the layout and passes
 * its root to bind, or call bind directly on a tree already inflated from that layout. bind looks
 * up each required id under the root in a fixed order. It stops at the first id that is absent and
 * throws a NullPointerException naming that field, so an instance returned by bind holds a
 * non-null reference in every field. The caption include is wrapped in its own
 * CaptionAction1Binding rather than stored as a plain view.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.blur.BlurringConstrainLayout;
import com.wd.shucn.widget.views.UITextInputLayout;

public final class ActivityBookDescEditBinding implements ViewBinding {
  /**
   * Root of the inflated layout: the same view that bind received, cast to ConstraintLayout there,
   * and the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View blurCover;

  /**
   * Holds a nested binding built from the view with id caption, not that view itself.
   */
  @NonNull
  public final CaptionAction1Binding caption;

  @NonNull
  public final AppCompatImageView coverBg;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider3;

  @NonNull
  public final BlurringConstrainLayout ivBlurCover;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final NestedScrollView scrollArea;

  @NonNull
  public final AppCompatEditText tieBookAuthor;

  @NonNull
  public final AppCompatEditText tieBookJj;

  @NonNull
  public final AppCompatEditText tieBookName;

  @NonNull
  public final AppCompatEditText tieCoverUrl;

  @NonNull
  public final UITextInputLayout tilBookAuthor;

  @NonNull
  public final UITextInputLayout tilBookJj;

  @NonNull
  public final UITextInputLayout tilBookName;

  @NonNull
  public final UITextInputLayout tilCoverUrl;

  @NonNull
  public final View topShadow;

  @NonNull
  public final AppCompatTextView tvChangeCover;

  @NonNull
  public final AppCompatTextView tvRefreshCover;

  @NonNull
  public final AppCompatTextView tvSelectCover;

  public ActivityBookDescEditBinding(@NonNull ConstraintLayout rootView, @NonNull View blurCover,
      @NonNull CaptionAction1Binding caption, @NonNull AppCompatImageView coverBg,
      @NonNull View divider1, @NonNull View divider3, @NonNull BlurringConstrainLayout ivBlurCover,
      @NonNull AppCompatImageView ivCover, @NonNull NestedScrollView scrollArea,
      @NonNull AppCompatEditText tieBookAuthor, @NonNull AppCompatEditText tieBookJj,
      @NonNull AppCompatEditText tieBookName, @NonNull AppCompatEditText tieCoverUrl,
      @NonNull UITextInputLayout tilBookAuthor, @NonNull UITextInputLayout tilBookJj,
      @NonNull UITextInputLayout tilBookName, @NonNull UITextInputLayout tilCoverUrl,
      @NonNull View topShadow, @NonNull AppCompatTextView tvChangeCover,
      @NonNull AppCompatTextView tvRefreshCover, @NonNull AppCompatTextView tvSelectCover) {
    this.rootView = rootView;
    this.blurCover = blurCover;
    this.caption = caption;
    this.coverBg = coverBg;
    this.divider1 = divider1;
    this.divider3 = divider3;
    this.ivBlurCover = ivBlurCover;
    this.ivCover = ivCover;
    this.scrollArea = scrollArea;
    this.tieBookAuthor = tieBookAuthor;
    this.tieBookJj = tieBookJj;
    this.tieBookName = tieBookName;
    this.tieCoverUrl = tieCoverUrl;
    this.tilBookAuthor = tilBookAuthor;
    this.tilBookJj = tilBookJj;
    this.tilBookName = tilBookName;
    this.tilCoverUrl = tilCoverUrl;
    this.topShadow = topShadow;
    this.tvChangeCover = tvChangeCover;
    this.tvRefreshCover = tvRefreshCover;
    this.tvSelectCover = tvSelectCover;
  }

  /**
   * Satisfies ViewBinding by returning the same root that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root is inflated detached, so layout params declared on the
   * layout's root element get no parent to be resolved against.
   */
  @NonNull
  public static ActivityBookDescEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDescEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than the parent; a
    // given parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_book_desc_edit, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it directly
    // and a null parent fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBookDescEditBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; each step overwrites it before calling findViewById.
    int id;
    // Name of the first required view that could not be found
    String missingId;
    // Labeled block: each failed lookup sets missingId and breaks out to the throw below, and only
    // a run in which every lookup succeeds reaches the return inside the block.
    missingId: {
      id = R.id.blur_cover;
      // findViewById searches rootView and its descendants; for example, a tree without blur_cover
      // makes bind throw "Missing required view with ID: blurCover" before any other id is
      // checked.
      View blurCover = rootView.findViewById(id);
      if (blurCover == null) {
        missingId = "blurCover";
        break missingId;
      }

      id = R.id.caption;
      View caption = rootView.findViewById(id);
      if (caption == null) {
        missingId = "caption";
        break missingId;
      }
      // The nested bind runs as soon as the caption view is found and before the remaining
      // lookups, so anything it throws surfaces ahead of any later missing view.
      CaptionAction1Binding binding_caption = CaptionAction1Binding.bind(caption);

      id = R.id.cover_bg;
      // The typed local relies on findViewById's generic return, so a view with this id but of
      // another class fails here with a ClassCastException, not with the missing-view error.
      AppCompatImageView coverBg = rootView.findViewById(id);
      if (coverBg == null) {
        missingId = "coverBg";
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        missingId = "divider1";
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        missingId = "divider3";
        break missingId;
      }

      id = R.id.iv_blur_cover;
      BlurringConstrainLayout ivBlurCover = rootView.findViewById(id);
      if (ivBlurCover == null) {
        missingId = "ivBlurCover";
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        missingId = "ivCover";
        break missingId;
      }

      id = R.id.scroll_area;
      NestedScrollView scrollArea = rootView.findViewById(id);
      if (scrollArea == null) {
        missingId = "scrollArea";
        break missingId;
      }

      id = R.id.tie_book_author;
      AppCompatEditText tieBookAuthor = rootView.findViewById(id);
      if (tieBookAuthor == null) {
        missingId = "tieBookAuthor";
        break missingId;
      }

      id = R.id.tie_book_jj;
      AppCompatEditText tieBookJj = rootView.findViewById(id);
      if (tieBookJj == null) {
        missingId = "tieBookJj";
        break missingId;
      }

      id = R.id.tie_book_name;
      AppCompatEditText tieBookName = rootView.findViewById(id);
      if (tieBookName == null) {
        missingId = "tieBookName";
        break missingId;
      }

      id = R.id.tie_cover_url;
      AppCompatEditText tieCoverUrl = rootView.findViewById(id);
      if (tieCoverUrl == null) {
        missingId = "tieCoverUrl";
        break missingId;
      }

      id = R.id.til_book_author;
      UITextInputLayout tilBookAuthor = rootView.findViewById(id);
      if (tilBookAuthor == null) {
        missingId = "tilBookAuthor";
        break missingId;
      }

      id = R.id.til_book_jj;
      UITextInputLayout tilBookJj = rootView.findViewById(id);
      if (tilBookJj == null) {
        missingId = "tilBookJj";
        break missingId;
      }

      id = R.id.til_book_name;
      UITextInputLayout tilBookName = rootView.findViewById(id);
      if (tilBookName == null) {
        missingId = "tilBookName";
        break missingId;
      }

      id = R.id.til_cover_url;
      UITextInputLayout tilCoverUrl = rootView.findViewById(id);
      if (tilCoverUrl == null) {
        missingId = "tilCoverUrl";
        break missingId;
      }

      id = R.id.top_shadow;
      View topShadow = rootView.findViewById(id);
      if (topShadow == null) {
        missingId = "topShadow";
        break missingId;
      }

      id = R.id.tv_change_cover;
      AppCompatTextView tvChangeCover = rootView.findViewById(id);
      if (tvChangeCover == null) {
        missingId = "tvChangeCover";
        break missingId;
      }

      id = R.id.tv_refresh_cover;
      AppCompatTextView tvRefreshCover = rootView.findViewById(id);
      if (tvRefreshCover == null) {
        missingId = "tvRefreshCover";
        break missingId;
      }

      id = R.id.tv_select_cover;
      AppCompatTextView tvSelectCover = rootView.findViewById(id);
      if (tvSelectCover == null) {
        missingId = "tvSelectCover";
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; a tree with another root
      // type throws ClassCastException only after every lookup has passed.
      return new ActivityBookDescEditBinding((ConstraintLayout) rootView, blurCover,
          binding_caption, coverBg, divider1, divider3, ivBlurCover, ivCover, scrollArea,
          tieBookAuthor, tieBookJj, tieBookName, tieCoverUrl, tilBookAuthor, tilBookJj,
          tilBookName, tilCoverUrl, topShadow, tvChangeCover, tvRefreshCover, tvSelectCover);
    }
    // Reached only through a break, so missingId is always assigned here; the message carries the
    // field name, not the resource name, for example tieBookJj rather than tie_book_jj.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
