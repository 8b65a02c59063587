/*
 * Holds typed references to the views of the pop_read_menu_bottom_read_sys layout: a root
 * ConstraintLayout, one divider View and thirteen AppCompatTextViews. Both inflate overloads end
 * in bind, and bind can also be called directly on a view tree that is already inflated. bind
 * looks up each required child by resource ID and builds an instance only once all of them are
 * found, so every field of a returned binding is non-null.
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

public final class PopReadMenuBottomReadSysBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView t1;

  @NonNull
  public final AppCompatTextView t2;

  @NonNull
  public final AppCompatTextView time0;

  @NonNull
  public final AppCompatTextView time10;

  @NonNull
  public final AppCompatTextView time20;

  @NonNull
  public final AppCompatTextView time30;

  @NonNull
  public final AppCompatTextView time40;

  @NonNull
  public final AppCompatTextView time50;

  @NonNull
  public final AppCompatTextView time60;

  @NonNull
  public final AppCompatTextView ttsAction;

  @NonNull
  public final AppCompatTextView ttsEngine;

  @NonNull
  public final AppCompatTextView ttsSysSetting;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Stores the given views without checking them; the non-null guarantee comes from bind, which is
   * the path both inflate methods take.
   */
  public PopReadMenuBottomReadSysBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull AppCompatTextView t1, @NonNull AppCompatTextView t2,
      @NonNull AppCompatTextView time0, @NonNull AppCompatTextView time10,
      @NonNull AppCompatTextView time20, @NonNull AppCompatTextView time30,
      @NonNull AppCompatTextView time40, @NonNull AppCompatTextView time50,
      @NonNull AppCompatTextView time60, @NonNull AppCompatTextView ttsAction,
      @NonNull AppCompatTextView ttsEngine, @NonNull AppCompatTextView ttsSysSetting,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.t1 = t1;
    this.t2 = t2;
    this.time0 = time0;
    this.time10 = time10;
    this.time20 = time20;
    this.time30 = time30;
    this.time40 = time40;
    this.time50 = time50;
    this.time60 = time60;
    this.ttsAction = ttsAction;
    this.ttsEngine = ttsEngine;
    this.ttsSysSetting = ttsSysSetting;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same ConstraintLayout that bind received as its root, which is the view a caller
   * adds to a window or container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReadMenuBottomReadSysBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent supplies LayoutParams for the layout's root attributes, and
    // the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReadMenuBottomReadSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so LayoutInflater returns the inflated root rather
    // than the parent, while a non-null parent still yields matching LayoutParams.
    View root = inflater.inflate(R.layout.pop_read_menu_bottom_read_sys, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReadMenuBottomReadSysBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break out of this labeled block leaves it naming
    // the view that was not found; lookups run in a fixed order and stop at the first failure.
    missingId: {
      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "t1";
      AppCompatTextView t1 = rootView.findViewById(R.id.t1);
      if (t1 == null) {
        break missingId;
      }

      missingId = "t2";
      AppCompatTextView t2 = rootView.findViewById(R.id.t2);
      if (t2 == null) {
        break missingId;
      }

      missingId = "time0";
      AppCompatTextView time0 = rootView.findViewById(R.id.time0);
      if (time0 == null) {
        break missingId;
      }

      missingId = "time10";
      AppCompatTextView time10 = rootView.findViewById(R.id.time10);
      if (time10 == null) {
        break missingId;
      }

      missingId = "time20";
      AppCompatTextView time20 = rootView.findViewById(R.id.time20);
      if (time20 == null) {
        break missingId;
      }

      // Example: if divider through time20 are found but no view carries R.id.time30, the break
      // skips everything below, and the message reads Missing required view with ID: time30.
      missingId = "time30";
      AppCompatTextView time30 = rootView.findViewById(R.id.time30);
      if (time30 == null) {
        break missingId;
      }

      missingId = "time40";
      AppCompatTextView time40 = rootView.findViewById(R.id.time40);
      if (time40 == null) {
        break missingId;
      }

      missingId = "time50";
      AppCompatTextView time50 = rootView.findViewById(R.id.time50);
      if (time50 == null) {
        break missingId;
      }

      missingId = "time60";
      AppCompatTextView time60 = rootView.findViewById(R.id.time60);
      if (time60 == null) {
        break missingId;
      }

      missingId = "ttsAction";
      AppCompatTextView ttsAction = rootView.findViewById(R.id.tts_action);
      if (ttsAction == null) {
        break missingId;
      }

      missingId = "ttsEngine";
      AppCompatTextView ttsEngine = rootView.findViewById(R.id.tts_engine);
      if (ttsEngine == null) {
        break missingId;
      }

      missingId = "ttsSysSetting";
      AppCompatTextView ttsSysSetting = rootView.findViewById(R.id.tts_sys_setting);
      if (ttsSysSetting == null) {
        break missingId;
      }

      missingId = "tvTime";
      AppCompatTextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // passed to bind is not a ConstraintLayout.
      return new PopReadMenuBottomReadSysBinding((ConstraintLayout) rootView, divider, t1, t2,
          time0, time10, time20, time30, time40, time50, time60, ttsAction, ttsEngine,
          ttsSysSetting, tvTime);
    }
    // Only reachable through a break, so missingId always holds the name assigned just before the
    // failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
