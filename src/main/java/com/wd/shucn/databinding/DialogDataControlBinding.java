/*
 * Gives typed access to the views of the dialog_data_control layout: six text views, two image
 * views and a divider under a ConstraintLayout root. inflate builds the tree, and bind resolves
 * each view by ID in field order before calling the constructor. A binding made by bind or inflate
 * therefore exists only once every one of these views has been found.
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

import com.wd.shucn.R;

public final class DialogDataControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView backupToLocal;

  @NonNull
  public final AppCompatTextView backupToWeb;

  /**
   * Declared as View rather than a subclass, so the lookup accepts whatever widget carries the
   * divider ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icCloud;

  @NonNull
  public final AppCompatImageView icLocal;

  @NonNull
  public final AppCompatTextView pathLocal;

  @NonNull
  public final AppCompatTextView restoreFromLocal;

  @NonNull
  public final AppCompatTextView restoreFromWeb;

  @NonNull
  public final AppCompatTextView settingWeb;

  /**
   * Does no checking of its own. It is public, so a caller bypassing bind must supply the same
   * non-null views itself.
   */
  public DialogDataControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView backupToLocal, @NonNull AppCompatTextView backupToWeb,
      @NonNull View divider, @NonNull AppCompatImageView icCloud, @NonNull AppCompatImageView icLocal,
      @NonNull AppCompatTextView pathLocal, @NonNull AppCompatTextView restoreFromLocal,
      @NonNull AppCompatTextView restoreFromWeb, @NonNull AppCompatTextView settingWeb) {
    this.rootView = rootView;
    this.backupToLocal = backupToLocal;
    this.backupToWeb = backupToWeb;
    this.divider = divider;
    this.icCloud = icCloud;
    this.icLocal = icLocal;
    this.pathLocal = pathLocal;
    this.restoreFromLocal = restoreFromLocal;
    this.restoreFromWeb = restoreFromWeb;
    this.settingWeb = settingWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDataControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDataControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_data_control, parent, false);
    if (attachToParent) {
      // Attaching after inflation rather than inside inflate keeps root as the inflated view,
      // which bind needs. A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDataControlBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports it by its binding name.
    String missingId;
    // Leaving this labeled block by break skips the return. The only way past the block is then
    // the throw at its end, with missingId naming the absent view.
    missingView: {
      missingId = "backupToLocal";
      AppCompatTextView backupToLocal = rootView.findViewById(R.id.backup_to_local);
      if (backupToLocal == null) {
        break missingView;
      }

      missingId = "backupToWeb";
      AppCompatTextView backupToWeb = rootView.findViewById(R.id.backup_to_web);
      if (backupToWeb == null) {
        break missingView;
      }

      missingId = "divider";
      // R.id.divider is searched only within rootView's subtree, so a view with the same ID in
      // another layout is never picked up.
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingView;
      }

      missingId = "icCloud";
      AppCompatImageView icCloud = rootView.findViewById(R.id.ic_cloud);
      if (icCloud == null) {
        break missingView;
      }

      missingId = "icLocal";
      AppCompatImageView icLocal = rootView.findViewById(R.id.ic_local);
      if (icLocal == null) {
        break missingView;
      }

      missingId = "pathLocal";
      AppCompatTextView pathLocal = rootView.findViewById(R.id.path_local);
      if (pathLocal == null) {
        break missingView;
      }

      missingId = "restoreFromLocal";
      AppCompatTextView restoreFromLocal = rootView.findViewById(R.id.restore_from_local);
      if (restoreFromLocal == null) {
        break missingView;
      }

      missingId = "restoreFromWeb";
      AppCompatTextView restoreFromWeb = rootView.findViewById(R.id.restore_from_web);
      if (restoreFromWeb == null) {
        break missingView;
      }

      missingId = "settingWeb";
      AppCompatTextView settingWeb = rootView.findViewById(R.id.setting_web);
      if (settingWeb == null) {
        break missingView;
      }

      // All nine views were found. The root must also be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new DialogDataControlBinding((ConstraintLayout) rootView, backupToLocal, backupToWeb,
          divider, icCloud, icLocal, pathLocal, restoreFromLocal, restoreFromWeb, settingWeb);
    }
    // The message ends with the field name set before the failed lookup, for example pathLocal
    // when path_local is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
