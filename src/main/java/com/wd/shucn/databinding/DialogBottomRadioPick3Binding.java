/*
 * Holds typed references to the views of the dialog_bottom_radio_pick_3 layout: a title, a content
 * container, a radio group with three buttons, and a top shadow view. Both inflate methods end in
 * bind, which looks up seven children by id in a fixed order. It throws a NullPointerException
 * naming the first one missing, or else builds the object with final fields.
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

public final class DialogBottomRadioPick3Binding implements ViewBinding {
  /**
   * bind casts the root it receives to this type, so the layout's root must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final AppCompatRadioButton pick0;

  @NonNull
  public final AppCompatRadioButton pick1;

  @NonNull
  public final AppCompatRadioButton pick2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View topShadow;

  /**
   * Stores the views as given; only bind checks that each exists.
   */
  public DialogBottomRadioPick3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull AppCompatRadioButton pick0,
      @NonNull AppCompatRadioButton pick1, @NonNull AppCompatRadioButton pick2,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatTextView title, @NonNull View topShadow) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.pick0 = pick0;
    this.pick1 = pick1;
    this.pick2 = pick2;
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
   * Inflates with no parent and no attachment, so the caller must place getRoot() into a
   * hierarchy.
   */
  @NonNull
  public static DialogBottomRadioPick3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomRadioPick3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout params, and
    // attaching stays under attachToParent's control; true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_radio_pick_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids match the two- and ten-option bindings, so a root with at least pick_0 to pick_2 and
   * the shared views passes every lookup here, whichever layout it came from.
   */
  @NonNull
  public static DialogBottomRadioPick3Binding bind(@NonNull View rootView) {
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

      missingId = "pick1";
      AppCompatRadioButton pick1 = rootView.findViewById(R.id.pick_1);
      if (pick1 == null) {
        break missingId;
      }

      // For example, a root from the two-option layout passes pick0 and pick1 but stops here, and
      // bind reports "pick2".
      missingId = "pick2";
      AppCompatRadioButton pick2 = rootView.findViewById(R.id.pick_2);
      if (pick2 == null) {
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

      // Reached only after all seven lookups succeed; the cast then requires a LinearLayout root.
      return new DialogBottomRadioPick3Binding((LinearLayout) rootView, llContent, pick0, pick1,
          pick2, radioGroup, title, topShadow);
    }
    // Reached only through a break, with missingId holding the field name stored just before the
    // failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
