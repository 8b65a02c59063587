/*
 * Binds the menu_main_activity layout, exposing five text actions (add local, clear bookshelf,
 * clear cache, list/grid, restore source) and the llContent container. inflate builds the layout
 * and passes it to bind. bind looks up every child by ID before constructing the binding, so
 * callers either get all six views or a NullPointerException naming the first absent one. getRoot
 * returns the outer FrameLayout for display.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class MenuMainActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView addLocal;

  @NonNull
  public final AppCompatTextView clearBookshelf;

  @NonNull
  public final AppCompatTextView clearCache;

  @NonNull
  public final AppCompatTextView listGrid;

  @NonNull
  public final AppCompatTextView restoreSource;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Stores the views unchanged; bind is what guarantees none of them is null.
   */
  public MenuMainActivityBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView addLocal, @NonNull AppCompatTextView clearBookshelf,
      @NonNull AppCompatTextView clearCache, @NonNull AppCompatTextView listGrid,
      @NonNull AppCompatTextView restoreSource, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.addLocal = addLocal;
    this.clearBookshelf = clearBookshelf;
    this.clearCache = clearCache;
    this.listGrid = listGrid;
    this.restoreSource = restoreSource;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // With attachToRoot forced to false, the inflater returns the layout root itself. The parent,
    // when given, only resolves its layout parameters, and the addView below does the attaching.
    // Requesting attachment with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.menu_main_activity, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMainActivityBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is assigned before each search, so the exception reports the first view not found.
    // A layout missing action_clear_cache clears two lookups and throws "Missing required view
    // with ID: actionClearCache".
    missingId: {
      missingId = "actionAddLocal";
      AppCompatTextView addLocal = rootView.findViewById(R.id.action_add_local);
      if (addLocal == null) {
        break missingId;
      }

      missingId = "actionClearBookshelf";
      // Looked up by R.id.action_clearBookshelf, but reported on failure as
      // "actionClearBookshelf", the string set on the line above.
      AppCompatTextView clearBookshelf = rootView.findViewById(R.id.action_clearBookshelf);
      if (clearBookshelf == null) {
        break missingId;
      }

      missingId = "actionClearCache";
      AppCompatTextView clearCache = rootView.findViewById(R.id.action_clear_cache);
      if (clearCache == null) {
        break missingId;
      }

      missingId = "actionListGrid";
      AppCompatTextView listGrid = rootView.findViewById(R.id.action_list_grid);
      if (listGrid == null) {
        break missingId;
      }

      missingId = "actionRestoreSource";
      AppCompatTextView restoreSource = rootView.findViewById(R.id.action_restore_source);
      if (restoreSource == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails this cast with ClassCastException
      // after all six children were found.
      return new MenuMainActivityBinding((FrameLayout) rootView, addLocal, clearBookshelf,
          clearCache, listGrid, restoreSource, llContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
