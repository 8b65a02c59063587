/*
 * Binds the header_settinglist layout, exposing its ConstraintLayout root, a divider and four
 * webdav-named views as final fields: two text views, a plain View cover and an image. The inflate
 * overloads build the layout and defer to bind. bind checks five IDs in a fixed order and either
 * constructs the binding or throws for the first ID it cannot find.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class HeaderSettinglistBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Looked up under R.id.divider1, so the field name and the resource ID differ.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView webdav;

  /**
   * Typed as a plain View, so any kind of view under R.id.webdav_cover satisfies bind.
   */
  @NonNull
  public final View webdavCover;

  @NonNull
  public final AppCompatImageView webdavSetting;

  @NonNull
  public final AppCompatTextView webdavStatus;

  public HeaderSettinglistBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider,
      @NonNull AppCompatTextView webdav, @NonNull View webdavCover,
      @NonNull AppCompatImageView webdavSetting, @NonNull AppCompatTextView webdavStatus) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.webdav = webdav;
    this.webdavCover = webdavCover;
    this.webdavSetting = webdavSetting;
    this.webdavStatus = webdavStatus;
  }

  @NonNull
  public static HeaderSettinglistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSettinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so bind always receives the inflated root. parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.header_settinglist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HeaderSettinglistBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    String missingName;
    // Lookups run in field order, and the first failure skips the rest. So without webdav_cover,
    // the message ends in "webdavCover" even if webdav_setting and webdav_status are also missing.
    missingId: {
      id = R.id.divider1;
      // The error text uses "divider1", matching the resource ID rather than the field name
      // divider.
      missingName = "divider1";
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.webdav;
      missingName = "webdav";
      // findViewById is generic, so assigning its result here inserts a cast. A view with this ID
      // but of another type fails with ClassCastException instead of yielding null.
      AppCompatTextView webdav = rootView.findViewById(id);
      if (webdav == null) {
        break missingId;
      }

      id = R.id.webdav_cover;
      missingName = "webdavCover";
      View webdavCover = rootView.findViewById(id);
      if (webdavCover == null) {
        break missingId;
      }

      id = R.id.webdav_setting;
      missingName = "webdavSetting";
      AppCompatImageView webdavSetting = rootView.findViewById(id);
      if (webdavSetting == null) {
        break missingId;
      }

      id = R.id.webdav_status;
      missingName = "webdavStatus";
      AppCompatTextView webdavStatus = rootView.findViewById(id);
      if (webdavStatus == null) {
        break missingId;
      }

      // All five children were found, and the root must be a ConstraintLayout for this cast to
      // succeed.
      return new HeaderSettinglistBinding((ConstraintLayout) rootView, divider, webdav,
          webdavCover, webdavSetting, webdavStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
