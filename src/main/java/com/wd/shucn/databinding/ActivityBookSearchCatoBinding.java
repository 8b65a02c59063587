/*
 * Binds the views of the activity_book_search_cato layout to typed final fields. The inflate
 * overloads inflate that layout and pass the result to bind. bind checks the caption, a recycler,
 * its parent layout, a plain view, the content layout, a tab strip and a pager, in that fixed
 * order. It stops at the first missing one with a NullPointerException that names the field.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.PagerTabStrip;

import com.wd.shucn.R;
import com.wd.shucn.widget.views.UIRecyclerView;
import com.wd.shucn.widget.views.UIVIewPager;

public final class ActivityBookSearchCatoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the CaptionAction1MenuviewBinding that bind builds from the view with id caption, rather
   * than that view itself.
   */
  @NonNull
  public final CaptionAction1MenuviewBinding caption;

  @NonNull
  public final UIRecyclerView catoLv;

  @NonNull
  public final LinearLayout catoLvParent;

  @NonNull
  public final View closeV;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final PagerTabStrip tabStrip;

  @NonNull
  public final UIVIewPager vPager;

  public ActivityBookSearchCatoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaptionAction1MenuviewBinding caption, @NonNull UIRecyclerView catoLv,
      @NonNull LinearLayout catoLvParent, @NonNull View closeV,
      @NonNull ConstraintLayout llContent, @NonNull PagerTabStrip tabStrip,
      @NonNull UIVIewPager vPager) {
    this.rootView = rootView;
    this.caption = caption;
    this.catoLv = catoLv;
    this.catoLvParent = catoLvParent;
    this.closeV = closeV;
    this.llContent = llContent;
    this.tabStrip = tabStrip;
    this.vPager = vPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookSearchCatoBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, so the root comes back
    // detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookSearchCatoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and the view is added separately, so a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_book_search_cato, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookSearchCatoBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId always holds the name of the lookup in progress. A break from any null check
    // therefore lands on the throw with that exact name, and ids after it are never looked up.
    missingId: {
      missingId = "caption";
      View caption = rootView.findViewById(R.id.caption);
      if (caption == null) {
        break missingId;
      }
      CaptionAction1MenuviewBinding binding_caption = CaptionAction1MenuviewBinding.bind(caption);

      missingId = "catoLv";
      UIRecyclerView catoLv = (UIRecyclerView) rootView.findViewById(R.id.cato_lv);
      if (catoLv == null) {
        break missingId;
      }

      missingId = "catoLvParent";
      LinearLayout catoLvParent = (LinearLayout) rootView.findViewById(R.id.cato_lv_parent);
      if (catoLvParent == null) {
        break missingId;
      }

      missingId = "closeV";
      // Kept as a plain View, so no cast applies and any view type with this id is accepted.
      View closeV = rootView.findViewById(R.id.closeV);
      if (closeV == null) {
        break missingId;
      }

      missingId = "llContent";
      ConstraintLayout llContent = (ConstraintLayout) rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "tabStrip";
      PagerTabStrip tabStrip = (PagerTabStrip) rootView.findViewById(R.id.tab_strip);
      if (tabStrip == null) {
        break missingId;
      }

      missingId = "vPager";
      UIVIewPager vPager = (UIVIewPager) rootView.findViewById(R.id.v_pager);
      if (vPager == null) {
        break missingId;
      }

      // Reaching here means every required id resolved. The root itself is cast to
      // ConstraintLayout, so a root of another type throws ClassCastException.
      return new ActivityBookSearchCatoBinding((ConstraintLayout) rootView, binding_caption, catoLv,
          catoLvParent, closeV, llContent, tabStrip, vPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
