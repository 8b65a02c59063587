/*
 * Wraps the caption_main layout in one holder of typed view references, so callers avoid repeated
 * ID lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds the
 * four required children under that root and stores them with the root in final fields. It throws
 * instead of returning a partial holder, so any instance it returns has every reference set.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.views.UISoftInputConstraintLayout;

public final class CaptionMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind casts the given view to this
   * class, so any other root type throws ClassCastException.
   */
  @NonNull
  public final UISoftInputConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final LinearLayout funcIcon;

  @NonNull
  public final AppCompatImageView icMenu;

  @NonNull
  public final AppCompatImageView searchIcon;

  public CaptionMainBinding(@NonNull UISoftInputConstraintLayout rootView,
      @NonNull AppCompatTextView appName, @NonNull LinearLayout funcIcon,
      @NonNull AppCompatImageView icMenu, @NonNull AppCompatImageView searchIcon) {
    this.rootView = rootView;
    this.appName = appName;
    this.funcIcon = funcIcon;
    this.icMenu = icMenu;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public UISoftInputConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false still lets the inflater build layout params for
    // the parent's type; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.caption_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionMainBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing.
    String missingId;
    // A failed lookup breaks out to the throw below and a full match returns from inside, so the
    // throw runs only when a view is missing.
    missingId: {
      // Set before each lookup so a break names the view just searched: if app_name is found but
      // func_icon is not, the message ends in funcIcon.
      missingId = "appName";
      AppCompatTextView appName = rootView.findViewById(R.id.app_name);
      if (appName == null) {
        break missingId;
      }

      missingId = "funcIcon";
      LinearLayout funcIcon = rootView.findViewById(R.id.func_icon);
      if (funcIcon == null) {
        break missingId;
      }

      missingId = "icMenu";
      AppCompatImageView icMenu = rootView.findViewById(R.id.ic_menu);
      if (icMenu == null) {
        break missingId;
      }

      missingId = "searchIcon";
      AppCompatImageView searchIcon = rootView.findViewById(R.id.search_icon);
      if (searchIcon == null) {
        break missingId;
      }

      return new CaptionMainBinding((UISoftInputConstraintLayout) rootView, appName, funcIcon,
          icMenu, searchIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
