/*
 * Binds the R.layout.activity_settings_license layout to typed fields. inflate builds the view
 * tree and hands it to bind, which finds the back image view and the web view and wraps them
 * together with the root. Callers keep the returned instance, reach the views through its public
 * final fields, and use getRoot for the view to display.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class ActivitySettingsLicenseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final WebView webView;

  public ActivitySettingsLicenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull WebView webView) {
    this.rootView = rootView;
    this.back = back;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attaching is left
    // false here. The addView below attaches it only when asked, so bind receives the layout's own
    // root either way.
    View root = inflater.inflate(R.layout.activity_settings_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsLicenseBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    String missingId;
    missingId: {
      AppCompatImageView back = (AppCompatImageView) rootView.findViewById(R.id.back);
      if (back == null) {
        missingId = "back";
        break missingId;
      }

      WebView webView = (WebView) rootView.findViewById(R.id.web_view);
      if (webView == null) {
        missingId = "webView";
        break missingId;
      }

      return new ActivitySettingsLicenseBinding((ConstraintLayout) rootView, back, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
