/*
 * Binds typed references to the views of the dialog_bottom_radio_pick_8 layout: a title, a top
 * shadow view, a radio group and eight radio buttons. inflate inflates the layout and then calls
 * bind on its root, while bind can be called on its own for an already inflated view. bind looks
 * up twelve required views in a fixed order and throws as soon as one is missing, so each returned
 * binding holds only non-null views. Fields are final and set once in the constructor.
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

public final class DialogBottomRadioPick8Binding implements ViewBinding {
  /**
   * Outer view of the layout; bind casts its argument to LinearLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * pick0 to pick7 are the eight radio buttons, each found by its own ID under the root.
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
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Typed as a plain View, so bind accepts whatever view type carries the top_shadow ID.
   */
  @NonNull
  public final View topShadow;

  public DialogBottomRadioPick8Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull AppCompatRadioButton pick0,
      @NonNull AppCompatRadioButton pick1, @NonNull AppCompatRadioButton pick2,
      @NonNull AppCompatRadioButton pick3, @NonNull AppCompatRadioButton pick4,
      @NonNull AppCompatRadioButton pick5, @NonNull AppCompatRadioButton pick6,
      @NonNull AppCompatRadioButton pick7, @NonNull RadioGroup radioGroup,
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
    this.radioGroup = radioGroup;
    this.title = title;
    this.topShadow = topShadow;
  }

  /**
   * Returns the root LinearLayout given to the constructor, the view to place in a hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment, so no parent layout params are applied to the root.
   */
  @NonNull
  public static DialogBottomRadioPick8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomRadioPick8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false; parent is passed only so LayoutInflater can produce matching
    // layout params, and the view is added below only on request.
    View root = inflater.inflate(R.layout.dialog_bottom_radio_pick_8, parent, false);
    // A true attachToParent with a null parent throws NullPointerException when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomRadioPick8Binding bind(@NonNull View rootView) {
    int id;
    // Holds the field name of the lookup underway, so the throw below can report which view was
    // absent.
    String missingId;
    missingId: {
      id = R.id.ll_content;
      missingId = "llContent";
      // findViewById covers rootView and all its descendants and returns null if no view has the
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

      id = R.id.pick_6;
      missingId = "pick6";
      AppCompatRadioButton pick6 = rootView.findViewById(id);
      if (pick6 == null) {
        break missingId;
      }

      id = R.id.pick_7;
      missingId = "pick7";
      AppCompatRadioButton pick7 = rootView.findViewById(id);
      if (pick7 == null) {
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

      // Reached only once all twelve lookups returned a view.
      return new DialogBottomRadioPick8Binding((LinearLayout) rootView, llContent, pick0, pick1,
          pick2, pick3, pick4, pick5, pick6, pick7, radioGroup, title, topShadow);
    }
    // Example: if ll_content is absent, the first lookup fails, missingId is still "llContent", no
    // other view is searched, and the message reads "Missing required view with ID: llContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
