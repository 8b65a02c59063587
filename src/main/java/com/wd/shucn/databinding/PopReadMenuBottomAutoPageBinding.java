/*
 * Binds the six children of the pop_read_menu_bottom_auto_page layout, whose root is a
 * ConstraintLayout, into final fields. Both inflate methods end in bind, which looks up each child
 * in turn and throws on the first one missing, naming it in the message.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class PopReadMenuBottomAutoPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView speed;

  /**
   * speedBigger and speedSmaller are bound as LinearLayout containers, not as buttons or image
   * views.
   */
  @NonNull
  public final LinearLayout speedBigger;

  @NonNull
  public final LinearLayout speedSmaller;

  @NonNull
  public final AppCompatTextView stopAutoPage;

  /**
   * Bound from resource id t1; the field name adds a Text suffix that the id does not have.
   */
  @NonNull
  public final AppCompatTextView t1Text;

  @NonNull
  public final AppCompatTextView tvSpeed;

  public PopReadMenuBottomAutoPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView speed, @NonNull LinearLayout speedBigger,
      @NonNull LinearLayout speedSmaller, @NonNull AppCompatTextView stopAutoPage,
      @NonNull AppCompatTextView t1Text, @NonNull AppCompatTextView tvSpeed) {
    this.rootView = rootView;
    this.speed = speed;
    this.speedBigger = speedBigger;
    this.speedSmaller = speedSmaller;
    this.stopAutoPage = stopAutoPage;
    this.t1Text = t1Text;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReadMenuBottomAutoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReadMenuBottomAutoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, and attaching happens afterwards so that the new
    // root, not the parent, reaches bind. Setting attachToParent to true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_read_menu_bottom_auto_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReadMenuBottomAutoPageBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so the exception can report which one is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.speed;
      missingId = "speed";
      AppCompatTextView speed = rootView.findViewById(id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.speed_bigger;
      missingId = "speedBigger";
      LinearLayout speedBigger = rootView.findViewById(id);
      if (speedBigger == null) {
        break missingId;
      }

      id = R.id.speed_smaller;
      missingId = "speedSmaller";
      LinearLayout speedSmaller = rootView.findViewById(id);
      if (speedSmaller == null) {
        break missingId;
      }

      id = R.id.stop_auto_page;
      missingId = "stopAutoPage";
      AppCompatTextView stopAutoPage = rootView.findViewById(id);
      if (stopAutoPage == null) {
        break missingId;
      }

      // The name recorded for the error is "t1", the resource name, not the field name t1Text, so
      // a failure here reads "Missing required view with ID: t1".
      id = R.id.t1;
      missingId = "t1";
      AppCompatTextView t1Text = rootView.findViewById(id);
      if (t1Text == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      missingId = "tvSpeed";
      AppCompatTextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Runs only when all six lookups found a view. rootView must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new PopReadMenuBottomAutoPageBinding((ConstraintLayout) rootView, speed, speedBigger,
          speedSmaller, stopAutoPage, t1Text, tvSpeed);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
