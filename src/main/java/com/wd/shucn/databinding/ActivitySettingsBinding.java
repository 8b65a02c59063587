/*
 * Binds the activity_settings layout: a ConstraintLayout root with, somewhere under it, a scroll
 * view, a recycler view and two included layouts, each include wrapped in its own binding class.
 * inflate produces the root, and bind finds the five required ids under it in order. bind then
 * either builds the holder or throws, naming the first lookup that failed.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.views.UIRecyclerView;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CaptionNoneActionBinding caption;

  @NonNull
  public final ConstraintLayout llContent;

  /**
   * The field is named header, but bind fills it from the view with id ll_header, so a missing
   * include is reported as llHeader, not header.
   */
  @NonNull
  public final HeaderSettinglistBinding header;

  @NonNull
  public final UIRecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Stores the root and the five references as given; no lookups happen here.
   */
  public ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaptionNoneActionBinding caption, @NonNull ConstraintLayout llContent,
      @NonNull HeaderSettinglistBinding header, @NonNull UIRecyclerView recyclerView,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.caption = caption;
    this.llContent = llContent;
    this.header = header;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Throws a NullPointerException from addView if attachToParent is true and parent is null.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Example: if the layout lacked the view with id scrollView, the first four lookups pass,
    // missingId is "scrollView" at the break, and the error reads "Missing required view with ID:
    // scrollView".
    missingId: {
      missingId = "caption";
      View caption = rootView.findViewById(R.id.caption);
      if (caption == null) {
        break missingId;
      }
      CaptionNoneActionBinding binding_caption = CaptionNoneActionBinding.bind(caption);

      missingId = "llContent";
      ConstraintLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "llHeader";
      View llHeader = rootView.findViewById(R.id.ll_header);
      if (llHeader == null) {
        break missingId;
      }
      // The included header is wrapped before recyclerView and scrollView are looked up.
      HeaderSettinglistBinding binding_llHeader = HeaderSettinglistBinding.bind(llHeader);

      missingId = "recyclerView";
      UIRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "scrollView";
      NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      // binding_llHeader goes into the header field, and the root cast needs a ConstraintLayout at
      // the top of the layout.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, binding_caption, llContent,
          binding_llHeader, recyclerView, scrollView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
