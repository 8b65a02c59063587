/*
 * Holds direct references to the views of the dialog_bottom_radio_pick_4 layout: a title, a radio
 * group and four radio buttons. Callers get an instance from inflate, which builds the layout and
 * passes its root to bind, or from bind alone when the view already exists. bind looks up seven
 * required views in a fixed order and stops at the first one that is absent, so any binding it
 * returns has every field set.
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

public final class DialogBottomRadioPick4Binding implements ViewBinding {
  /**
   * Outer view of the layout; bind casts the root it receives to LinearLayout, so a root of any
   * other type throws ClassCastException there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * pick0 to pick3 are each found by their own ID under the root, not read out of radioGroup.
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
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView title;

  public DialogBottomRadioPick4Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull AppCompatRadioButton pick0,
      @NonNull AppCompatRadioButton pick1, @NonNull AppCompatRadioButton pick2,
      @NonNull AppCompatRadioButton pick3, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.pick0 = pick0;
    this.pick1 = pick1;
    this.pick2 = pick2;
    this.pick3 = pick3;
    this.radioGroup = radioGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomRadioPick4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomRadioPick4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent
    // without adding the view, so attaching is left to the check below.
    View root = inflater.inflate(R.layout.dialog_bottom_radio_pick_4, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomRadioPick4Binding bind(@NonNull View rootView) {
    int id;
    // Names the field whose lookup is in progress, so a break leaves it pointing at the view that
    // was not found.
    String missingId;
    missingId: {
      id = R.id.ll_content;
      missingId = "llContent";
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

      return new DialogBottomRadioPick4Binding((LinearLayout) rootView, llContent, pick0, pick1,
          pick2, pick3, radioGroup, title);
    }
    // Example: if pick_2 is absent, pick0 and pick1 are found, missingId is "pick2" at the break,
    // and the message reads "Missing required view with ID: pick2".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
