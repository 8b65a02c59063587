/*
 * Gives typed access to the thirteen views of the activity_book_webdav_import layout: twelve
 * looked up by id plus the root. The inflate overloads create the view tree from that layout and
 * hand it to bind. bind resolves each id in a fixed order, from bottomMenu through unselectAll,
 * and turns the included caption view into a CaptionActiontxtBinding. If any id is absent, the
 * lookup stops there and a NullPointerException names the first missing field; later ids are never
 * examined.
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

import com.wd.shucn.R;
import com.wd.shucn.widget.views.UIRecyclerView;

public final class ActivityBookWebdavImportBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomMenu;

  @NonNull
  public final View bottomShadow;

  /**
   * A nested binding over the caption's subtree, created in bind after the caption view itself is
   * found.
   */
  @NonNull
  public final CaptionActiontxtBinding caption;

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
  public final AppCompatTextView server;

  @NonNull
  public final View topShadow;

  @NonNull
  public final AppCompatTextView unselectAll;

  public ActivityBookWebdavImportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomMenu, @NonNull View bottomShadow,
      @NonNull CaptionActiontxtBinding caption, @NonNull UIRecyclerView fileLv,
      @NonNull AppCompatTextView importSelected, @NonNull ConstraintLayout llContent,
      @NonNull UIRecyclerView pathLink, @NonNull LinearLayout pathlvLl,
      @NonNull AppCompatTextView selectedCount, @NonNull AppCompatTextView server,
      @NonNull View topShadow, @NonNull AppCompatTextView unselectAll) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.bottomShadow = bottomShadow;
    this.caption = caption;
    this.fileLv = fileLv;
    this.importSelected = importSelected;
    this.llContent = llContent;
    this.pathLink = pathLink;
    this.pathlvLl = pathlvLl;
    this.selectedCount = selectedCount;
    this.server = server;
    this.topShadow = topShadow;
    this.unselectAll = unselectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookWebdavImportBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookWebdavImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build matching layout params. Attaching happens
    // separately through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_book_webdav_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookWebdavImportBinding bind(@NonNull View rootView) {
    String missingId;
    // Order matters for error reporting. bottomMenu and bottomShadow are checked before caption,
    // so a layout missing both bottomShadow and caption reports bottomShadow.
    missingId: {
      missingId = "bottomMenu";
      ConstraintLayout bottomMenu = (ConstraintLayout) rootView.findViewById(R.id.bottom_menu);
      if (bottomMenu == null) {
        break missingId;
      }

      missingId = "bottomShadow";
      View bottomShadow = rootView.findViewById(R.id.bottom_shadow);
      if (bottomShadow == null) {
        break missingId;
      }

      missingId = "caption";
      // The caption is looked up as a plain View and only then bound. If it is missing, the break
      // happens before any nested binding is attempted.
      View caption = rootView.findViewById(R.id.caption);
      if (caption == null) {
        break missingId;
      }
      // Later lookups run only after this nested binding has been built.
      CaptionActiontxtBinding binding_caption = CaptionActiontxtBinding.bind(caption);

      missingId = "fileLv";
      UIRecyclerView fileLv = (UIRecyclerView) rootView.findViewById(R.id.file_lv);
      if (fileLv == null) {
        break missingId;
      }

      missingId = "importSelected";
      AppCompatTextView importSelected = (AppCompatTextView) rootView.findViewById(R.id.import_selected);
      if (importSelected == null) {
        break missingId;
      }

      missingId = "llContent";
      ConstraintLayout llContent = (ConstraintLayout) rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "pathLink";
      UIRecyclerView pathLink = (UIRecyclerView) rootView.findViewById(R.id.path_link);
      if (pathLink == null) {
        break missingId;
      }

      missingId = "pathlvLl";
      LinearLayout pathlvLl = (LinearLayout) rootView.findViewById(R.id.pathlv_ll);
      if (pathlvLl == null) {
        break missingId;
      }

      missingId = "selectedCount";
      AppCompatTextView selectedCount = (AppCompatTextView) rootView.findViewById(R.id.selected_count);
      if (selectedCount == null) {
        break missingId;
      }

      missingId = "server";
      AppCompatTextView server = (AppCompatTextView) rootView.findViewById(R.id.server);
      if (server == null) {
        break missingId;
      }

      missingId = "topShadow";
      View topShadow = rootView.findViewById(R.id.top_shadow);
      if (topShadow == null) {
        break missingId;
      }

      missingId = "unselectAll";
      AppCompatTextView unselectAll = (AppCompatTextView) rootView.findViewById(R.id.unselect_all);
      if (unselectAll == null) {
        break missingId;
      }

      // All twelve lookups returned non-null. A view whose type differs from its field type throws
      // ClassCastException at its cast above, not here.
      return new ActivityBookWebdavImportBinding((ConstraintLayout) rootView, bottomMenu,
          bottomShadow, binding_caption, fileLv, importSelected, llContent, pathLink, pathlvLl,
          selectedCount, server, topShadow, unselectAll);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
