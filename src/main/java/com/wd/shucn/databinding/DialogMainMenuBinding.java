/*
 * Gives typed access to the views of the dialog_main_menu layout: four AppCompatTextViews and four
 * LinearLayoutCompat containers under a ConstraintLayout root. inflate creates the tree and calls
 * bind, which looks up all eight by ID and throws on the first one absent. A binding from bind or
 * inflate therefore holds every reference. The text view and the container for each of grid, list,
 * import and setting are separate fields and are looked up separately.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class DialogMainMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionGrid;

  @NonNull
  public final AppCompatTextView actionImport;

  @NonNull
  public final AppCompatTextView actionList;

  @NonNull
  public final AppCompatTextView actionSetting;

  /**
   * Typed LinearLayoutCompat, so the view under ll_import_local must be that class or a subclass.
   * A plain LinearLayout would fail the assignment cast in bind.
   */
  @NonNull
  public final LinearLayoutCompat llImportLocal;

  @NonNull
  public final LinearLayoutCompat llSetting;

  @NonNull
  public final LinearLayoutCompat llViewGrid;

  @NonNull
  public final LinearLayoutCompat llViewList;

  public DialogMainMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionGrid, @NonNull AppCompatTextView actionImport,
      @NonNull AppCompatTextView actionList, @NonNull AppCompatTextView actionSetting,
      @NonNull LinearLayoutCompat llImportLocal, @NonNull LinearLayoutCompat llSetting,
      @NonNull LinearLayoutCompat llViewGrid, @NonNull LinearLayoutCompat llViewList) {
    this.rootView = rootView;
    this.actionGrid = actionGrid;
    this.actionImport = actionImport;
    this.actionList = actionList;
    this.actionSetting = actionSetting;
    this.llImportLocal = llImportLocal;
    this.llSetting = llSetting;
    this.llViewGrid = llViewGrid;
    this.llViewList = llViewList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and returns the new root; a non-null parent here only shapes the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_main_menu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports it by its binding name.
    String missingId;
    // missingId is updated before each lookup, so a break from this block reports the view being
    // searched. actionGrid is tried first and llViewList last.
    missingView: {
      missingId = "actionGrid";
      AppCompatTextView actionGrid = rootView.findViewById(R.id.action_grid);
      if (actionGrid == null) {
        break missingView;
      }

      missingId = "actionImport";
      AppCompatTextView actionImport = rootView.findViewById(R.id.action_import);
      if (actionImport == null) {
        break missingView;
      }

      missingId = "actionList";
      AppCompatTextView actionList = rootView.findViewById(R.id.action_list);
      if (actionList == null) {
        break missingView;
      }

      missingId = "actionSetting";
      AppCompatTextView actionSetting = rootView.findViewById(R.id.action_setting);
      if (actionSetting == null) {
        break missingView;
      }

      missingId = "llImportLocal";
      LinearLayoutCompat llImportLocal = rootView.findViewById(R.id.ll_import_local);
      if (llImportLocal == null) {
        break missingView;
      }

      missingId = "llSetting";
      LinearLayoutCompat llSetting = rootView.findViewById(R.id.ll_setting);
      if (llSetting == null) {
        break missingView;
      }

      missingId = "llViewGrid";
      LinearLayoutCompat llViewGrid = rootView.findViewById(R.id.ll_view_grid);
      if (llViewGrid == null) {
        break missingView;
      }

      missingId = "llViewList";
      LinearLayoutCompat llViewList = rootView.findViewById(R.id.ll_view_list);
      if (llViewList == null) {
        break missingView;
      }

      // Only reached once all eight lookups return views. The root must be a ConstraintLayout for
      // this cast to pass.
      return new DialogMainMenuBinding((ConstraintLayout) rootView, actionGrid, actionImport,
          actionList, actionSetting, llImportLocal, llSetting, llViewGrid, llViewList);
    }
    // Thrown with the binding field name, for example llSetting when ll_setting is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
