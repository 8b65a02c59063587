/*
 * Holds typed references to the views of the dialog_bottom_radio_pick_10 layout: a title, a
 * content container, a radio group with ten buttons, and a top shadow view. The inflate methods
 * inflate that layout and hand its root to bind. bind looks up fourteen children by id in a fixed
 * order and builds the object only if all are found. Otherwise it throws naming the first one
 * missing. Every field is final and set once in the constructor.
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

public final class DialogBottomRadioPick10Binding implements ViewBinding {
  /**
   * bind casts the view it receives to this type, so the layout's root must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * pick0 through pick9 are found by ids pick_0 through pick_9; the digit in each field name
   * matches its id's suffix.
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
  public final AppCompatRadioButton pick9;

  /**
   * bind does not check that the pick buttons sit inside this group; each only has to exist
   * somewhere under the root.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View topShadow;

  /**
   * Assigns the views without checking them; only bind guarantees none is null.
   */
  public DialogBottomRadioPick10Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull AppCompatRadioButton pick0,
      @NonNull AppCompatRadioButton pick1, @NonNull AppCompatRadioButton pick2,
      @NonNull AppCompatRadioButton pick3, @NonNull AppCompatRadioButton pick4,
      @NonNull AppCompatRadioButton pick5, @NonNull AppCompatRadioButton pick6,
      @NonNull AppCompatRadioButton pick7, @NonNull AppCompatRadioButton pick8,
      @NonNull AppCompatRadioButton pick9, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatTextView title, @NonNull View topShadow) {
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
    this.pick9 = pick9;
    this.radioGroup = radioGroup;
    this.title = title;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static DialogBottomRadioPick10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomRadioPick10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; adding happens only when attachToParent
    // is true, and a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_radio_pick_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids used here, such as R.id.pick_0 and R.id.radio_group, are the same constants the two-
   * and three-option bindings use, so the layouts share id names but only this one is required to
   * contain pick_3 through pick_9.
   */
  @NonNull
  public static DialogBottomRadioPick10Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the name of the first missing one is reported.
    String missingId;
    // Each break skips the return and lands on the throw after the block, with missingId holding
    // the name last stored.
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

      missingId = "pick1";
      AppCompatRadioButton pick1 = rootView.findViewById(R.id.pick_1);
      if (pick1 == null) {
        break missingId;
      }

      missingId = "pick2";
      AppCompatRadioButton pick2 = rootView.findViewById(R.id.pick_2);
      if (pick2 == null) {
        break missingId;
      }

      // For example, a root from the three-option layout passes the lookups through pick2 and
      // stops here, reporting "pick3".
      missingId = "pick3";
      AppCompatRadioButton pick3 = rootView.findViewById(R.id.pick_3);
      if (pick3 == null) {
        break missingId;
      }

      missingId = "pick4";
      AppCompatRadioButton pick4 = rootView.findViewById(R.id.pick_4);
      if (pick4 == null) {
        break missingId;
      }

      missingId = "pick5";
      AppCompatRadioButton pick5 = rootView.findViewById(R.id.pick_5);
      if (pick5 == null) {
        break missingId;
      }

      missingId = "pick6";
      AppCompatRadioButton pick6 = rootView.findViewById(R.id.pick_6);
      if (pick6 == null) {
        break missingId;
      }

      missingId = "pick7";
      AppCompatRadioButton pick7 = rootView.findViewById(R.id.pick_7);
      if (pick7 == null) {
        break missingId;
      }

      missingId = "pick8";
      AppCompatRadioButton pick8 = rootView.findViewById(R.id.pick_8);
      if (pick8 == null) {
        break missingId;
      }

      missingId = "pick9";
      AppCompatRadioButton pick9 = rootView.findViewById(R.id.pick_9);
      if (pick9 == null) {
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

      // Reached only when all fourteen lookups succeeded; the cast then requires the root to be a
      // LinearLayout.
      return new DialogBottomRadioPick10Binding((LinearLayout) rootView, llContent, pick0, pick1,
          pick2, pick3, pick4, pick5, pick6, pick7, pick8, pick9, radioGroup, title, topShadow);
    }
    // The message carries the field name, e.g. "topShadow" for R.id.top_shadow.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
