/*
 * Binds the item_setting_webdav_ls layout to six typed child views plus its ConstraintLayout root.
 * The inflate overloads create the layout and delegate to bind, which looks each ID up in a fixed
 * order and passes the results to the constructor. A missing ID ends bind with a
 * NullPointerException carrying that view's name. A root of the wrong type ends it with a
 * ClassCastException.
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

public final class ItemSettingWebdavLsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView logo;

  /**
   * Declared as plain View, so bind accepts any widget carrying R.id.mark.
   */
  @NonNull
  public final View mark;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Found under R.id.server_port. The error text uses the name serverPort.
   */
  @NonNull
  public final AppCompatTextView serverPort;

  @NonNull
  public final AppCompatImageView webdavEdit;

  public ItemSettingWebdavLsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView logo, @NonNull View mark, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView serverPort, @NonNull AppCompatImageView webdavEdit) {
    this.rootView = rootView;
    this.divider = divider;
    this.logo = logo;
    this.mark = mark;
    this.name = name;
    this.serverPort = serverPort;
    this.webdavEdit = webdavEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingWebdavLsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root gets no parent-derived LayoutParams and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingWebdavLsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view by hand only on request. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_setting_webdav_ls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingWebdavLsBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // Lookups go divider, logo, mark, name, serverPort, webdavEdit. If logo is the first ID
    // absent, the message ends in "logo", even when later IDs are also missing.
    missingId: {
      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "logo";
      AppCompatImageView logo = rootView.findViewById(R.id.logo);
      if (logo == null) {
        break missingId;
      }

      missingId = "mark";
      View mark = rootView.findViewById(R.id.mark);
      if (mark == null) {
        break missingId;
      }

      missingId = "name";
      AppCompatTextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "serverPort";
      AppCompatTextView serverPort = rootView.findViewById(R.id.server_port);
      if (serverPort == null) {
        break missingId;
      }

      missingId = "webdavEdit";
      AppCompatImageView webdavEdit = rootView.findViewById(R.id.webdav_edit);
      if (webdavEdit == null) {
        break missingId;
      }

      // The cast runs only after all six lookups have succeeded, so a ClassCastException here
      // means every child ID was found.
      return new ItemSettingWebdavLsBinding((ConstraintLayout) rootView, divider, logo, mark, name,
          serverPort, webdavEdit);
    }
    // Only a break reaches this throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
