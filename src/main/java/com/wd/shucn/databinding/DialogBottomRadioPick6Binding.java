/*
 * Gives typed access to the views of the dialog_bottom_radio_pick_6 layout: a title, a top shadow
 * view, a radio group and six radio buttons. An instance comes from inflate, which inflates the
 * layout and hands the root to bind, or from bind called directly on an inflated view. bind
 * searches ten required views under the root in a fixed order and aborts with an exception at the
 * first absent one. Because of this, every field of a returned binding refers to a real view.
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

public final class DialogBottomRadioPick6Binding implements ViewBinding {
  /**
   * Outer LinearLayout; bind casts the view it is given, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * pick0 to pick5 hold the six choices, each located under the root by its own ID.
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
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Typed only as View, so any view carrying the top_shadow ID satisfies bind.
   */
  @NonNull
  public final View topShadow;

  public DialogBottomRadioPick6Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull AppCompatRadioButton pick0,
      @NonNull AppCompatRadioButton pick1, @NonNull AppCompatRadioButton pick2,
      @NonNull AppCompatRadioButton pick3, @NonNull AppCompatRadioButton pick4,
      @NonNull AppCompatRadioButton pick5, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatTextView title, @NonNull View topShadow) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.pick0 = pick0;
    this.pick1 = pick1;
    this.pick2 = pick2;
    this.pick3 = pick3;
    this.pick4 = pick4;
    this.pick5 = pick5;
    this.radioGroup = radioGroup;
    this.title = title;
    this.topShadow = topShadow;
  }

  /**
   * Returns the root passed to the constructor, the one view callers place into their own
   * hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so no parent layout params are applied.
   */
  @NonNull
  public static DialogBottomRadioPick6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomRadioPick6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so LayoutInflater can derive layout params from it;
    // adding the view is done separately below.
    View root = inflater.inflate(R.layout.dialog_bottom_radio_pick_6, parent, false);
    // When this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomRadioPick6Binding bind(@NonNull View rootView) {
    int id;
    // Tracks the field name of the current lookup; the labelled break carries it out to the throw
    // below.
    String missingId;
    missingId: {
      id = R.id.ll_content;
      missingId = "llContent";
      // findViewById searches rootView and its descendants and returns null when nothing has the
      // ID.
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.pick_0;
      missingId = "pick0";
      AppCompatRadioButton pick0 = rootView.findViewById(id);
      if (pick0 == null) {
        break missingId;
      }

      id = R.id.pick_1;
      missingId = "pick1";
      AppCompatRadioButton pick1 = rootView.findViewById(id);
      if (pick1 == null) {
        break missingId;
      }

      id = R.id.pick_2;
      missingId = "pick2";
      AppCompatRadioButton pick2 = rootView.findViewById(id);
      if (pick2 == null) {
        break missingId;
      }

      id = R.id.pick_3;
      missingId = "pick3";
      AppCompatRadioButton pick3 = rootView.findViewById(id);
      if (pick3 == null) {
        break missingId;
      }

      id = R.id.pick_4;
      missingId = "pick4";
      AppCompatRadioButton pick4 = rootView.findViewById(id);
      if (pick4 == null) {
        break missingId;
      }

      id = R.id.pick_5;
      missingId = "pick5";
      AppCompatRadioButton pick5 = rootView.findViewById(id);
      if (pick5 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      missingId = "radioGroup";
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      missingId = "topShadow";
      View topShadow = rootView.findViewById(id);
      if (topShadow == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new DialogBottomRadioPick6Binding((LinearLayout) rootView, llContent, pick0, pick1,
          pick2, pick3, pick4, pick5, radioGroup, title, topShadow);
    }
    // Example: if pick_5 is absent, the lookups for llContent and pick0 to pick4 succeed,
    // missingId becomes "pick5", and the message reads "Missing required view with ID: pick5".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
