/*
 * Binds the activity_setting_read_style layout, whose FrameLayout root holds a caption, a
 * LinearLayout of content, a SwitchCompat, a TextView and four AppCompatButton views. inflate
 * builds the tree and defers to bind. bind resolves eight children in field order, wraps the
 * caption view in CaptionActiontxtBinding, and returns only when every lookup succeeds. A missing
 * view ends the lookups with a NullPointerException naming its field, while the constructor itself
 * checks nothing.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class ActivitySettingReadStyleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CaptionActiontxtBinding caption;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SwitchCompat swDarkStatusIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final AppCompatButton tvDelete;

  @NonNull
  public final AppCompatButton tvSelectBgColor;

  @NonNull
  public final AppCompatButton tvSelectBgImage;

  @NonNull
  public final AppCompatButton tvSelectTextColor;

  /**
   * Takes views as given without checks; bind is the path that ensures each argument is non-null.
   */
  public ActivitySettingReadStyleBinding(@NonNull FrameLayout rootView,
      @NonNull CaptionActiontxtBinding caption, @NonNull LinearLayout llContent,
      @NonNull SwitchCompat swDarkStatusIcon, @NonNull TextView tvContent,
      @NonNull AppCompatButton tvDelete, @NonNull AppCompatButton tvSelectBgColor,
      @NonNull AppCompatButton tvSelectBgImage, @NonNull AppCompatButton tvSelectTextColor) {
    this.rootView = rootView;
    this.caption = caption;
    this.llContent = llContent;
    this.swDarkStatusIcon = swDarkStatusIcon;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvSelectBgColor = tvSelectBgColor;
    this.tvSelectBgImage = tvSelectBgImage;
    this.tvSelectTextColor = tvSelectTextColor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingReadStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingReadStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_read_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingReadStyleBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    String missingId;
    // Each break leaves the block with missingId already set, so the throw after the block names
    // exactly the view whose lookup returned null.
    missingId: {
      missingId = "caption";
      View caption = rootView.findViewById(R.id.caption);
      if (caption == null) {
        break missingId;
      }
      CaptionActiontxtBinding binding_caption = CaptionActiontxtBinding.bind(caption);

      missingId = "llContent";
      LinearLayout llContent = (LinearLayout) rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "swDarkStatusIcon";
      // The id here is sw_darkStatusIcon but the reported name is swDarkStatusIcon, so search the
      // layout by the id rather than by the message text.
      SwitchCompat swDarkStatusIcon = (SwitchCompat) rootView.findViewById(R.id.sw_darkStatusIcon);
      if (swDarkStatusIcon == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvDelete";
      // The four button ids match their field names exactly, for example R.id.tvDelete, unlike
      // tv_content above.
      AppCompatButton tvDelete = (AppCompatButton) rootView.findViewById(R.id.tvDelete);
      if (tvDelete == null) {
        break missingId;
      }

      missingId = "tvSelectBgColor";
      AppCompatButton tvSelectBgColor = (AppCompatButton) rootView.findViewById(R.id.tvSelectBgColor);
      if (tvSelectBgColor == null) {
        break missingId;
      }

      missingId = "tvSelectBgImage";
      // If both tvSelectBgImage and tvSelectTextColor are absent, only tvSelectBgImage is reported
      // because it is checked first.
      AppCompatButton tvSelectBgImage = (AppCompatButton) rootView.findViewById(R.id.tvSelectBgImage);
      if (tvSelectBgImage == null) {
        break missingId;
      }

      missingId = "tvSelectTextColor";
      AppCompatButton tvSelectTextColor = (AppCompatButton) rootView.findViewById(R.id.tvSelectTextColor);
      if (tvSelectTextColor == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ActivitySettingReadStyleBinding((FrameLayout) rootView, binding_caption, llContent,
          swDarkStatusIcon, tvContent, tvDelete, tvSelectBgColor, tvSelectBgImage,
          tvSelectTextColor);
    }
    // For a layout with no tv_content, the message reads Missing required view with ID: tvContent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
