/*
 * Provides typed handles to the dialog_agreement layout's six required children under a
 * ConstraintLayout root. inflate builds the tree, and bind collects the children by ID in a fixed
 * order. Callers get either a holder whose fields are all non-null or a NullPointerException that
 * names the first missing view. getRoot hands back the same root that bind was given.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView content;

  /**
   * Typed as plain View, so the lookup accepts any view class under this ID.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatTextView no;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView yes;

  /**
   * Parameters are positional and several share one type, so swapping two text views still
   * compiles but binds the wrong widgets; keep this order in step with the call in bind.
   */
  public DialogAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView content, @NonNull View divider1, @NonNull View divider2,
      @NonNull AppCompatTextView no, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView yes) {
    this.rootView = rootView;
    this.content = content;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.no = no;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing.
    String missingId;
    // Lookups run in alphabetical ID order, and that order decides which name is reported when
    // several views are absent at once.
    missingId: {
      missingId = "content";
      AppCompatTextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "divider1";
      // If divider1 is missing the block breaks here and the message reads Missing required view
      // with ID: divider1, even when later views are also absent.
      View divider1 = rootView.findViewById(R.id.divider1);
      if (divider1 == null) {
        break missingId;
      }

      missingId = "divider2";
      View divider2 = rootView.findViewById(R.id.divider2);
      if (divider2 == null) {
        break missingId;
      }

      missingId = "no";
      AppCompatTextView no = rootView.findViewById(R.id.no);
      if (no == null) {
        break missingId;
      }

      missingId = "title";
      AppCompatTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "yes";
      AppCompatTextView yes = rootView.findViewById(R.id.yes);
      if (yes == null) {
        break missingId;
      }

      return new DialogAgreementBinding((ConstraintLayout) rootView, content, divider1, divider2, no,
          title, yes);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
