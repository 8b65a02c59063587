/*
 * Holds typed references to the views of the mo_dialog_change_source layout: a LinearLayout root,
 * a title TextView, an AppCompatImageView, a LinearLayout, a RefreshRecyclerView and an appcompat
 * SearchView. inflate parses the layout and hands the root to bind. bind checks five children in a
 * fixed order and either constructs the holder or throws, naming the first one it cannot find.
 * Callers read the public final fields and place getRoot's view wherever it is shown.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.recycler.refresh.RefreshRecyclerView;

public final class MoDialogChangeSourceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView atvTitle;

  @NonNull
  public final AppCompatImageView ibtStop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RefreshRecyclerView rfRvChangeSource;

  @NonNull
  public final SearchView searchView;

  /**
   * Only bind's checked views are meant to flow in; the constructor stores them without checking
   * them itself.
   */
  public MoDialogChangeSourceBinding(@NonNull LinearLayout rootView, @NonNull TextView atvTitle,
      @NonNull AppCompatImageView ibtStop, @NonNull LinearLayout llContent,
      @NonNull RefreshRecyclerView rfRvChangeSource, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.atvTitle = atvTitle;
    this.ibtStop = ibtStop;
    this.llContent = llContent;
    this.rfRvChangeSource = rfRvChangeSource;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoDialogChangeSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved until the root is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoDialogChangeSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; false defers attaching to the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mo_dialog_change_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoDialogChangeSourceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    int id;
    String missingId;
    missingId: {
      id = R.id.atv_title;
      TextView atvTitle = (TextView) rootView.findViewById(id);
      if (atvTitle == null) {
        missingId = "atvTitle";
        break missingId;
      }

      id = R.id.ibt_stop;
      AppCompatImageView ibtStop = (AppCompatImageView) rootView.findViewById(id);
      if (ibtStop == null) {
        missingId = "ibtStop";
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        missingId = "llContent";
        break missingId;
      }

      id = R.id.rf_rv_change_source;
      // The view with rf_rv_change_source must be an instance of RefreshRecyclerView or a subclass
      // of it; otherwise the cast throws before the null check.
      RefreshRecyclerView rfRvChangeSource = (RefreshRecyclerView) rootView.findViewById(id);
      if (rfRvChangeSource == null) {
        missingId = "rfRvChangeSource";
        break missingId;
      }

      id = R.id.searchView;
      // The cast targets androidx.appcompat.widget.SearchView, so a layout that declares the
      // platform android.widget.SearchView under this id fails with ClassCastException.
      SearchView searchView = (SearchView) rootView.findViewById(id);
      if (searchView == null) {
        missingId = "searchView";
        break missingId;
      }

      return new MoDialogChangeSourceBinding((LinearLayout) rootView, atvTitle, ibtStop, llContent,
          rfRvChangeSource, searchView);
    }
    // Example: if ibt_stop is missing, atvTitle is found, the second check sets missingId to
    // ibtStop, and the later lookups are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
