/*
 * Binds the views of the activity_setting_webdav_ls layout, whose root must be a ConstraintLayout,
 * to final fields. Both inflate methods produce the root and pass it to bind. bind finds each
 * required id under that root in a fixed order and wraps the included caption in a
 * CaptionAction1Binding. It then either constructs the holder or throws, naming the first field
 * whose view was not found.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wd.shucn.R;
import com.wd.shucn.widget.views.UIRecyclerView;

/**
 * Holds eleven views and one nested caption binding besides the root, all fixed once constructed.
 */
public final class ActivitySettingWebdavLsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Plain View type, so any view class with id action_cover is accepted.
   */
  @NonNull
  public final View actionCover;

  @NonNull
  public final AppCompatTextView addWebdav;

  @NonNull
  public final AppCompatImageView boxLogo;

  /**
   * Nested binding of the included caption layout; this is a different class from the
   * CaptionAction2Binding used by the edit screen.
   */
  @NonNull
  public final CaptionAction1Binding caption;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final FloatingActionButton fabUse;

  @NonNull
  public final AppCompatImageView icAdd;

  @NonNull
  public final AppCompatImageView jianguoyunLogo;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final UIRecyclerView recyclerView;

  /**
   * Declared and looked up as a ConstraintLayout despite its rl prefix. Changing its XML tag to
   * another layout class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rlEmptyView;

  @NonNull
  public final View topShadow;

  public ActivitySettingWebdavLsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actionCover, @NonNull AppCompatTextView addWebdav,
      @NonNull AppCompatImageView boxLogo, @NonNull CaptionAction1Binding caption,
      @NonNull AppCompatTextView desc, @NonNull FloatingActionButton fabUse,
      @NonNull AppCompatImageView icAdd, @NonNull AppCompatImageView jianguoyunLogo,
      @NonNull ConstraintLayout llContent, @NonNull UIRecyclerView recyclerView,
      @NonNull ConstraintLayout rlEmptyView, @NonNull View topShadow) {
    this.rootView = rootView;
    this.actionCover = actionCover;
    this.addWebdav = addWebdav;
    this.boxLogo = boxLogo;
    this.caption = caption;
    this.desc = desc;
    this.fabUse = fabUse;
    this.icAdd = icAdd;
    this.jianguoyunLogo = jianguoyunLogo;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.rlEmptyView = rlEmptyView;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to the constructor, the same object bind cast from its
    // argument.
    return rootView;
  }

  @NonNull
  public static ActivitySettingWebdavLsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivitySettingWebdavLsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_webdav_ls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first of the twelve lookups that returns null. For example, a layout without
   * rl_empty_view fails after ten successful lookups, with a message naming rlEmptyView.
   */
  @NonNull
  public static ActivitySettingWebdavLsBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "actionCover";
      View actionCover = rootView.findViewById(R.id.action_cover);
      if (actionCover == null) {
        break missingId;
      }

      missingId = "addWebdav";
      AppCompatTextView addWebdav = rootView.findViewById(R.id.add_webdav);
      if (addWebdav == null) {
        break missingId;
      }

      missingId = "boxLogo";
      AppCompatImageView boxLogo = rootView.findViewById(R.id.box_logo);
      if (boxLogo == null) {
        break missingId;
      }

      missingId = "caption";
      View caption = rootView.findViewById(R.id.caption);
      if (caption == null) {
        break missingId;
      }
      // Called right after the caption view is found, so it runs before desc and the later views
      // are checked.
      CaptionAction1Binding binding_caption = CaptionAction1Binding.bind(caption);

      missingId = "desc";
      AppCompatTextView desc = rootView.findViewById(R.id.desc);
      if (desc == null) {
        break missingId;
      }

      missingId = "fabUse";
      FloatingActionButton fabUse = rootView.findViewById(R.id.fab_use);
      if (fabUse == null) {
        break missingId;
      }

      missingId = "icAdd";
      AppCompatImageView icAdd = rootView.findViewById(R.id.ic_add);
      if (icAdd == null) {
        break missingId;
      }

      missingId = "jianguoyunLogo";
      AppCompatImageView jianguoyunLogo = rootView.findViewById(R.id.jianguoyun_logo);
      if (jianguoyunLogo == null) {
        break missingId;
      }

      missingId = "llContent";
      ConstraintLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "recyclerView";
      UIRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "rlEmptyView";
      ConstraintLayout rlEmptyView = rootView.findViewById(R.id.rl_empty_view);
      if (rlEmptyView == null) {
        break missingId;
      }

      missingId = "topShadow";
      View topShadow = rootView.findViewById(R.id.top_shadow);
      if (topShadow == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; this same object is what getRoot
      // later returns.
      return new ActivitySettingWebdavLsBinding((ConstraintLayout) rootView, actionCover, addWebdav,
          boxLogo, binding_caption, desc, fabUse, icAdd, jianguoyunLogo, llContent, recyclerView,
          rlEmptyView, topShadow);
    }
    // missingId holds the binding field name, for example "jianguoyunLogo", not the XML id
    // jianguoyun_logo.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
