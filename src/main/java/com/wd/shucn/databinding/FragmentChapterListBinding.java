/*
 * Wraps the fragment_chapter_list layout so callers get typed references to its RelativeLayout
 * root and six child views without repeating findViewById calls. Both inflate overloads build the
 * view tree from the layout resource and pass it to bind. bind resolves every child by ID and
 * constructs the holder, and it can also be called on a tree that was inflated elsewhere. Each
 * field is assigned once in the constructor and is final, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.recycler.scroller.FastScrollRecyclerView;

public final class FragmentChapterListBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final AppCompatImageView ivChapterBottom;

  @NonNull
  public final AppCompatImageView ivChapterTop;

  @NonNull
  public final LinearLayout llChapterBaseInfo;

  /**
   * Declared as the app's own FastScrollRecyclerView, so bind only accepts a view of that type
   * under R.id.rv_list.
   */
  @NonNull
  public final FastScrollRecyclerView rvList;

  @NonNull
  public final TextView tvCurrentChapterInfo;

  public FragmentChapterListBinding(@NonNull RelativeLayout rootLayout,
      @NonNull View bottomShadow, @NonNull AppCompatImageView ivChapterBottom,
      @NonNull AppCompatImageView ivChapterTop, @NonNull LinearLayout llChapterBaseInfo,
      @NonNull FastScrollRecyclerView rvList, @NonNull TextView tvCurrentChapterInfo) {
    this.rootLayout = rootLayout;
    this.bottomShadow = bottomShadow;
    this.ivChapterBottom = ivChapterBottom;
    this.ivChapterTop = ivChapterTop;
    this.llChapterBaseInfo = llChapterBaseInfo;
    this.rvList = rvList;
    this.tvCurrentChapterInfo = tvCurrentChapterInfo;
  }

  @NonNull
  public static FragmentChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the new root detached and without layout params from any
    // parent, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so bind sees
    // the same root either way. Passing parent still lets the inflater build the root's layout
    // params from it. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout captured when bind ran, the same object the caller received from
    // inflate.
    return rootLayout;
  }

  @NonNull
  public static FragmentChapterListBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    String missingName;
    // Any failed lookup breaks out of this labeled block straight to the throw below, with
    // missingName still holding the name set for that lookup. For example, if iv_chapter_top is
    // absent, the first two lookups succeed and the message ends in "ivChapterTop". Later IDs are
    // never checked.
    missingId: {
      id = R.id.bottom_shadow;
      missingName = "bottomShadow";
      View bottomShadow = rootView.findViewById(id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.iv_chapter_bottom;
      missingName = "ivChapterBottom";
      AppCompatImageView ivChapterBottom = rootView.findViewById(id);
      if (ivChapterBottom == null) {
        break missingId;
      }

      id = R.id.iv_chapter_top;
      missingName = "ivChapterTop";
      AppCompatImageView ivChapterTop = rootView.findViewById(id);
      if (ivChapterTop == null) {
        break missingId;
      }

      id = R.id.ll_chapter_base_info;
      missingName = "llChapterBaseInfo";
      LinearLayout llChapterBaseInfo = rootView.findViewById(id);
      if (llChapterBaseInfo == null) {
        break missingId;
      }

      id = R.id.rv_list;
      missingName = "rvList";
      FastScrollRecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_current_chapter_info;
      missingName = "tvCurrentChapterInfo";
      TextView tvCurrentChapterInfo = rootView.findViewById(id);
      if (tvCurrentChapterInfo == null) {
        break missingId;
      }

      // This line is reached only when all six lookups returned non-null. The root itself must be
      // a RelativeLayout, or the cast throws ClassCastException.
      return new FragmentChapterListBinding((RelativeLayout) rootView, bottomShadow,
          ivChapterBottom, ivChapterTop, llChapterBaseInfo, rvList, tvCurrentChapterInfo);
    }
    // Only missingName goes into the message; id holds the failing resource ID but is not
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
