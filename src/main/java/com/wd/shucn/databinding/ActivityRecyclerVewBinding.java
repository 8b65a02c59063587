/*
 * Binds the activity_recycler_vew layout: a ConstraintLayout root containing a caption, a content
 * container, a FastScrollRecyclerView and a top shadow view. Callers either inflate it, which
 * passes the new root to bind, or call bind on an existing root directly. bind resolves each child
 * by id and returns a binding only when all four are found.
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
import com.wd.shucn.widget.recycler.scroller.FastScrollRecyclerView;

public final class ActivityRecyclerVewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CaptionAction1Binding caption;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final View topShadow;

  public ActivityRecyclerVewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaptionAction1Binding caption, @NonNull ConstraintLayout llContent,
      @NonNull FastScrollRecyclerView recyclerView, @NonNull View topShadow) {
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
  public static ActivityRecyclerVewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerVewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. The parent, if given, only
    // supplies layout params until the root is added to it below.
    View root = inflater.inflate(R.layout.activity_recycler_vew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerVewBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "caption";
      View caption = rootView.findViewById(R.id.caption);
      if (caption == null) {
        break missingId;
      }
      CaptionAction1Binding binding_caption = CaptionAction1Binding.bind(caption);

      missingId = "llContent";
      ConstraintLayout llContent = (ConstraintLayout) rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "recyclerView";
      // If this view is absent it is reported as recyclerView. A view of another class under this
      // id throws ClassCastException instead.
      FastScrollRecyclerView recyclerView = (FastScrollRecyclerView) rootView.findViewById(
          R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "topShadow";
      // top_shadow is checked last, so its name appears in the error only when caption, llContent
      // and recyclerView were all found.
      View topShadow = rootView.findViewById(R.id.top_shadow);
      if (topShadow == null) {
        break missingId;
      }

      return new ActivityRecyclerVewBinding((ConstraintLayout) rootView, binding_caption,
          llContent, recyclerView, topShadow);
    }
    // This line is reached only through a break, so missingId always holds the name of the lookup
    // that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
