/*
 * Wraps the menu_book_source_activity_more layout so callers can reach its views without their own
 * lookups. Both inflate overloads build the view tree from that layout resource and pass it to
 * bind. bind looks up seven text-view actions and the llContent container by resource ID and
 * stores each one in a public field. A binding object is therefore only returned once every
 * required child has been found. getRoot hands back the outer FrameLayout for use as a content
 * view or popup body.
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

public final class MenuBookSourceActivityMoreBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, after the cast to FrameLayout there.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView addBookSource;

  @NonNull
  public final AppCompatTextView checkBookSource;

  @NonNull
  public final AppCompatTextView delSelect;

  @NonNull
  public final AppCompatTextView importBookSourceLocal;

  @NonNull
  public final AppCompatTextView importBookSourceOnLine;

  @NonNull
  public final AppCompatTextView importBookSourceRwm;

  @NonNull
  public final AppCompatTextView revertSelection;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Stores the views as given, with no checks of its own; the factory path only reaches it after
   * bind has confirmed that every lookup returned a view.
   */
  public MenuBookSourceActivityMoreBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView addBookSource, @NonNull AppCompatTextView checkBookSource,
      @NonNull AppCompatTextView delSelect, @NonNull AppCompatTextView importBookSourceLocal,
      @NonNull AppCompatTextView importBookSourceOnLine,
      @NonNull AppCompatTextView importBookSourceRwm, @NonNull AppCompatTextView revertSelection,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.addBookSource = addBookSource;
    this.checkBookSource = checkBookSource;
    this.delSelect = delSelect;
    this.importBookSourceLocal = importBookSourceLocal;
    this.importBookSourceOnLine = importBookSourceOnLine;
    this.importBookSourceRwm = importBookSourceRwm;
    this.revertSelection = revertSelection;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBookSourceActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBookSourceActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent. A non-null parent still supplies the layout parameters, and the attaching
    // is done on the next lines. When attachToRoot is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.menu_book_source_activity_more, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBookSourceActivityMoreBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup records its name in missingId before searching, so a break leaves the name of
    // the first view not found. For example, a layout without action_check_book_source passes the
    // first lookup and stops at the second, throwing with "actionCheckBookSource". Lookups after
    // the failing one never run.
    missingId: {
      missingId = "actionAddBookSource";
      AppCompatTextView addBookSource = rootView.findViewById(R.id.action_add_book_source);
      if (addBookSource == null) {
        break missingId;
      }

      missingId = "actionCheckBookSource";
      AppCompatTextView checkBookSource = rootView.findViewById(R.id.action_check_book_source);
      if (checkBookSource == null) {
        break missingId;
      }

      missingId = "actionDelSelect";
      AppCompatTextView delSelect = rootView.findViewById(R.id.action_del_select);
      if (delSelect == null) {
        break missingId;
      }

      missingId = "actionImportBookSourceLocal";
      AppCompatTextView importBookSourceLocal = rootView.findViewById(R.id.action_import_book_source_local);
      if (importBookSourceLocal == null) {
        break missingId;
      }

      missingId = "actionImportBookSourceOnLine";
      AppCompatTextView importBookSourceOnLine = rootView.findViewById(R.id.action_import_book_source_onLine);
      if (importBookSourceOnLine == null) {
        break missingId;
      }

      missingId = "actionImportBookSourceRwm";
      AppCompatTextView importBookSourceRwm = rootView.findViewById(R.id.action_import_book_source_rwm);
      if (importBookSourceRwm == null) {
        break missingId;
      }

      missingId = "actionRevertSelection";
      AppCompatTextView revertSelection = rootView.findViewById(R.id.action_revert_selection);
      if (revertSelection == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a FrameLayout; any other root type fails here
      // with ClassCastException even when every child was found.
      return new MenuBookSourceActivityMoreBinding((FrameLayout) rootView, addBookSource,
          checkBookSource, delSelect, importBookSourceLocal, importBookSourceOnLine,
          importBookSourceRwm, revertSelection, llContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
