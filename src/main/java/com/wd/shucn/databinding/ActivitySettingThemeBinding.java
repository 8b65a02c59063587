/*
 * Binds the activity_setting_theme layout: a ConstraintLayout root with a caption, three included
 * item views, a NestedScrollView and a UIRecyclerView theme list. bind resolves the six children
 * in field order. Four of them, caption and item1 to item3, are each passed to their own binding
 * class's bind, so those fields hold nested bindings rather than views. The first child not found
 * ends the process with a NullPointerException naming it.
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

public final class ActivitySettingThemeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CaptionDownExitBinding caption;

  /**
   * Nested binding for the view with id item1; item2 and item3 follow the same pattern with their
   * own binding classes.
   */
  @NonNull
  public final LayoutThemeItem1Binding item1;

  @NonNull
  public final LayoutThemeItem2Binding item2;

  @NonNull
  public final LayoutThemeItem3Binding item3;

  @NonNull
  public final NestedScrollView scrollArea;

  @NonNull
  public final UIRecyclerView themeList;

  public ActivitySettingThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaptionDownExitBinding caption, @NonNull LayoutThemeItem1Binding item1,
      @NonNull LayoutThemeItem2Binding item2, @NonNull LayoutThemeItem3Binding item3,
      @NonNull NestedScrollView scrollArea, @NonNull UIRecyclerView themeList) {
    this.rootView = rootView;
    this.caption = caption;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.scrollArea = scrollArea;
    this.themeList = themeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs;
    // attachment is done afterwards.
    View root = inflater.inflate(R.layout.activity_setting_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingThemeBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "caption";
      View caption = rootView.findViewById(R.id.caption);
      if (caption == null) {
        break missingId;
      }
      CaptionDownExitBinding binding_caption = CaptionDownExitBinding.bind(caption);

      missingId = "item1";
      View item1 = rootView.findViewById(R.id.item1);
      if (item1 == null) {
        break missingId;
      }
      // Each item view is bound right after its own null check, so item1's nested bind runs before
      // item2 is even looked up.
      LayoutThemeItem1Binding binding_item1 = LayoutThemeItem1Binding.bind(item1);

      missingId = "item2";
      View item2 = rootView.findViewById(R.id.item2);
      if (item2 == null) {
        break missingId;
      }
      LayoutThemeItem2Binding binding_item2 = LayoutThemeItem2Binding.bind(item2);

      missingId = "item3";
      View item3 = rootView.findViewById(R.id.item3);
      if (item3 == null) {
        break missingId;
      }
      LayoutThemeItem3Binding binding_item3 = LayoutThemeItem3Binding.bind(item3);

      missingId = "scrollArea";
      NestedScrollView scrollArea = (NestedScrollView) rootView.findViewById(R.id.scroll_area);
      if (scrollArea == null) {
        break missingId;
      }

      missingId = "themeList";
      // This id is themeList as written, not theme_list, and the cast throws ClassCastException if
      // the view is not a UIRecyclerView.
      UIRecyclerView themeList = (UIRecyclerView) rootView.findViewById(R.id.themeList);
      if (themeList == null) {
        break missingId;
      }

      // Nothing is returned unless all six lookups succeeded and the root is a ConstraintLayout.
      return new ActivitySettingThemeBinding((ConstraintLayout) rootView, binding_caption,
          binding_item1, binding_item2, binding_item3, scrollArea, themeList);
    }
    // Example: a layout lacking scroll_area reports scrollArea.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
