/*
 * Gives typed access to the views of the dialog_bottom_radio_pick_9 layout. Either inflate
 * overload builds the tree and passes its root to bind. bind looks up the content container, the
 * nine pick buttons, the radio group and the title by resource ID and hands them to the
 * constructor. Code that already holds an inflated tree can call bind itself. All fields are final
 * and set once, so a binding keeps pointing at the one tree it was built from.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class DialogBottomRadioPick9Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * pick0 to pick8 map one for one to IDs pick_0 to pick_8, and bind searches them in that order.
   */
  @NonNull
  public final AppCompatRadioButton pick0;

  @NonNull
  public final AppCompatRadioButton pick1;

  @NonNull
  public final AppCompatRadioButton pick2;

  @NonNull
  public final AppCompatRadioButton pick3;

  @NonNull
  public final AppCompatRadioButton pick4;

  @NonNull
  public final AppCompatRadioButton pick5;

  @NonNull
  public final AppCompatRadioButton pick6;

  @NonNull
  public final AppCompatRadioButton pick7;

  @NonNull
  public final AppCompatRadioButton pick8;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView title;

  public DialogBottomRadioPick9Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull AppCompatRadioButton pick0,
      @NonNull AppCompatRadioButton pick1, @NonNull AppCompatRadioButton pick2,
      @NonNull AppCompatRadioButton pick3, @NonNull AppCompatRadioButton pick4,
      @NonNull AppCompatRadioButton pick5, @NonNull AppCompatRadioButton pick6,
      @NonNull AppCompatRadioButton pick7, @NonNull AppCompatRadioButton pick8,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.pick0 = pick0;
    this.pick1 = pick1;
    this.pick2 = pick2;
    this.pick3 = pick3;
    this.pick4 = pick4;
    this.pick5 = pick5;
    this.pick6 = pick6;
    this.pick7 = pick7;
    this.pick8 = pick8;
    this.radioGroup = radioGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomRadioPick9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomRadioPick9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through. parent only supplies the root's layout parameters, and
    // with false the inflater returns the new root rather than parent; attaching happens below.
    View root = inflater.inflate(R.layout.dialog_bottom_radio_pick_9, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The one-argument overload passes
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomRadioPick9Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports it by its binding name.
    String missingId;
    // missingId is set before each lookup, so a break leaves the name of the view just not found.
    // If pick_3 is absent, the message names pick3, and pick4 onward are never searched.
    missingView: {
      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingView;
      }

      missingId = "pick0";
      AppCompatRadioButton pick0 = rootView.findViewById(R.id.pick_0);
      if (pick0 == null) {
        break missingView;
      }

      missingId = "pick1";
      AppCompatRadioButton pick1 = rootView.findViewById(R.id.pick_1);
      if (pick1 == null) {
        break missingView;
      }

      missingId = "pick2";
      AppCompatRadioButton pick2 = rootView.findViewById(R.id.pick_2);
      if (pick2 == null) {
        break missingView;
      }

      missingId = "pick3";
      AppCompatRadioButton pick3 = rootView.findViewById(R.id.pick_3);
      if (pick3 == null) {
        break missingView;
      }

      missingId = "pick4";
      AppCompatRadioButton pick4 = rootView.findViewById(R.id.pick_4);
      if (pick4 == null) {
        break missingView;
      }

      missingId = "pick5";
      AppCompatRadioButton pick5 = rootView.findViewById(R.id.pick_5);
      if (pick5 == null) {
        break missingView;
      }

      missingId = "pick6";
      AppCompatRadioButton pick6 = rootView.findViewById(R.id.pick_6);
      if (pick6 == null) {
        break missingView;
      }

      missingId = "pick7";
      AppCompatRadioButton pick7 = rootView.findViewById(R.id.pick_7);
      if (pick7 == null) {
        break missingView;
      }

      missingId = "pick8";
      AppCompatRadioButton pick8 = rootView.findViewById(R.id.pick_8);
      if (pick8 == null) {
        break missingView;
      }

      missingId = "radioGroup";
      RadioGroup radioGroup = rootView.findViewById(R.id.radio_group);
      if (radioGroup == null) {
        break missingView;
      }

      missingId = "title";
      AppCompatTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingView;
      }

      // Reached only when every lookup succeeded. The cast still needs the root itself to be a
      // LinearLayout, or it throws ClassCastException.
      return new DialogBottomRadioPick9Binding((LinearLayout) rootView, llContent, pick0, pick1,
          pick2, pick3, pick4, pick5, pick6, pick7, pick8, radioGroup, title);
    }
    // Runs only after a break, since a full lookup returns inside the block. The message uses the
    // binding field name, e.g. radioGroup rather than radio_group.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
