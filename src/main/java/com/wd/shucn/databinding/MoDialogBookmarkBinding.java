/*
 * Holds typed references to the views of the mo_dialog_bookmark layout: a LinearLayout root, two
 * LinearLayout containers, a TextInputLayout with a TextInputEditText, two TextViews and two
 * AppCompatButtons. inflate parses the layout and passes the root to bind. bind resolves the eight
 * children in a fixed order and either returns the holder or throws, naming the first missing one.
 * The resource ids mix snake_case and camelCase, but the error message always uses the Java field
 * name.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wd.shucn.R;

public final class MoDialogBookmarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextInputEditText tieContent;

  @NonNull
  public final TextInputLayout tilContent;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final AppCompatButton tvOk;

  @NonNull
  public final AppCompatButton tvSave;

  /**
   * Fields are assigned one for one from the arguments; bind supplies only non-null views.
   */
  public MoDialogBookmarkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llEdit, @NonNull TextInputEditText tieContent,
      @NonNull TextInputLayout tilContent, @NonNull TextView tvChapterName,
      @NonNull TextView tvDel, @NonNull AppCompatButton tvOk, @NonNull AppCompatButton tvSave) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llEdit = llEdit;
    this.tieContent = tieContent;
    this.tilContent = tilContent;
    this.tvChapterName = tvChapterName;
    this.tvDel = tvDel;
    this.tvOk = tvOk;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoDialogBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoDialogBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false only builds layout params; attaching happens below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.mo_dialog_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoDialogBookmarkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    int id;
    String missingId;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        missingId = "llContent";
        break missingId;
      }

      // This id and tvChapterName below are camelCase resources while the others are snake_case,
      // so renaming one in the layout means changing the matching R.id reference here.
      id = R.id.llEdit;
      LinearLayout llEdit = (LinearLayout) rootView.findViewById(id);
      if (llEdit == null) {
        missingId = "llEdit";
        break missingId;
      }

      id = R.id.tie_content;
      TextInputEditText tieContent = (TextInputEditText) rootView.findViewById(id);
      if (tieContent == null) {
        missingId = "tieContent";
        break missingId;
      }

      id = R.id.til_content;
      TextInputLayout tilContent = (TextInputLayout) rootView.findViewById(id);
      if (tilContent == null) {
        missingId = "tilContent";
        break missingId;
      }

      id = R.id.tvChapterName;
      TextView tvChapterName = (TextView) rootView.findViewById(id);
      if (tvChapterName == null) {
        missingId = "tvChapterName";
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = (TextView) rootView.findViewById(id);
      if (tvDel == null) {
        missingId = "tvDel";
        break missingId;
      }

      id = R.id.tv_ok;
      // tvOk and tvSave are looked up as AppCompatButton while tvDel is a plain TextView; a layout
      // that declares a different class for any of them throws ClassCastException at its cast.
      AppCompatButton tvOk = (AppCompatButton) rootView.findViewById(id);
      if (tvOk == null) {
        missingId = "tvOk";
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatButton tvSave = (AppCompatButton) rootView.findViewById(id);
      if (tvSave == null) {
        missingId = "tvSave";
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MoDialogBookmarkBinding((LinearLayout) rootView, llContent, llEdit, tieContent,
          tilContent, tvChapterName, tvDel, tvOk, tvSave);
    }
    // Example: with til_content absent, llContent, llEdit and tieContent are found, the fourth
    // check sets missingId to tilContent, and the exception reports that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
