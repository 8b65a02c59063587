/*
 * Binds R.layout.activity_source_uneditable_ls: a ConstraintLayout root with a caption, a floating
 * action button, a content container, a UIRecyclerView and a top shadow view. inflate builds the
 * tree, and bind checks the five children in order. It wraps the caption in a
 * CaptionBooksourceUneditableBinding, so the caption's inner views come through that nested
 * object. The result only stores references, so any listeners or adapters are set by the caller on
 * these fields after binding.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wd.shucn.R;
import com.wd.shucn.widget.views.UIRecyclerView;

public final class ActivitySourceUneditableLsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the caption, built in bind from the caption view before the remaining
   * children are looked up.
   */
  @NonNull
  public final CaptionBooksourceUneditableBinding caption;

  @NonNull
  public final FloatingActionButton fabBlock;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final UIRecyclerView recyclerView;

  @NonNull
  public final View topShadow;

  public ActivitySourceUneditableLsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaptionBooksourceUneditableBinding caption,
      @NonNull FloatingActionButton fabBlock, @NonNull ConstraintLayout llContent,
      @NonNull UIRecyclerView recyclerView, @NonNull View topShadow) {
    this.rootView = rootView;
    this.caption = caption;
    this.fabBlock = fabBlock;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySourceUneditableLsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySourceUneditableLsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent and false, which leaves the root unattached
    // and without layout params derived from a parent.
    View root = inflater.inflate(R.layout.activity_source_uneditable_ls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySourceUneditableLsBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    String missingId;
    missingId: {
      View caption = rootView.findViewById(R.id.caption);
      if (caption == null) {
        missingId = "caption";
        break missingId;
      }
      CaptionBooksourceUneditableBinding binding_caption = CaptionBooksourceUneditableBinding.bind(caption);

      // This lookup uses R.id.fabBlock, while the others use snake_case IDs such as ll_content. A
      // missing button is reported as "Missing required view with ID: fabBlock".
      FloatingActionButton fabBlock = (FloatingActionButton) rootView.findViewById(R.id.fabBlock);
      if (fabBlock == null) {
        missingId = "fabBlock";
        break missingId;
      }

      ConstraintLayout llContent = (ConstraintLayout) rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        missingId = "llContent";
        break missingId;
      }

      UIRecyclerView recyclerView = (UIRecyclerView) rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      View topShadow = rootView.findViewById(R.id.top_shadow);
      if (topShadow == null) {
        missingId = "topShadow";
        break missingId;
      }

      // Built only after all five checks pass. Any break out of the block skips this line and
      // falls through to the throw below.
      return new ActivitySourceUneditableLsBinding((ConstraintLayout) rootView,
          binding_caption, fabBlock, llContent, recyclerView, topShadow);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
