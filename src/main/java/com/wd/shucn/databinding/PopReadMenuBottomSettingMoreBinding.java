/*
 * Holds typed references to the views of the pop_read_menu_bottom_setting_more layout, whose root
 * is a ConstraintLayout. A caller can inflate the layout through one of the two inflate methods,
 * or pass an already inflated root to bind. Both routes end in bind, which looks up every child by
 * id and passes them all to the constructor. If any lookup returns null, bind throws instead of
 * returning, so every instance that exists has each reference set. The fields are final and
 * assigned only in the constructor, so one instance always reflects a single inflated view tree.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

/**
 * Implementing ViewBinding lets callers fetch the root through getRoot without knowing which
 * concrete layout this is.
 */
public final class PopReadMenuBottomSettingMoreBinding implements ViewBinding {
  /**
   * rootView is the view that was handed to bind, cast to ConstraintLayout, and getRoot returns
   * it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * boldSwitch is resolved first in bind, so when several views are absent, its name is the one
   * that gets reported.
   */
  @NonNull
  public final SwitchCompat boldSwitch;

  /**
   * divider3, divider4 and divider5 are typed only as View, so any widget class placed under those
   * ids passes bind without a cast failure.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  /**
   * Each spacing kind (horizontal, line, paragraph, vertical) is bound as three views: a Decrease
   * LinearLayout, a Default AppCompatTextView and an Increase LinearLayout, plus a separate
   * txt…Spacing text view.
   */
  @NonNull
  public final LinearLayout horizontalSpacingDecrease;

  @NonNull
  public final AppCompatTextView horizontalSpacingDefault;

  @NonNull
  public final LinearLayout horizontalSpacingIncrease;

  @NonNull
  public final LinearLayout lineSpacingDecrease;

  @NonNull
  public final AppCompatTextView lineSpacingDefault;

  @NonNull
  public final LinearLayout lineSpacingIncrease;

  @NonNull
  public final AppCompatTextView moreSetting;

  /**
   * nightAutoOff is a SwitchCompat, while nightStartTime and nightEndTime are plain text views, so
   * any time values shown there are set as text by other code.
   */
  @NonNull
  public final SwitchCompat nightAutoOff;

  @NonNull
  public final AppCompatTextView nightEndTime;

  @NonNull
  public final AppCompatTextView nightStartTime;

  @NonNull
  public final LinearLayout paragraphSpacingDecrease;

  @NonNull
  public final AppCompatTextView paragraphSpacingDefault;

  @NonNull
  public final LinearLayout paragraphSpacingIncrease;

  @NonNull
  public final SwitchCompat suojinSwitch;

  /**
   * text1, text2 and text4 through text7 are bound from the ids t1, t2 and t4 through t7, not from
   * ids matching their field names.
   */
  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final AppCompatTextView text5;

  @NonNull
  public final AppCompatTextView text6;

  @NonNull
  public final AppCompatTextView text7;

  @NonNull
  public final AppCompatTextView txtHorizontalSpacing;

  @NonNull
  public final AppCompatTextView txtLineSpacing;

  @NonNull
  public final AppCompatTextView txtParagraphSpacing;

  @NonNull
  public final AppCompatTextView txtVerticalSpacing;

  @NonNull
  public final LinearLayout verticalSpacingDecrease;

  @NonNull
  public final AppCompatTextView verticalSpacingDefault;

  @NonNull
  public final LinearLayout verticalSpacingIncrease;

  public PopReadMenuBottomSettingMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat boldSwitch, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider5, @NonNull LinearLayout horizontalSpacingDecrease,
      @NonNull AppCompatTextView horizontalSpacingDefault,
      @NonNull LinearLayout horizontalSpacingIncrease, @NonNull LinearLayout lineSpacingDecrease,
      @NonNull AppCompatTextView lineSpacingDefault, @NonNull LinearLayout lineSpacingIncrease,
      @NonNull AppCompatTextView moreSetting, @NonNull SwitchCompat nightAutoOff,
      @NonNull AppCompatTextView nightEndTime, @NonNull AppCompatTextView nightStartTime,
      @NonNull LinearLayout paragraphSpacingDecrease,
      @NonNull AppCompatTextView paragraphSpacingDefault,
      @NonNull LinearLayout paragraphSpacingIncrease, @NonNull SwitchCompat suojinSwitch,
      @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2,
      @NonNull AppCompatTextView text4, @NonNull AppCompatTextView text5,
      @NonNull AppCompatTextView text6, @NonNull AppCompatTextView text7,
      @NonNull AppCompatTextView txtHorizontalSpacing, @NonNull AppCompatTextView txtLineSpacing,
      @NonNull AppCompatTextView txtParagraphSpacing, @NonNull AppCompatTextView txtVerticalSpacing,
      @NonNull LinearLayout verticalSpacingDecrease,
      @NonNull AppCompatTextView verticalSpacingDefault,
      @NonNull LinearLayout verticalSpacingIncrease) {
    this.rootView = rootView;
    this.boldSwitch = boldSwitch;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.horizontalSpacingDecrease = horizontalSpacingDecrease;
    this.horizontalSpacingDefault = horizontalSpacingDefault;
    this.horizontalSpacingIncrease = horizontalSpacingIncrease;
    this.lineSpacingDecrease = lineSpacingDecrease;
    this.lineSpacingDefault = lineSpacingDefault;
    this.lineSpacingIncrease = lineSpacingIncrease;
    this.moreSetting = moreSetting;
    this.nightAutoOff = nightAutoOff;
    this.nightEndTime = nightEndTime;
    this.nightStartTime = nightStartTime;
    this.paragraphSpacingDecrease = paragraphSpacingDecrease;
    this.paragraphSpacingDefault = paragraphSpacingDefault;
    this.paragraphSpacingIncrease = paragraphSpacingIncrease;
    this.suojinSwitch = suojinSwitch;
    this.text1 = text1;
    this.text2 = text2;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.txtHorizontalSpacing = txtHorizontalSpacing;
    this.txtLineSpacing = txtLineSpacing;
    this.txtParagraphSpacing = txtParagraphSpacing;
    this.txtVerticalSpacing = txtVerticalSpacing;
    this.verticalSpacingDecrease = verticalSpacingDecrease;
    this.verticalSpacingDefault = verticalSpacingDefault;
    this.verticalSpacingIncrease = verticalSpacingIncrease;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReadMenuBottomSettingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not resolved against any
    // container and the view stays unattached; the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReadMenuBottomSettingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching, so the parent only supplies
    // layout params, and the view is then added by hand. When attachToParent is true, parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_read_menu_bottom_setting_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating shares the bind path, so a layout lacking a required id fails here just as it does
    // for a direct bind call.
    return bind(root);
  }

  @NonNull
  public static PopReadMenuBottomSettingMoreBinding bind(@NonNull View rootView) {
    // missingId is set to a view's name before that view is looked up, so whenever a break leaves
    // the block, it holds the name of the view that was not found.
    String missingId;
    // The labeled block serves as a single failure exit: any null lookup breaks out to the throw,
    // and full success returns from inside the block, so the throw is reached only through a
    // break.
    missingId: {
      missingId = "boldSwitch";
      // findViewById searches rootView and its descendants. The result is assigned to the declared
      // type, so a view of an unrelated class under this id raises ClassCastException rather than
      // yielding null.
      SwitchCompat boldSwitch = rootView.findViewById(R.id.bold_switch);
      if (boldSwitch == null) {
        break missingId;
      }

      missingId = "divider3";
      View divider3 = rootView.findViewById(R.id.divider3);
      if (divider3 == null) {
        break missingId;
      }

      missingId = "divider4";
      View divider4 = rootView.findViewById(R.id.divider4);
      if (divider4 == null) {
        // Example: if bold_switch and divider3 are found but divider4 is absent, control breaks
        // here with missingId set to "divider4". The message then reads "Missing required view
        // with ID: divider4", and the later views are never looked up.
        break missingId;
      }

      missingId = "divider5";
      View divider5 = rootView.findViewById(R.id.divider5);
      if (divider5 == null) {
        break missingId;
      }

      missingId = "horizontalSpacingDecrease";
      LinearLayout horizontalSpacingDecrease = rootView.findViewById(R.id.horizontal_spacing_decrease);
      if (horizontalSpacingDecrease == null) {
        break missingId;
      }

      missingId = "horizontalSpacingDefault";
      AppCompatTextView horizontalSpacingDefault = rootView.findViewById(R.id.horizontal_spacing_default);
      if (horizontalSpacingDefault == null) {
        break missingId;
      }

      missingId = "horizontalSpacingIncrease";
      LinearLayout horizontalSpacingIncrease = rootView.findViewById(R.id.horizontal_spacing_increase);
      if (horizontalSpacingIncrease == null) {
        break missingId;
      }

      missingId = "lineSpacingDecrease";
      LinearLayout lineSpacingDecrease = rootView.findViewById(R.id.line_spacing_decrease);
      if (lineSpacingDecrease == null) {
        break missingId;
      }

      missingId = "lineSpacingDefault";
      AppCompatTextView lineSpacingDefault = rootView.findViewById(R.id.line_spacing_default);
      if (lineSpacingDefault == null) {
        break missingId;
      }

      missingId = "lineSpacingIncrease";
      LinearLayout lineSpacingIncrease = rootView.findViewById(R.id.line_spacing_increase);
      if (lineSpacingIncrease == null) {
        break missingId;
      }

      missingId = "moreSetting";
      AppCompatTextView moreSetting = rootView.findViewById(R.id.more_setting);
      if (moreSetting == null) {
        break missingId;
      }

      missingId = "nightAutoOff";
      SwitchCompat nightAutoOff = rootView.findViewById(R.id.night_auto_off);
      if (nightAutoOff == null) {
        break missingId;
      }

      missingId = "nightEndTime";
      AppCompatTextView nightEndTime = rootView.findViewById(R.id.night_end_time);
      if (nightEndTime == null) {
        break missingId;
      }

      missingId = "nightStartTime";
      AppCompatTextView nightStartTime = rootView.findViewById(R.id.night_start_time);
      if (nightStartTime == null) {
        break missingId;
      }

      missingId = "paragraphSpacingDecrease";
      LinearLayout paragraphSpacingDecrease = rootView.findViewById(R.id.paragraph_spacing_decrease);
      if (paragraphSpacingDecrease == null) {
        break missingId;
      }

      missingId = "paragraphSpacingDefault";
      AppCompatTextView paragraphSpacingDefault = rootView.findViewById(R.id.paragraph_spacing_default);
      if (paragraphSpacingDefault == null) {
        break missingId;
      }

      missingId = "paragraphSpacingIncrease";
      LinearLayout paragraphSpacingIncrease = rootView.findViewById(R.id.paragraph_spacing_increase);
      if (paragraphSpacingIncrease == null) {
        break missingId;
      }

      missingId = "suojinSwitch";
      SwitchCompat suojinSwitch = rootView.findViewById(R.id.suojin_switch);
      if (suojinSwitch == null) {
        break missingId;
      }

      // From here to t7, the name recorded for a failed lookup is the layout id such as "t1", not
      // the field name text1, so error messages name the id.
      missingId = "t1";
      AppCompatTextView text1 = rootView.findViewById(R.id.t1);
      if (text1 == null) {
        break missingId;
      }

      missingId = "t2";
      AppCompatTextView text2 = rootView.findViewById(R.id.t2);
      if (text2 == null) {
        break missingId;
      }

      missingId = "t4";
      AppCompatTextView text4 = rootView.findViewById(R.id.t4);
      if (text4 == null) {
        break missingId;
      }

      missingId = "t5";
      AppCompatTextView text5 = rootView.findViewById(R.id.t5);
      if (text5 == null) {
        break missingId;
      }

      missingId = "t6";
      AppCompatTextView text6 = rootView.findViewById(R.id.t6);
      if (text6 == null) {
        break missingId;
      }

      missingId = "t7";
      AppCompatTextView text7 = rootView.findViewById(R.id.t7);
      if (text7 == null) {
        break missingId;
      }

      missingId = "txtHorizontalSpacing";
      AppCompatTextView txtHorizontalSpacing = rootView.findViewById(R.id.txt_horizontal_spacing);
      if (txtHorizontalSpacing == null) {
        break missingId;
      }

      missingId = "txtLineSpacing";
      AppCompatTextView txtLineSpacing = rootView.findViewById(R.id.txt_line_spacing);
      if (txtLineSpacing == null) {
        break missingId;
      }

      missingId = "txtParagraphSpacing";
      AppCompatTextView txtParagraphSpacing = rootView.findViewById(R.id.txt_paragraph_spacing);
      if (txtParagraphSpacing == null) {
        break missingId;
      }

      missingId = "txtVerticalSpacing";
      AppCompatTextView txtVerticalSpacing = rootView.findViewById(R.id.txt_vertical_spacing);
      if (txtVerticalSpacing == null) {
        break missingId;
      }

      missingId = "verticalSpacingDecrease";
      LinearLayout verticalSpacingDecrease = rootView.findViewById(R.id.vertical_spacing_decrease);
      if (verticalSpacingDecrease == null) {
        break missingId;
      }

      missingId = "verticalSpacingDefault";
      AppCompatTextView verticalSpacingDefault = rootView.findViewById(R.id.vertical_spacing_default);
      if (verticalSpacingDefault == null) {
        break missingId;
      }

      missingId = "verticalSpacingIncrease";
      LinearLayout verticalSpacingIncrease = rootView.findViewById(R.id.vertical_spacing_increase);
      if (verticalSpacingIncrease == null) {
        break missingId;
      }

      // Reached only after all 31 lookups have returned views. The arguments must follow the
      // constructor's parameter order, and the cast requires the inflated root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new PopReadMenuBottomSettingMoreBinding((ConstraintLayout) rootView, boldSwitch,
          divider3, divider4, divider5, horizontalSpacingDecrease, horizontalSpacingDefault,
          horizontalSpacingIncrease, lineSpacingDecrease, lineSpacingDefault, lineSpacingIncrease,
          moreSetting, nightAutoOff, nightEndTime, nightStartTime, paragraphSpacingDecrease,
          paragraphSpacingDefault, paragraphSpacingIncrease, suojinSwitch, text1, text2, text4,
          text5, text6, text7, txtHorizontalSpacing, txtLineSpacing, txtParagraphSpacing,
          txtVerticalSpacing, verticalSpacingDecrease, verticalSpacingDefault,
          verticalSpacingIncrease);
    }
    // Reports an absent view by throwing NullPointerException rather than returning null, and
    // names only the first absent view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
