/*
 * Binds the item_book_detail_group layout, whose root is itself an AppCompatTextView, and exposes
 * the root and the view found under R.id.text as final fields. The inflate overloads build the
 * layout and call bind. bind resolves that one ID or throws.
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

public final class ItemBookDetailGroupBinding implements ViewBinding {

  @NonNull
  public final AppCompatTextView rootText;

  @NonNull
  public final AppCompatTextView textView;

  public ItemBookDetailGroupBinding(@NonNull AppCompatTextView rootText,
      @NonNull AppCompatTextView textView) {
    this.rootText = rootText;
    this.textView = textView;
  }

  @NonNull
  public static ItemBookDetailGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDetailGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the manual addView below, which requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_book_detail_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootText;
  }

  @NonNull
  public static ItemBookDetailGroupBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    String missingName;
    missingId: {
      // View.findViewById also matches the view's own ID. So if the root text view carries
      // R.id.text, textView and rootText refer to the same object.
      id = R.id.text;
      missingName = "text";
      AppCompatTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root must be an AppCompatTextView, or the cast throws ClassCastException.
      return new ItemBookDetailGroupBinding((AppCompatTextView) rootView, textView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
