/*
 * Holds typed references to the views of the mo_dialog_download_choice layout: a LinearLayout
 * root, two EditTexts, a LinearLayout, a TextView and an AppCompatButton. inflate parses the
 * layout and passes the root to bind. bind looks up the five children and either returns the
 * holder or throws, naming the first one missing. The fields are final and non-null once
 * constructed.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class MoDialogDownloadChoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtEnd;

  @NonNull
  public final EditText edtStart;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final AppCompatButton tvDownload;

  /**
   * The end field comes before the start field both here and in bind's lookup order; callers must
   * pass the views in this order.
   */
  public MoDialogDownloadChoiceBinding(@NonNull LinearLayout rootView, @NonNull EditText edtEnd,
      @NonNull EditText edtStart, @NonNull LinearLayout llContent, @NonNull TextView tvCancel,
      @NonNull AppCompatButton tvDownload) {
    this.rootView = rootView;
    this.edtEnd = edtEnd;
    this.edtStart = edtStart;
    this.llContent = llContent;
    this.tvCancel = tvCancel;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoDialogDownloadChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes take effect only when a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoDialogDownloadChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; the explicit addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mo_dialog_download_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoDialogDownloadChoiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    int id;
    String missingId;
    missingId: {
      // The end field is checked before the start field, so if both are absent, the exception
      // names edtEnd.
      id = R.id.edt_end;
      EditText edtEnd = (EditText) rootView.findViewById(id);
      if (edtEnd == null) {
        missingId = "edtEnd";
        break missingId;
      }

      id = R.id.edt_start;
      EditText edtStart = (EditText) rootView.findViewById(id);
      if (edtStart == null) {
        missingId = "edtStart";
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        missingId = "llContent";
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        missingId = "tvCancel";
        break missingId;
      }

      id = R.id.tv_download;
      // The view with tv_download must be an AppCompatButton despite its prefix, while the one
      // with tv_cancel only needs to be a TextView.
      AppCompatButton tvDownload = (AppCompatButton) rootView.findViewById(id);
      if (tvDownload == null) {
        missingId = "tvDownload";
        break missingId;
      }

      return new MoDialogDownloadChoiceBinding((LinearLayout) rootView, edtEnd, edtStart, llContent,
          tvCancel, tvDownload);
    }
    // Example: with tv_cancel absent, the two EditTexts and llContent are found, and the message
    // ends in tvCancel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
