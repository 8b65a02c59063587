/*
 * Binds a ConstraintLayout-rooted layout with two AppCompatTextView children. The inflate
 * overloads produce the root and pass it to bind, which looks up both children in order and
 * throws, naming the first one missing, before any binding is built.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class ItemFontRvBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView fontEg;

  @NonNull
  public final AppCompatTextView fontTxt;

  public ItemFontRvBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView fontEg,
      @NonNull AppCompatTextView fontTxt) {
    this.rootView = rootView;
    this.fontEg = fontEg;
    this.fontTxt = fontTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontRvBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. If attachToParent is true, it must
    // be non-null because addView is called on it afterwards.
    View root = inflater.inflate(R.layout.item_font_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontRvBinding bind(@NonNull View rootView) {
    String missingId;
    // The name is set before each lookup, so a break names the failing field. If font_eg is
    // absent, the message ends in fontEg and font_txt is never looked up.
    missingId: {
      missingId = "fontEg";
      AppCompatTextView fontEg = (AppCompatTextView) rootView.findViewById(R.id.font_eg);
      if (fontEg == null) {
        break missingId;
      }

      missingId = "fontTxt";
      AppCompatTextView fontTxt = (AppCompatTextView) rootView.findViewById(R.id.font_txt);
      if (fontTxt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise this cast throws a ClassCastException
      // instead of the missing-view exception.
      return new ItemFontRvBinding((ConstraintLayout) rootView, fontEg, fontTxt);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
