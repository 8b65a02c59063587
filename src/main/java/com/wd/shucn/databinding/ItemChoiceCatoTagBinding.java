/*
 * Binds the item_choice_cato_tag layout, whose root is a single AppCompatTextView, through the
 * same inflate-then-bind path as the other bindings.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class ItemChoiceCatoTagBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView text;

  public ItemChoiceCatoTagBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceCatoTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceCatoTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choice_cato_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceCatoTagBinding bind(@NonNull View rootView) {
    // An AppCompatTextView has no children, so findViewById can only match the root itself. When
    // binding succeeds, text and rootView are the same object, which requires the root to carry
    // the ID text1. With a single child there is no labeled block, and the name goes straight into
    // the exception.
    AppCompatTextView text = rootView.findViewById(R.id.text1);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("text1"));
    }

    return new ItemChoiceCatoTagBinding((AppCompatTextView) rootView, text);
  }
}
