/*
 * Binds a LinearLayout-rooted item containing a button, an image and a text view. Both inflate
 * overloads inflate without attaching, optionally add the root to the parent, and then call bind.
 * bind resolves the three children in order and throws, naming the first absent one, so a returned
 * binding never holds a null view.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class ItemJoinQqGrpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton extraTxt;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  public ItemJoinQqGrpBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton extraTxt, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.extraTxt = extraTxt;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJoinQqGrpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJoinQqGrpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation rather than by the inflater, so bind always receives the
    // layout's root. addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_join_qq_grp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJoinQqGrpBinding bind(@NonNull View rootView) {
    String missingId;
    // The name is stored before each lookup, so a break reports the first missing child. For
    // example, with extraTxt present and icon absent, the message ends in icon.
    missingId: {
      missingId = "extraTxt";
      // This resource ID is written in camel case, the same as the field name, unlike the
      // snake-case IDs used elsewhere.
      AppCompatButton extraTxt = (AppCompatButton) rootView.findViewById(R.id.extraTxt);
      if (extraTxt == null) {
        break missingId;
      }

      missingId = "icon";
      AppCompatImageView icon = (AppCompatImageView) rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "title";
      AppCompatTextView title = (AppCompatTextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another type throws a ClassCastException.
      return new ItemJoinQqGrpBinding((LinearLayout) rootView, extraTxt, icon, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
