/*
 * Holds typed references to the views of the activity_book_group_edit layout. inflate inflates
 * that layout detached, adds it to a parent only on request, and hands the root to bind; bind can
 * also be called on a tree inflated elsewhere. bind resolves each required id in turn and throws a
 * NullPointerException naming the first field it cannot find, so an instance it returns has no
 * null view. Every field is a view found directly by id, with no nested binding.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.views.UIRecyclerView;

public final class ActivityBookGroupEditBinding implements ViewBinding {
  /**
   * Root of the tree given to bind; bind casts it to ConstraintLayout, so a layout with a
   * different root element cannot be bound.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final UIRecyclerView fileLv;

  @NonNull
  public final AppCompatImageView iconv;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final AppCompatEditText name;

  @NonNull
  public final UIRecyclerView pathLink;

  @NonNull
  public final LinearLayout pathlvLl;

  @NonNull
  public final AppCompatImageView save;

  @NonNull
  public final AppCompatButton seticon;

  @NonNull
  public final View topShadow;

  @NonNull
  public final AppCompatImageView viewMode;

  @NonNull
  public final AppCompatTextView viewSys;

  /**
   * Assigns without validation; only bind ensures every argument is non-null.
   */
  public ActivityBookGroupEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull AppCompatImageView delete,
      @NonNull UIRecyclerView fileLv, @NonNull AppCompatImageView iconv,
      @NonNull ConstraintLayout llContent, @NonNull AppCompatEditText name,
      @NonNull UIRecyclerView pathLink, @NonNull LinearLayout pathlvLl,
      @NonNull AppCompatImageView save, @NonNull AppCompatButton seticon, @NonNull View topShadow,
      @NonNull AppCompatImageView viewMode, @NonNull AppCompatTextView viewSys) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.delete = delete;
    this.fileLv = fileLv;
    this.iconv = iconv;
    this.llContent = llContent;
    this.name = name;
    this.pathLink = pathLink;
    this.pathlvLl = pathlvLl;
    this.save = save;
    this.seticon = seticon;
    this.topShadow = topShadow;
    this.viewMode = viewMode;
    this.viewSys = viewSys;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookGroupEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the result is a detached root with no parent to
    // resolve its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookGroupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, and parent only contributes
    // layout params here.
    View root = inflater.inflate(R.layout.activity_book_group_edit, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookGroupEditBinding bind(@NonNull View rootView) {
    int id;
    // Name of the first required view that could not be found
    String missingId;
    // Every lookup failure breaks out of this block to the single throw, so the first missing id
    // in this order is the one reported; if both save and viewSys are absent, the message names
    // save.
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        missingId = "bottom";
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = rootView.findViewById(id);
      if (delete == null) {
        missingId = "delete";
        break missingId;
      }

      id = R.id.file_lv;
      UIRecyclerView fileLv = rootView.findViewById(id);
      if (fileLv == null) {
        missingId = "fileLv";
        break missingId;
      }

      id = R.id.iconv;
      AppCompatImageView iconv = rootView.findViewById(id);
      if (iconv == null) {
        missingId = "iconv";
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        missingId = "llContent";
        break missingId;
      }

      // Here the field name equals the resource name, so a failure of this lookup reads "Missing
      // required view with ID: name".
      id = R.id.name;
      AppCompatEditText name = rootView.findViewById(id);
      if (name == null) {
        missingId = "name";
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

      id = R.id.save;
      AppCompatImageView save = rootView.findViewById(id);
      if (save == null) {
        missingId = "save";
        break missingId;
      }

      id = R.id.seticon;
      AppCompatButton seticon = rootView.findViewById(id);
      if (seticon == null) {
        missingId = "seticon";
        break missingId;
      }

      id = R.id.top_shadow;
      View topShadow = rootView.findViewById(id);
      if (topShadow == null) {
        missingId = "topShadow";
        break missingId;
      }

      id = R.id.view_mode;
      AppCompatImageView viewMode = rootView.findViewById(id);
      if (viewMode == null) {
        missingId = "viewMode";
        break missingId;
      }

      id = R.id.view_sys;
      AppCompatTextView viewSys = rootView.findViewById(id);
      if (viewSys == null) {
        missingId = "viewSys";
        break missingId;
      }

      // All lookups succeeded; the cast throws ClassCastException if the root element is not a
      // ConstraintLayout.
      return new ActivityBookGroupEditBinding((ConstraintLayout) rootView, bottom, delete, fileLv,
          iconv, llContent, name, pathLink, pathlvLl, save, seticon, topShadow, viewMode, viewSys);
    }
    // missingId is always set on the way here, because only a break reaches this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
