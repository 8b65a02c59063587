/*
 * Holds typed references to the three children of the pop_read_menu_middle layout, a
 * FloatingActionButton and two ConstraintLayouts, under a ConstraintLayout root. Both inflate
 * methods end in bind, which looks the children up by id and throws NullPointerException naming
 * the first one not found, so a returned instance has every field set.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wd.shucn.R;

public final class PopReadMenuMiddleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabNight;

  @NonNull
  public final ConstraintLayout llChangeOrigin;

  @NonNull
  public final ConstraintLayout llMenuMiddle;

  public PopReadMenuMiddleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabNight, @NonNull ConstraintLayout llChangeOrigin,
      @NonNull ConstraintLayout llMenuMiddle) {
    this.rootView = rootView;
    this.fabNight = fabNight;
    this.llChangeOrigin = llChangeOrigin;
    this.llMenuMiddle = llMenuMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReadMenuMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReadMenuMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. If attachToParent is
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.pop_read_menu_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReadMenuMiddleBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is assigned before each lookup, so a break carries the absent view's name to the
    // throw. The lookup order is fabNight, then llChangeOrigin, then llMenuMiddle.
    missingId: {
      missingId = "fabNight";
      FloatingActionButton fabNight = rootView.findViewById(R.id.fab_night);
      if (fabNight == null) {
        break missingId;
      }

      missingId = "llChangeOrigin";
      ConstraintLayout llChangeOrigin = rootView.findViewById(R.id.ll_change_origin);
      if (llChangeOrigin == null) {
        break missingId;
      }

      missingId = "llMenuMiddle";
      ConstraintLayout llMenuMiddle = rootView.findViewById(R.id.ll_menu_middle);
      if (llMenuMiddle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new PopReadMenuMiddleBinding((ConstraintLayout) rootView, fabNight, llChangeOrigin,
          llMenuMiddle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
