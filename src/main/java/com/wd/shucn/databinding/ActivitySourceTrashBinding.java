/*
 * Binds R.layout.activity_source_trash: a ConstraintLayout root with a caption view, a content
 * container, a UIRecyclerView and a top shadow view. The caption is wrapped in its own
 * CaptionBooksourceTrashBinding rather than exposed as a raw view, so callers reach its children
 * through that nested binding. inflate creates the tree and bind checks the four children in order
 * before building the instance.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.views.UIRecyclerView;

public final class ActivitySourceTrashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding over the caption child; its views are reached as fields of this object rather
   * than through this class.
   */
  @NonNull
  public final CaptionBooksourceTrashBinding caption;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final UIRecyclerView recyclerView;

  @NonNull
  public final View topShadow;

  public ActivitySourceTrashBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaptionBooksourceTrashBinding caption, @NonNull ConstraintLayout llContent,
      @NonNull UIRecyclerView recyclerView, @NonNull View topShadow) {
    this.rootView = rootView;
    this.caption = caption;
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
  public static ActivitySourceTrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySourceTrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_source_trash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySourceTrashBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    String missingId;
    missingId: {
      // Only the caption's presence is checked here. The check of its own children is left to
      // CaptionBooksourceTrashBinding.bind, which runs before llContent is looked up.
      View caption = rootView.findViewById(R.id.caption);
      if (caption == null) {
        missingId = "caption";
        break missingId;
      }
      CaptionBooksourceTrashBinding binding_caption = CaptionBooksourceTrashBinding.bind(caption);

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

      // The shadow is held as a plain View because bind only needs it to exist. No cast is made,
      // so a view of any class with this ID is accepted.
      View topShadow = rootView.findViewById(R.id.top_shadow);
      if (topShadow == null) {
        missingId = "topShadow";
        break missingId;
      }

      return new ActivitySourceTrashBinding((ConstraintLayout) rootView, binding_caption, llContent,
          recyclerView, topShadow);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
