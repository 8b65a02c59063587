/*
 * Binds the item_theme layout, whose root is the app's NoInterceptConstraintLayout. It gives typed
 * access to a check icon, a divider, a mark image, a name text and two container layouts. Both
 * inflate overloads delegate to bind, which looks the six IDs up in order and builds the instance
 * from them. Any missing ID throws a NullPointerException naming it, so renaming an ID in the
 * layout needs a matching change here.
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
import com.wd.shucn.widget.views.NoInterceptConstraintLayout;

public final class ItemThemeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to NoInterceptConstraintLayout, and a root of
   * any other type throws ClassCastException.
   */
  @NonNull
  public final NoInterceptConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final View divider;

  /**
   * Found under R.id.itemView, an ID written in camel case, unlike the others in this layout.
   */
  @NonNull
  public final ConstraintLayout itemView;

  /**
   * The same type as the root but found by its own lookup under R.id.ll_content.
   */
  @NonNull
  public final NoInterceptConstraintLayout llContent;

  @NonNull
  public final AppCompatImageView mark;

  @NonNull
  public final AppCompatTextView name;

  public ItemThemeBinding(@NonNull NoInterceptConstraintLayout rootView,
      @NonNull AppCompatImageView checkIcon, @NonNull View divider,
      @NonNull ConstraintLayout itemView, @NonNull NoInterceptConstraintLayout llContent,
      @NonNull AppCompatImageView mark, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.divider = divider;
    this.itemView = itemView;
    this.llContent = llContent;
    this.mark = mark;
    this.name = name;
  }

  @Override
  @NonNull
  public NoInterceptConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent LayoutParams and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. addView below does it only when asked, and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // The checks run checkIcon, divider, itemView, llContent, mark, name. If check_icon and
    // divider exist but itemView does not, the message ends in "itemView" and the last three IDs
    // are not searched.
    missingId: {
      missingId = "checkIcon";
      AppCompatImageView checkIcon = rootView.findViewById(R.id.check_icon);
      if (checkIcon == null) {
        break missingId;
      }

      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "itemView";
      ConstraintLayout itemView = rootView.findViewById(R.id.itemView);
      if (itemView == null) {
        break missingId;
      }

      missingId = "llContent";
      NoInterceptConstraintLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "mark";
      AppCompatImageView mark = rootView.findViewById(R.id.mark);
      if (mark == null) {
        break missingId;
      }

      missingId = "name";
      AppCompatTextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      // The instance is built only after all six lookups succeed. The root cast is the last thing
      // that can fail.
      return new ItemThemeBinding((NoInterceptConstraintLayout) rootView, checkIcon, divider,
          itemView, llContent, mark, name);
    }
    // Only reachable by a break out of the labelled block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
