/*
 * Gives typed access to the views of the activity_book_local_import layout. inflate builds the
 * layout detached, attaches it to the parent only when asked, and then calls bind; bind may also
 * take a root inflated elsewhere. Lookups run in a fixed order, and the first missing id ends
 * binding with a NullPointerException naming that field. The caption include is turned into a
 * CaptionActiontxtBinding partway through the lookups, so the result exposes that nested binding
 * instead of a raw view.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.views.UIRecyclerView;

public final class ActivityBookLocalImportBinding implements ViewBinding {
  /**
   * The tree passed to bind, cast to ConstraintLayout there; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomMenu;

  @NonNull
  public final View bottomShadow;

  /**
   * A nested binding made by CaptionActiontxtBinding.bind on the view with id caption; the caption
   * view itself is not kept as a field.
   */
  @NonNull
  public final CaptionActiontxtBinding caption;

  @NonNull
  public final AppCompatTextView choiceMode;

  @NonNull
  public final UIRecyclerView fileLv;

  @NonNull
  public final AppCompatTextView importSelected;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final UIRecyclerView pathLink;

  @NonNull
  public final LinearLayout pathlvLl;

  @NonNull
  public final AppCompatTextView selectedCount;

  @NonNull
  public final View topShadow;

  @NonNull
  public final AppCompatTextView unselectAll;

  @NonNull
  public final AppCompatImageView viewMode;

  /**
   * Copies each reference without checks; bind is what guarantees none is null, so a direct caller
   * must do the same.
   */
  public ActivityBookLocalImportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomMenu, @NonNull View bottomShadow,
      @NonNull CaptionActiontxtBinding caption, @NonNull AppCompatTextView choiceMode,
      @NonNull UIRecyclerView fileLv, @NonNull AppCompatTextView importSelected,
      @NonNull ConstraintLayout llContent, @NonNull UIRecyclerView pathLink,
      @NonNull LinearLayout pathlvLl, @NonNull AppCompatTextView selectedCount,
      @NonNull View topShadow, @NonNull AppCompatTextView unselectAll,
      @NonNull AppCompatImageView viewMode) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.bottomShadow = bottomShadow;
    this.caption = caption;
    this.choiceMode = choiceMode;
    this.fileLv = fileLv;
    this.importSelected = importSelected;
    this.llContent = llContent;
    this.pathLink = pathLink;
    this.pathlvLl = pathlvLl;
    this.selectedCount = selectedCount;
    this.topShadow = topShadow;
    this.unselectAll = unselectAll;
    this.viewMode = viewMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookLocalImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookLocalImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back; parent, if given, only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.activity_book_local_import, parent, false);
    // Needs a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookLocalImportBinding bind(@NonNull View rootView) {
    int id;
    // Name of the first required view that could not be found
    String missingId;
    // The order of lookups below decides which name is reported when several views are missing;
    // for example, without both file_lv and view_mode the message names fileLv.
    missingId: {
      id = R.id.bottom_menu;
      ConstraintLayout bottomMenu = rootView.findViewById(id);
      if (bottomMenu == null) {
        missingId = "bottomMenu";
        break missingId;
      }

      id = R.id.bottom_shadow;
      View bottomShadow = rootView.findViewById(id);
      if (bottomShadow == null) {
        missingId = "bottomShadow";
        break missingId;
      }

      id = R.id.caption;
      View caption = rootView.findViewById(id);
      if (caption == null) {
        missingId = "caption";
        break missingId;
      }
      // Runs before choice_mode and the later ids are looked up, so an exception from the nested
      // bind preempts a later missing-view error.
      CaptionActiontxtBinding binding_caption = CaptionActiontxtBinding.bind(caption);

      id = R.id.choice_mode;
      AppCompatTextView choiceMode = rootView.findViewById(id);
      if (choiceMode == null) {
        missingId = "choiceMode";
        break missingId;
      }

      id = R.id.file_lv;
      UIRecyclerView fileLv = rootView.findViewById(id);
      if (fileLv == null) {
        missingId = "fileLv";
        break missingId;
      }

      id = R.id.import_selected;
      AppCompatTextView importSelected = rootView.findViewById(id);
      if (importSelected == null) {
        missingId = "importSelected";
        break missingId;
      }

      // Resolved from rootView like the other ids, so this view only needs to exist somewhere in
      // the tree, not as a direct child of the root.
      id = R.id.ll_content;
      ConstraintLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        missingId = "llContent";
        break missingId;
      }

      id = R.id.path_link;
      UIRecyclerView pathLink = rootView.findViewById(id);
      if (pathLink == null) {
        missingId = "pathLink";
        break missingId;
      }

      id = R.id.pathlv_ll;
      LinearLayout pathlvLl = rootView.findViewById(id);
      if (pathlvLl == null) {
        missingId = "pathlvLl";
        break missingId;
      }

      id = R.id.selected_count;
      AppCompatTextView selectedCount = rootView.findViewById(id);
      if (selectedCount == null) {
        missingId = "selectedCount";
        break missingId;
      }

      id = R.id.top_shadow;
      View topShadow = rootView.findViewById(id);
      if (topShadow == null) {
        missingId = "topShadow";
        break missingId;
      }

      id = R.id.unselect_all;
      AppCompatTextView unselectAll = rootView.findViewById(id);
      if (unselectAll == null) {
        missingId = "unselectAll";
        break missingId;
      }

      id = R.id.view_mode;
      AppCompatImageView viewMode = rootView.findViewById(id);
      if (viewMode == null) {
        missingId = "viewMode";
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast throws ClassCastException if
      // the root element is not a ConstraintLayout.
      return new ActivityBookLocalImportBinding((ConstraintLayout) rootView, bottomMenu,
          bottomShadow, binding_caption, choiceMode, fileLv, importSelected, llContent, pathLink,
          pathlvLl, selectedCount, topShadow, unselectAll, viewMode);
    }
    // Only a break leads here, so missingId always holds the field name of the first view not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
