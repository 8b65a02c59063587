/*
 * Binds a layout with a LinearLayout root, holding a nested LinearLayout, a FlexboxLayout and a
 * source-name text view. The inflate overloads create the root and hand it to bind. bind resolves
 * the three children in order and returns a binding only when all are present; otherwise it throws
 * naming the first missing one.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.wd.shucn.R;

public final class ItemFindRightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout findRight;

  @NonNull
  public final FlexboxLayout tflFindKind;

  @NonNull
  public final TextView tvSourceName;

  public ItemFindRightBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout findRight,
      @NonNull FlexboxLayout tflFindKind, @NonNull TextView tvSourceName) {
    this.rootView = rootView;
    this.findRight = findRight;
    this.tflFindKind = tflFindKind;
    this.tvSourceName = tvSourceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params at inflation. Attaching happens separately
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_find_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindRightBinding bind(@NonNull View rootView) {
    String missingId;
    // Each name is stored before its lookup, so a break reports the first missing view. For
    // example, if find_right and tfl_find_kind exist but tv_source_name does not, the message ends
    // in tvSourceName.
    missingId: {
      missingId = "findRight";
      LinearLayout findRight = (LinearLayout) rootView.findViewById(R.id.find_right);
      if (findRight == null) {
        break missingId;
      }

      missingId = "tflFindKind";
      FlexboxLayout tflFindKind = (FlexboxLayout) rootView.findViewById(R.id.tfl_find_kind);
      if (tflFindKind == null) {
        break missingId;
      }

      missingId = "tvSourceName";
      TextView tvSourceName = (TextView) rootView.findViewById(R.id.tv_source_name);
      if (tvSourceName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Another root type fails with a ClassCastException, not
      // the missing-view exception.
      return new ItemFindRightBinding((LinearLayout) rootView, findRight, tflFindKind, tvSourceName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
