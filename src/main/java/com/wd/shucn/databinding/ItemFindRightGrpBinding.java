/*
 * Binds a ConstraintLayout-rooted layout holding a ViewPager, a divider, a nested
 * ConstraintLayout, a UIPagerStrip, a content LinearLayout and a source-name text. Both inflate
 * overloads inflate the layout without attaching it, optionally add it to the parent, and then
 * call bind. bind resolves the six children in a fixed order inside a labelled block and throws on
 * the first absent ID, so every field of a returned binding is non-null. The fields are final, so
 * a binding always points at the views found when bind ran.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.wd.shucn.R;
import com.wd.shucn.widget.views.UIPagerStrip;

public final class ItemFindRightGrpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager childPager;

  /**
   * Kept as a plain View, so the layout may use any view type for this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout findRight;

  @NonNull
  public final UIPagerStrip indicator;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final AppCompatTextView tvSourceName;

  public ItemFindRightGrpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager childPager, @NonNull View divider,
      @NonNull ConstraintLayout findRight, @NonNull UIPagerStrip indicator,
      @NonNull LinearLayout llContent, @NonNull AppCompatTextView tvSourceName) {
    this.rootView = rootView;
    this.childPager = childPager;
    this.divider = divider;
    this.findRight = findRight;
    this.indicator = indicator;
    this.llContent = llContent;
    this.tvSourceName = tvSourceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindRightGrpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindRightGrpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's top view. The attachToParent branch then
    // calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_find_right_grp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindRightGrpBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is overwritten before each lookup, so its value at a break is the field whose
    // lookup came back null. With child_pager and divider present but find_right missing, the
    // message ends in findRight.
    missingId: {
      missingId = "childPager";
      ViewPager childPager = (ViewPager) rootView.findViewById(R.id.child_pager);
      if (childPager == null) {
        break missingId;
      }

      missingId = "divider";
      // No cast here, so any view carrying this ID is accepted.
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "findRight";
      // findViewById also matches the view it is called on, so if the root itself carries
      // find_right, findRight and rootView are the same object.
      ConstraintLayout findRight = (ConstraintLayout) rootView.findViewById(R.id.find_right);
      if (findRight == null) {
        break missingId;
      }

      missingId = "indicator";
      UIPagerStrip indicator = (UIPagerStrip) rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout llContent = (LinearLayout) rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "tvSourceName";
      AppCompatTextView tvSourceName = (AppCompatTextView) rootView.findViewById(R.id.tv_source_name);
      if (tvSourceName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Another root type throws a
      // ClassCastException here.
      return new ItemFindRightGrpBinding((ConstraintLayout) rootView, childPager, divider,
          findRight, indicator, llContent, tvSourceName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
