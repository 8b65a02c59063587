/*
 * Binds the activity_update layout, exposing its children as final typed fields plus a nested
 * CaptionDownExitBinding for the view with ID caption. The inflate overloads build the tree and
 * pass its root to bind. bind resolves the IDs in a fixed order and throws a NullPointerException
 * naming the first absent one; otherwise it hands all references to the constructor, and getRoot
 * returns the top ConstraintLayout.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.views.UIProgressBar;

public final class ActivityUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not the caption view itself but a binding built over it, so the caption's children are reached
   * through this object's fields.
   */
  @NonNull
  public final CaptionDownExitBinding caption;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout hackTipLl;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final UIProgressBar pbDownload;

  @NonNull
  public final AppCompatTextView tip;

  @NonNull
  public final TextView tvDownloadProgress;

  @NonNull
  public final TextView tvMarkdown;

  @NonNull
  public final CardView vdownload;

  public ActivityUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaptionDownExitBinding caption, @NonNull View divider,
      @NonNull LinearLayout hackTipLl, @NonNull ConstraintLayout llContent,
      @NonNull UIProgressBar pbDownload, @NonNull AppCompatTextView tip,
      @NonNull TextView tvDownloadProgress, @NonNull TextView tvMarkdown,
      @NonNull CardView vdownload) {
    this.rootView = rootView;
    this.caption = caption;
    this.divider = divider;
    this.hackTipLl = hackTipLl;
    this.llContent = llContent;
    this.pbDownload = pbDownload;
    this.tip = tip;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvMarkdown = tvMarkdown;
    this.vdownload = vdownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so a non-null parent only provides LayoutParams and the layout's
    // own root is returned; attachToParent true requires a non-null parent because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.caption;
      // Looked up as a plain View because only its presence is checked here; its inner views are
      // resolved by CaptionDownExitBinding.bind on the next step.
      View caption = rootView.findViewById(id);
      if (caption == null) {
        missingId = "caption";
        break missingId;
      }
      // The nested binding is created as soon as caption is found, before divider and the rest are
      // checked, so a later missing ID discards a binding already built.
      CaptionDownExitBinding binding_caption = CaptionDownExitBinding.bind(caption);

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        missingId = "divider";
        break missingId;
      }

      id = R.id.hack_tip_ll;
      LinearLayout hackTipLl = rootView.findViewById(id);
      if (hackTipLl == null) {
        missingId = "hackTipLl";
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        missingId = "llContent";
        break missingId;
      }

      id = R.id.pb_download;
      UIProgressBar pbDownload = rootView.findViewById(id);
      if (pbDownload == null) {
        missingId = "pbDownload";
        break missingId;
      }

      id = R.id.tip;
      AppCompatTextView tip = rootView.findViewById(id);
      if (tip == null) {
        missingId = "tip";
        break missingId;
      }

      id = R.id.tv_download_progress;
      TextView tvDownloadProgress = rootView.findViewById(id);
      if (tvDownloadProgress == null) {
        missingId = "tvDownloadProgress";
        break missingId;
      }

      id = R.id.tv_markdown;
      TextView tvMarkdown = rootView.findViewById(id);
      if (tvMarkdown == null) {
        missingId = "tvMarkdown";
        break missingId;
      }

      id = R.id.vdownload;
      CardView vdownload = rootView.findViewById(id);
      if (vdownload == null) {
        missingId = "vdownload";
        break missingId;
      }

      // Success path: the root is cast to ConstraintLayout only now, so a root of another type
      // surfaces as ClassCastException after all IDs were found.
      return new ActivityUpdateBinding((ConstraintLayout) rootView, binding_caption, divider,
          hackTipLl, llContent, pbDownload, tip, tvDownloadProgress, tvMarkdown, vdownload);
    }
    // Reached only via break; a tree without R.id.tv_markdown, for example, yields Missing
    // required view with ID: tvMarkdown, using the camel-case field name rather than the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
