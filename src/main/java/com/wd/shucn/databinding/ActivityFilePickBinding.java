/*
 * Maps the activity_file_pick layout onto typed fields for a root ConstraintLayout and eight child
 * views. Inflation goes through one of the inflate methods into bind, or bind is called directly
 * on an existing tree. bind resolves the ids in field order, starting with bottom and ending with
 * viewSys. The first one that comes back null ends the search with a NullPointerException naming
 * it. Unlike the other bindings beside it, this layout has no nested caption binding, so every
 * field is a direct view.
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

public final class ActivityFilePickBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final UIRecyclerView fileLv;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final UIRecyclerView pathLink;

  @NonNull
  public final LinearLayout pathlvLl;

  @NonNull
  public final View topShadow;

  @NonNull
  public final AppCompatImageView viewMode;

  @NonNull
  public final AppCompatTextView viewSys;

  public ActivityFilePickBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull UIRecyclerView fileLv,
      @NonNull ConstraintLayout llContent, @NonNull UIRecyclerView pathLink,
      @NonNull LinearLayout pathlvLl, @NonNull View topShadow, @NonNull AppCompatImageView viewMode,
      @NonNull AppCompatTextView viewSys) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.fileLv = fileLv;
    this.llContent = llContent;
    this.pathLink = pathLink;
    this.pathlvLl = pathlvLl;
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
  public static ActivityFilePickBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, giving a root that is neither parented nor
    // sized by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false on purpose: the parent only shapes the layout params, and the explicit
    // addView below does the attaching. Passing attachToParent true with a null parent fails at
    // that call.
    View root = inflater.inflate(R.layout.activity_file_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilePickBinding bind(@NonNull View rootView) {
    String missingId;
    // A labeled block lets every null check share one throw. The string set just before each
    // lookup is the name reported. For example, a missing R.id.view_mode leaves missingId as
    // viewMode, and the message ends in viewMode.
    missingId: {
      missingId = "bottom";
      ConstraintLayout bottom = (ConstraintLayout) rootView.findViewById(R.id.bottom);
      if (bottom == null) {
        break missingId;
      }

      missingId = "fileLv";
      UIRecyclerView fileLv = (UIRecyclerView) rootView.findViewById(R.id.file_lv);
      if (fileLv == null) {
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

      missingId = "topShadow";
      // topShadow is taken as a plain View without a cast, so its concrete type does not matter.
      View topShadow = rootView.findViewById(R.id.top_shadow);
      if (topShadow == null) {
        break missingId;
      }

      missingId = "viewMode";
      AppCompatImageView viewMode = (AppCompatImageView) rootView.findViewById(R.id.view_mode);
      if (viewMode == null) {
        break missingId;
      }

      missingId = "viewSys";
      AppCompatTextView viewSys = (AppCompatTextView) rootView.findViewById(R.id.view_sys);
      if (viewSys == null) {
        break missingId;
      }

      // Only reached with all eight lookups non-null. The root cast to ConstraintLayout throws
      // ClassCastException for a root of another type.
      return new ActivityFilePickBinding((ConstraintLayout) rootView, bottom, fileLv, llContent,
          pathLink, pathlvLl, topShadow, viewMode, viewSys);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
