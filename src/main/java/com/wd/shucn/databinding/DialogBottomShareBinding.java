/*
 * Gives typed access to the views of the dialog_bottom_share layout, whose root is a
 * ConstraintLayout. The inflate overloads create the tree and delegate to bind. bind finds the
 * content frame, five LinearLayout entries, the title, the top shadow and the download progress
 * text, then builds the binding. Any one missing view stops construction with an exception.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class DialogBottomShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Named with ll but typed FrameLayout; the view under ll_content must be a FrameLayout for bind
   * to succeed.
   */
  @NonNull
  public final FrameLayout llContent;

  @NonNull
  public final LinearLayout shareApk;

  @NonNull
  public final LinearLayout shareCardQq;

  @NonNull
  public final LinearLayout shareCardQzone;

  @NonNull
  public final LinearLayout shareCardWx;

  @NonNull
  public final LinearLayout shareCardWxcircle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Typed as plain View, so any view class may carry the top_shadow ID.
   */
  @NonNull
  public final View topShadow;

  @NonNull
  public final TextView tvDownloadProgress;

  public DialogBottomShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout llContent, @NonNull LinearLayout shareApk,
      @NonNull LinearLayout shareCardQq, @NonNull LinearLayout shareCardQzone,
      @NonNull LinearLayout shareCardWx, @NonNull LinearLayout shareCardWxcircle,
      @NonNull AppCompatTextView title, @NonNull View topShadow,
      @NonNull TextView tvDownloadProgress) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.shareApk = shareApk;
    this.shareCardQq = shareCardQq;
    this.shareCardQzone = shareCardQzone;
    this.shareCardWx = shareCardWx;
    this.shareCardWxcircle = shareCardWxcircle;
    this.title = title;
    this.topShadow = topShadow;
    this.tvDownloadProgress = tvDownloadProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the new root. A given parent only
    // supplies layout parameters until the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_bottom_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports it by its binding name.
    String missingId;
    // Lookups run in field order, and missingId holds the name of the view currently being
    // searched for, so the throw below reports exactly the first absent one.
    missingView: {
      missingId = "llContent";
      // The assignment casts findViewById's result to FrameLayout. A view of another class under
      // ll_content therefore throws ClassCastException here instead of reaching the null check.
      FrameLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingView;
      }

      missingId = "shareApk";
      LinearLayout shareApk = rootView.findViewById(R.id.share_apk);
      if (shareApk == null) {
        break missingView;
      }

      missingId = "shareCardQq";
      LinearLayout shareCardQq = rootView.findViewById(R.id.share_card_qq);
      if (shareCardQq == null) {
        break missingView;
      }

      missingId = "shareCardQzone";
      LinearLayout shareCardQzone = rootView.findViewById(R.id.share_card_qzone);
      if (shareCardQzone == null) {
        break missingView;
      }

      missingId = "shareCardWx";
      LinearLayout shareCardWx = rootView.findViewById(R.id.share_card_wx);
      if (shareCardWx == null) {
        break missingView;
      }

      missingId = "shareCardWxcircle";
      LinearLayout shareCardWxcircle = rootView.findViewById(R.id.share_card_wxcircle);
      if (shareCardWxcircle == null) {
        break missingView;
      }

      missingId = "title";
      AppCompatTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingView;
      }

      missingId = "topShadow";
      View topShadow = rootView.findViewById(R.id.top_shadow);
      if (topShadow == null) {
        break missingView;
      }

      missingId = "tvDownloadProgress";
      TextView tvDownloadProgress = rootView.findViewById(R.id.tv_download_progress);
      if (tvDownloadProgress == null) {
        break missingView;
      }

      // Casts rootView to ConstraintLayout, so bind only works on a tree whose top view is one.
      return new DialogBottomShareBinding((ConstraintLayout) rootView, llContent, shareApk,
          shareCardQq, shareCardQzone, shareCardWx, shareCardWxcircle, title, topShadow,
          tvDownloadProgress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
