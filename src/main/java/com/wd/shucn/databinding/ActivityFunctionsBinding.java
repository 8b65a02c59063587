/*
 * Holds typed references to the seventeen id-bound views of the activity_functions layout, plus
 * its root. The inflate methods inflate that layout and pass the result to bind. bind then
 * resolves the ids one after another, in the order the fields are declared. It wraps the included
 * caption in a CaptionDownExitBinding and builds the object only when every id was found. The
 * first missing id raises a NullPointerException that carries the field name, so later ids are not
 * checked.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class ActivityFunctionsBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot. Its type is fixed by the cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView c1;

  @NonNull
  public final CardView c2;

  @NonNull
  public final CardView c3;

  @NonNull
  public final CardView c4;

  /**
   * A nested binding, not a view, built by CaptionDownExitBinding.bind from the view with id
   * caption.
   */
  @NonNull
  public final CaptionDownExitBinding caption;

  @NonNull
  public final AppCompatImageView icNight;

  @NonNull
  public final ConstraintLayout llContent;

  /**
   * llDownload, llNight, llSetting, llShare and logo are all typed as CardView. bind casts each to
   * CardView, so a different widget under any of those ids throws ClassCastException.
   */
  @NonNull
  public final CardView llDownload;

  @NonNull
  public final CardView llNight;

  @NonNull
  public final CardView llSetting;

  @NonNull
  public final CardView llShare;

  @NonNull
  public final CardView logo;

  @NonNull
  public final AppCompatTextView t1;

  @NonNull
  public final AppCompatTextView t2;

  @NonNull
  public final AppCompatTextView t3;

  @NonNull
  public final AppCompatTextView t4;

  @NonNull
  public final AppCompatTextView version;

  public ActivityFunctionsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView c1,
      @NonNull CardView c2, @NonNull CardView c3, @NonNull CardView c4,
      @NonNull CaptionDownExitBinding caption, @NonNull AppCompatImageView icNight,
      @NonNull ConstraintLayout llContent, @NonNull CardView llDownload,
      @NonNull CardView llNight, @NonNull CardView llSetting, @NonNull CardView llShare,
      @NonNull CardView logo, @NonNull AppCompatTextView t1, @NonNull AppCompatTextView t2,
      @NonNull AppCompatTextView t3, @NonNull AppCompatTextView t4,
      @NonNull AppCompatTextView version) {
    this.rootView = rootView;
    this.c1 = c1;
    this.c2 = c2;
    this.c3 = c3;
    this.c4 = c4;
    this.caption = caption;
    this.icNight = icNight;
    this.llContent = llContent;
    this.llDownload = llDownload;
    this.llNight = llNight;
    this.llSetting = llSetting;
    this.llShare = llShare;
    this.logo = logo;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.t4 = t4;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, inflated with no parent and therefore without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when asked. The view is added afterwards by addView, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_functions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunctionsBinding bind(@NonNull View rootView) {
    String missingId;
    // Before each lookup the field name is stored in missingId, so a break carries that name to
    // the throw. With seventeen sequential checks, the message names only the earliest missing id.
    // For example, if both t2 and version are absent, t1 passes and the error names t2.
    missingId: {
      missingId = "c1";
      CardView c1 = (CardView) rootView.findViewById(R.id.c1);
      if (c1 == null) {
        break missingId;
      }

      missingId = "c2";
      CardView c2 = (CardView) rootView.findViewById(R.id.c2);
      if (c2 == null) {
        break missingId;
      }

      missingId = "c3";
      CardView c3 = (CardView) rootView.findViewById(R.id.c3);
      if (c3 == null) {
        break missingId;
      }

      missingId = "c4";
      CardView c4 = (CardView) rootView.findViewById(R.id.c4);
      if (c4 == null) {
        break missingId;
      }

      missingId = "caption";
      // The caption is fetched as a plain View so its presence can be checked before the nested
      // binding is built from it.
      View caption = rootView.findViewById(R.id.caption);
      if (caption == null) {
        break missingId;
      }
      CaptionDownExitBinding binding_caption = CaptionDownExitBinding.bind(caption);

      missingId = "icNight";
      AppCompatImageView icNight = (AppCompatImageView) rootView.findViewById(R.id.ic_night);
      if (icNight == null) {
        break missingId;
      }

      missingId = "llContent";
      ConstraintLayout llContent = (ConstraintLayout) rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "llDownload";
      CardView llDownload = (CardView) rootView.findViewById(R.id.ll_download);
      if (llDownload == null) {
        break missingId;
      }

      missingId = "llNight";
      CardView llNight = (CardView) rootView.findViewById(R.id.ll_night);
      if (llNight == null) {
        break missingId;
      }

      missingId = "llSetting";
      CardView llSetting = (CardView) rootView.findViewById(R.id.ll_setting);
      if (llSetting == null) {
        break missingId;
      }

      missingId = "llShare";
      CardView llShare = (CardView) rootView.findViewById(R.id.ll_share);
      if (llShare == null) {
        break missingId;
      }

      missingId = "logo";
      CardView logo = (CardView) rootView.findViewById(R.id.logo);
      if (logo == null) {
        break missingId;
      }

      missingId = "t1";
      AppCompatTextView t1 = (AppCompatTextView) rootView.findViewById(R.id.t1);
      if (t1 == null) {
        break missingId;
      }

      missingId = "t2";
      AppCompatTextView t2 = (AppCompatTextView) rootView.findViewById(R.id.t2);
      if (t2 == null) {
        break missingId;
      }

      missingId = "t3";
      AppCompatTextView t3 = (AppCompatTextView) rootView.findViewById(R.id.t3);
      if (t3 == null) {
        break missingId;
      }

      missingId = "t4";
      AppCompatTextView t4 = (AppCompatTextView) rootView.findViewById(R.id.t4);
      if (t4 == null) {
        break missingId;
      }

      missingId = "version";
      AppCompatTextView version = (AppCompatTextView) rootView.findViewById(R.id.version);
      if (version == null) {
        break missingId;
      }

      // Only reached after all seventeen lookups returned non-null. Every value is passed to the
      // constructor in declaration order, and the root is cast to ConstraintLayout.
      return new ActivityFunctionsBinding((ConstraintLayout) rootView, c1, c2, c3, c4,
          binding_caption, icNight, llContent, llDownload, llNight, llSetting, llShare, logo, t1, t2,
          t3, t4, version);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
