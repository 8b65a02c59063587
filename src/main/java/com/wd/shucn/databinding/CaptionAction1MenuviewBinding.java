/*
 * Binds the caption_action1_menuview layout, which has the same shape as caption_action1 except
 * that its first slot is a UIToolbarMenuButton under ID menu_btn instead of an image view. Either
 * inflate overload builds the tree and calls bind. bind looks up menu_btn, navigation_icon and
 * title in that order and throws a NullPointerException with the first missing field name;
 * otherwise it stores all three plus the cast root in final fields.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.views.UISoftInputConstraintLayout;
import com.wd.shucn.widget.views.UIToolbarMenuButton;

public final class CaptionAction1MenuviewBinding implements ViewBinding {
  @NonNull
  public final UISoftInputConstraintLayout rootView;

  /**
   * Typed as the project's UIToolbarMenuButton; a view with ID menu_btn of any other class makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final UIToolbarMenuButton menuBtn;

  @NonNull
  public final AppCompatImageView navigationIcon;

  @NonNull
  public final AppCompatTextView title;

  public CaptionAction1MenuviewBinding(@NonNull UISoftInputConstraintLayout rootView,
      @NonNull UIToolbarMenuButton menuBtn, @NonNull AppCompatImageView navigationIcon,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.menuBtn = menuBtn;
    this.navigationIcon = navigationIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public UISoftInputConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionAction1MenuviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionAction1MenuviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.caption_action1_menuview, parent, false);
    // parent must be non-null when attachToParent is true; the add happens after a detached
    // inflate so the returned root is the layout's own view, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionAction1MenuviewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.menu_btn;
      UIToolbarMenuButton menuBtn = rootView.findViewById(id);
      if (menuBtn == null) {
        missingId = "menuBtn";
        break missingId;
      }

      id = R.id.navigation_icon;
      AppCompatImageView navigationIcon = rootView.findViewById(id);
      if (navigationIcon == null) {
        missingId = "navigationIcon";
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      return new CaptionAction1MenuviewBinding((UISoftInputConstraintLayout) rootView, menuBtn,
          navigationIcon, title);
    }
    // Example: a tree that has menu_btn but lacks navigation_icon never searches for title and
    // throws with Missing required view with ID: navigationIcon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
