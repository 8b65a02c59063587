/*
 * Binds the activity_setting_fonts layout: a ConstraintLayout root with a caption, a divider view,
 * a content ConstraintLayout and a UIRecyclerView. bind looks the children up in that order and
 * stops at the first missing one, throwing NullPointerException with its field name. Otherwise it
 * returns an instance whose final fields never change.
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

public final class ActivitySettingFontsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CaptionNoneActionBinding caption;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final UIRecyclerView recyclerView;

  public ActivitySettingFontsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaptionNoneActionBinding caption, @NonNull View divider,
      @NonNull ConstraintLayout llContent, @NonNull UIRecyclerView recyclerView) {
    this.rootView = rootView;
    this.caption = caption;
    this.divider = divider;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingFontsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is attached by hand below rather than by the inflater, so bind always receives
    // the layout's own root view.
    View root = inflater.inflate(R.layout.activity_setting_fonts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingFontsBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "caption";
      View caption = rootView.findViewById(R.id.caption);
      if (caption == null) {
        break missingId;
      }
      // The caption is bound with CaptionNoneActionBinding before divider is looked up, so
      // anything the nested bind throws is raised before the divider lookup.
      CaptionNoneActionBinding binding_caption = CaptionNoneActionBinding.bind(caption);

      missingId = "divider";
      // divider is kept as a plain View with no cast, so any view class with this id is accepted.
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "llContent";
      ConstraintLayout llContent = (ConstraintLayout) rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "recyclerView";
      UIRecyclerView recyclerView = (UIRecyclerView) rootView.findViewById(
          R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout.
      return new ActivitySettingFontsBinding((ConstraintLayout) rootView, binding_caption, divider,
          llContent, recyclerView);
    }
    // Example: a layout missing only recycler_view ends with the message Missing required view
    // with ID: recyclerView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
