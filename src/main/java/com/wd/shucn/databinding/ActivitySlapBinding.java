/*
 * Binds the R.layout.activity_slap layout to nine typed child fields plus its ConstraintLayout
 * root. Among them are a PPSSplashView, a skip text view, a preload button and several image and
 * container views. inflate creates the tree and passes it to bind, which looks up every child by
 * ID in a fixed order and builds the binding only when all nine exist. The returned object just
 * holds references and neither changes nor listens to the views, so callers drive them directly
 * through the fields.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.huawei.openalliance.ad.views.PPSSplashView;
import com.wd.shucn.R;

public final class ActivitySlapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appLogo;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final AppCompatImageView oneshotImage;

  @NonNull
  public final PPSSplashView ppsSplashView;

  @NonNull
  public final AppCompatButton preloadView;

  @NonNull
  public final AppCompatTextView skipView;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final AppCompatImageView splashHolder;

  @NonNull
  public final RelativeLayout splashMain;

  /**
   * Takes the views as already found, so calling it directly skips the ID checks that bind
   * performs. Callers must pass the matching children of rootView.
   */
  public ActivitySlapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appLogo, @NonNull ConstraintLayout llContent,
      @NonNull AppCompatImageView oneshotImage, @NonNull PPSSplashView ppsSplashView,
      @NonNull AppCompatButton preloadView, @NonNull AppCompatTextView skipView,
      @NonNull FrameLayout splashContainer, @NonNull AppCompatImageView splashHolder,
      @NonNull RelativeLayout splashMain) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.llContent = llContent;
    this.oneshotImage = oneshotImage;
    this.ppsSplashView = ppsSplashView;
    this.preloadView = preloadView;
    this.skipView = skipView;
    this.splashContainer = splashContainer;
    this.splashHolder = splashHolder;
    this.splashMain = splashMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is inflated against parent and then added to it. With
   * false, parent only shapes the root's layout params, and the caller decides where the view
   * goes.
   */
  @NonNull
  public static ActivitySlapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_slap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlapBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    String missingId;
    missingId: {
      // Checks run in field order, so a layout lacking both app_logo and skip_view reports
      // appLogo. The message carries the field name, not the resource name: if splash_holder is
      // missing, bind throws "Missing required view with ID: splashHolder".
      AppCompatImageView appLogo = (AppCompatImageView) rootView.findViewById(R.id.app_logo);
      if (appLogo == null) {
        missingId = "appLogo";
        break missingId;
      }

      ConstraintLayout llContent = (ConstraintLayout) rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        missingId = "llContent";
        break missingId;
      }

      AppCompatImageView oneshotImage = (AppCompatImageView) rootView.findViewById(R.id.oneshot_image);
      if (oneshotImage == null) {
        missingId = "oneshotImage";
        break missingId;
      }

      PPSSplashView ppsSplashView = (PPSSplashView) rootView.findViewById(R.id.pps_splash_view);
      if (ppsSplashView == null) {
        missingId = "ppsSplashView";
        break missingId;
      }

      AppCompatButton preloadView = (AppCompatButton) rootView.findViewById(R.id.preload_view);
      if (preloadView == null) {
        missingId = "preloadView";
        break missingId;
      }

      AppCompatTextView skipView = (AppCompatTextView) rootView.findViewById(R.id.skip_view);
      if (skipView == null) {
        missingId = "skipView";
        break missingId;
      }

      FrameLayout splashContainer = (FrameLayout) rootView.findViewById(R.id.splash_container);
      if (splashContainer == null) {
        missingId = "splashContainer";
        break missingId;
      }

      AppCompatImageView splashHolder = (AppCompatImageView) rootView.findViewById(R.id.splash_holder);
      if (splashHolder == null) {
        missingId = "splashHolder";
        break missingId;
      }

      RelativeLayout splashMain = (RelativeLayout) rootView.findViewById(R.id.splash_main);
      if (splashMain == null) {
        missingId = "splashMain";
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so bind expects the top-level view of this
      // layout. Any other root type fails with ClassCastException, and only after all the child
      // lookups have succeeded.
      return new ActivitySlapBinding((ConstraintLayout) rootView, appLogo, llContent, oneshotImage,
          ppsSplashView, preloadView, skipView, splashContainer, splashHolder, splashMain);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
