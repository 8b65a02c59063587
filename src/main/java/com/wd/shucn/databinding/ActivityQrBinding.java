/*
 * Binds the activity_qr layout, whose RelativeLayout root holds a caption, a floating flashlight
 * button and a ZXingView. inflate builds the tree and bind resolves the three children in the
 * order caption, fabFlashlight, zxingview. If one is absent, bind throws a NullPointerException
 * naming the first one it could not find.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wd.shucn.R;

public final class ActivityQrBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CaptionActiontxtBinding caption;

  @NonNull
  public final FloatingActionButton fabFlashlight;

  @NonNull
  public final ZXingView zxingview;

  public ActivityQrBinding(@NonNull RelativeLayout rootView, @NonNull CaptionActiontxtBinding caption,
      @NonNull FloatingActionButton fabFlashlight, @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.caption = caption;
    this.fabFlashlight = fabFlashlight;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qr, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "caption";
      View caption = rootView.findViewById(R.id.caption);
      if (caption == null) {
        break missingId;
      }
      // The caption view is wrapped by CaptionActiontxtBinding.bind as soon as it is found, before
      // fabFlashlight and zxingview are looked up.
      CaptionActiontxtBinding binding_caption = CaptionActiontxtBinding.bind(caption);

      missingId = "fabFlashlight";
      FloatingActionButton fabFlashlight = (FloatingActionButton) rootView.findViewById(R.id.fab_flashlight);
      if (fabFlashlight == null) {
        break missingId;
      }

      missingId = "zxingview";
      // If the view with this id is some other type, the cast throws ClassCastException, which is
      // reported differently from a missing view.
      ZXingView zxingview = (ZXingView) rootView.findViewById(R.id.zxingview);
      if (zxingview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast fails after every child lookup has
      // succeeded.
      return new ActivityQrBinding((RelativeLayout) rootView, binding_caption, fabFlashlight,
          zxingview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
