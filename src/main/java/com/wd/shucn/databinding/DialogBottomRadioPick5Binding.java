/*
 * Keeps typed references to the views of the dialog_bottom_radio_pick_5 layout: a title, a top
 * shadow view, a radio group and five radio buttons. inflate builds the layout and then calls
 * bind, while bind can also be used alone on a view that is already inflated. bind checks nine
 * required views one after another and throws on the first one missing, so a returned binding
 * never holds a null field.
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

public final class DialogBottomRadioPick5Binding implements ViewBinding {
  /**
   * Root of the layout, cast from the view given to bind; a root that is not a LinearLayout fails
   * there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * pick0 to pick4 are looked up one by one under the root by their own IDs.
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
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Declared as a plain View, so bind accepts any view type under the top_shadow ID.
   */
  @NonNull
  public final View topShadow;

  public DialogBottomRadioPick5Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull AppCompatRadioButton pick0,
      @NonNull AppCompatRadioButton pick1, @NonNull AppCompatRadioButton pick2,
      @NonNull AppCompatRadioButton pick3, @NonNull AppCompatRadioButton pick4,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatTextView title, @NonNull View topShadow) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.pick0 = pick0;
    this.pick1 = pick1;
    this.pick2 = pick2;
    this.pick3 = pick3;
    this.pick4 = pick4;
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
   * Inflates with no parent, so the root receives no layout params from a container.
   */
  @NonNull
  public static DialogBottomRadioPick5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomRadioPick5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; giving parent only lets LayoutInflater create fitting
    // layout params, and the view is added below only on request.
    View root = inflater.inflate(R.layout.dialog_bottom_radio_pick_5, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomRadioPick5Binding bind(@NonNull View rootView) {
    int id;
    // Set before each lookup to the field name being searched, so it names the absent view
    // whenever a break fires.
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

      id = R.id.pick_4;
      missingId = "pick4";
      AppCompatRadioButton pick4 = rootView.findViewById(id);
      if (pick4 == null) {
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

      // Reached only after all nine lookups returned a view.
      return new DialogBottomRadioPick5Binding((LinearLayout) rootView, llContent, pick0, pick1,
          pick2, pick3, pick4, radioGroup, title, topShadow);
    }
    // Example: if only top_shadow is absent, the eight earlier lookups succeed, missingId is
    // "topShadow", and the thrown message ends with "topShadow".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
