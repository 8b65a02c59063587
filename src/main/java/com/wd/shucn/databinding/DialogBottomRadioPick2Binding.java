/*
 * Holds typed references to the views of the dialog_bottom_radio_pick_2 layout: a title, a content
 * container, a radio group with two buttons, and a top shadow view. inflate hands the inflated
 * root to bind, which finds six children by id in order. It throws, naming the first one absent,
 * or else builds the object with final fields.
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

public final class DialogBottomRadioPick2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final AppCompatRadioButton pick0;

  @NonNull
  public final AppCompatRadioButton pick1;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View topShadow;

  /**
   * Assigns the views unchecked; bind is the path that ensures none is null.
   */
  public DialogBottomRadioPick2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull AppCompatRadioButton pick0,
      @NonNull AppCompatRadioButton pick1, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatTextView title, @NonNull View topShadow) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.pick0 = pick0;
    this.pick1 = pick1;
    this.radioGroup = radioGroup;
    this.title = title;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomRadioPick2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomRadioPick2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params; the root is added only if attachToParent is
    // true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_bottom_radio_pick_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree under rootView; the cast to LinearLayout happens only
   * after all lookups succeed, so a different root type throws ClassCastException instead.
   */
  @NonNull
  public static DialogBottomRadioPick2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the name of the first missing one is reported.
    String missingId;
    missingId: {
      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "pick0";
      AppCompatRadioButton pick0 = rootView.findViewById(R.id.pick_0);
      if (pick0 == null) {
        break missingId;
      }

      // For example, a root with pick_0 but no pick_1 stops here and the throw reports "pick1".
      missingId = "pick1";
      AppCompatRadioButton pick1 = rootView.findViewById(R.id.pick_1);
      if (pick1 == null) {
        break missingId;
      }

      missingId = "radioGroup";
      RadioGroup radioGroup = rootView.findViewById(R.id.radio_group);
      if (radioGroup == null) {
        break missingId;
      }

      missingId = "title";
      AppCompatTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "topShadow";
      View topShadow = rootView.findViewById(R.id.top_shadow);
      if (topShadow == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new DialogBottomRadioPick2Binding((LinearLayout) rootView, llContent, pick0, pick1,
          radioGroup, title, topShadow);
    }
    // Reached only through a break; the message ends with the field name, not the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
