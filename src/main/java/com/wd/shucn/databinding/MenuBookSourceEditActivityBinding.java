/*
 * Exposes the views of the menu_book_source_edit_activity layout: seven text-view actions (copy,
 * debug, login, paste, QR camera, rule summary, share) plus the llContent container. inflate
 * builds the tree from the layout and hands it to bind. bind looks up each child by ID and fails
 * fast on the first absent one, so a returned binding always has every field filled. getRoot
 * returns the outer FrameLayout that holds them all.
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

public final class MenuBookSourceEditActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView copySource;

  @NonNull
  public final AppCompatTextView debugSource;

  @NonNull
  public final AppCompatTextView login;

  @NonNull
  public final AppCompatTextView pasteSource;

  @NonNull
  public final AppCompatTextView qrCodeCamera;

  @NonNull
  public final AppCompatTextView ruleSummary;

  @NonNull
  public final AppCompatTextView shareIt;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Assigns each view to its field unchanged; the non-null guarantee comes from bind, which checks
   * every lookup before calling this.
   */
  public MenuBookSourceEditActivityBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView copySource, @NonNull AppCompatTextView debugSource,
      @NonNull AppCompatTextView login, @NonNull AppCompatTextView pasteSource,
      @NonNull AppCompatTextView qrCodeCamera, @NonNull AppCompatTextView ruleSummary,
      @NonNull AppCompatTextView shareIt, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.copySource = copySource;
    this.debugSource = debugSource;
    this.login = login;
    this.pasteSource = pasteSource;
    this.qrCodeCamera = qrCodeCamera;
    this.ruleSummary = ruleSummary;
    this.shareIt = shareIt;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBookSourceEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBookSourceEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing false keeps the returned view as the layout root. parent, if given, only supplies
    // its layout parameters. Asking for attachment with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.menu_book_source_edit_activity, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBookSourceEditActivityBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so when the block exits early it names the view that
    // failed. A layout lacking action_qr_code_camera clears the first four lookups and throws
    // "Missing required view with ID: actionQrCodeCamera".
    missingId: {
      missingId = "actionCopySource";
      AppCompatTextView copySource = rootView.findViewById(R.id.action_copy_source);
      if (copySource == null) {
        break missingId;
      }

      missingId = "actionDebugSource";
      AppCompatTextView debugSource = rootView.findViewById(R.id.action_debug_source);
      if (debugSource == null) {
        break missingId;
      }

      // The field is named login, but the name reported on failure is "actionLogin", taken from
      // the string assigned just above.
      missingId = "actionLogin";
      AppCompatTextView login = rootView.findViewById(R.id.action_login);
      if (login == null) {
        break missingId;
      }

      missingId = "actionPasteSource";
      AppCompatTextView pasteSource = rootView.findViewById(R.id.action_paste_source);
      if (pasteSource == null) {
        break missingId;
      }

      missingId = "actionQrCodeCamera";
      AppCompatTextView qrCodeCamera = rootView.findViewById(R.id.action_qr_code_camera);
      if (qrCodeCamera == null) {
        break missingId;
      }

      missingId = "actionRuleSummary";
      AppCompatTextView ruleSummary = rootView.findViewById(R.id.action_rule_summary);
      if (ruleSummary == null) {
        break missingId;
      }

      missingId = "actionShareIt";
      AppCompatTextView shareIt = rootView.findViewById(R.id.action_share_it);
      if (shareIt == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      // The cast requires the root view to be a FrameLayout; any other root raises
      // ClassCastException here.
      return new MenuBookSourceEditActivityBinding((FrameLayout) rootView, copySource, debugSource,
          login, pasteSource, qrCodeCamera, ruleSummary, shareIt, llContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
