/*
 * Holds typed references to the views of the pop_read_menu_bottom_setting layout: a root
 * ConstraintLayout plus twenty-three required children, among them a UIRecyclerView, a seek bar,
 * two image views, two LinearLayouts, plain divider and gap Views, and a set of
 * AppCompatTextViews. A binding is obtained by inflating the layout through one of the two inflate
 * overloads, which both finish in bind, or by calling bind on a tree inflated elsewhere. bind
 * resolves each child by resource ID in a fixed order and throws on the first one absent, so a
 * returned instance never holds a null field.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.views.UIRecyclerView;

public final class PopReadMenuBottomSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UIRecyclerView bgList;

  @NonNull
  public final AppCompatImageView brightnessHigh;

  @NonNull
  public final AppCompatImageView brightnessLow;

  @NonNull
  public final AppCompatSeekBar brightnessSeek;

  @NonNull
  public final AppCompatTextView brightnessSys;

  /**
   * The divider and gap entries are typed as plain View, so only View methods are reachable on
   * them without a cast, and they are looked up like every other child, meaning their absence also
   * makes bind fail.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View gap1;

  @NonNull
  public final View gap2;

  @NonNull
  public final View gap3;

  @NonNull
  public final View gap4;

  @NonNull
  public final AppCompatTextView moreSetting;

  @NonNull
  public final AppCompatTextView setFonts;

  @NonNull
  public final AppCompatTextView turnFangzhen;

  @NonNull
  public final AppCompatTextView turnFugai;

  @NonNull
  public final AppCompatTextView turnGundong;

  @NonNull
  public final AppCompatTextView turnHuadong;

  @NonNull
  public final AppCompatTextView turnNone;

  @NonNull
  public final AppCompatTextView turnTitle;

  @NonNull
  public final AppCompatTextView txtSize;

  @NonNull
  public final LinearLayout txtSizeBigger;

  @NonNull
  public final LinearLayout txtSizeSmaller;

  /**
   * Assigns the views as given with no null checks; callers that bypass bind must supply the same
   * guarantee themselves.
   */
  public PopReadMenuBottomSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull UIRecyclerView bgList, @NonNull AppCompatImageView brightnessHigh,
      @NonNull AppCompatImageView brightnessLow, @NonNull AppCompatSeekBar brightnessSeek,
      @NonNull AppCompatTextView brightnessSys, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View gap1, @NonNull View gap2, @NonNull View gap3,
      @NonNull View gap4, @NonNull AppCompatTextView moreSetting,
      @NonNull AppCompatTextView setFonts, @NonNull AppCompatTextView turnFangzhen,
      @NonNull AppCompatTextView turnFugai, @NonNull AppCompatTextView turnGundong,
      @NonNull AppCompatTextView turnHuadong, @NonNull AppCompatTextView turnNone,
      @NonNull AppCompatTextView turnTitle, @NonNull AppCompatTextView txtSize,
      @NonNull LinearLayout txtSizeBigger, @NonNull LinearLayout txtSizeSmaller) {
    this.rootView = rootView;
    this.bgList = bgList;
    this.brightnessHigh = brightnessHigh;
    this.brightnessLow = brightnessLow;
    this.brightnessSeek = brightnessSeek;
    this.brightnessSys = brightnessSys;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.gap1 = gap1;
    this.gap2 = gap2;
    this.gap3 = gap3;
    this.gap4 = gap4;
    this.moreSetting = moreSetting;
    this.setFonts = setFonts;
    this.turnFangzhen = turnFangzhen;
    this.turnFugai = turnFugai;
    this.turnGundong = turnGundong;
    this.turnHuadong = turnHuadong;
    this.turnNone = turnNone;
    this.turnTitle = turnTitle;
    this.txtSize = txtSize;
    this.txtSizeBigger = txtSizeBigger;
    this.txtSizeSmaller = txtSizeSmaller;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, the object callers attach to a container.
    return rootView;
  }

  @NonNull
  public static PopReadMenuBottomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no LayoutParams from a
    // parent and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReadMenuBottomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, when given, only shapes the LayoutParams, and
    // the inflater hands back the inflated root instead of the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.pop_read_menu_bottom_setting, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReadMenuBottomSettingBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup assigns missingId first, then breaks out of this labeled block if the view is
    // absent, so the statement after the block sees the name of the first missing child.
    missingId: {
      // The thrown message uses this string, bgListV, while the field is called bgList; anyone
      // matching the message text should expect the string set here.
      missingId = "bgListV";
      // Each view is a local declared inside the block, so the constructor call that uses them
      // must also stay inside it.
      UIRecyclerView bgList = rootView.findViewById(R.id.bg_listV);
      if (bgList == null) {
        break missingId;
      }

      missingId = "brightnessHigh";
      AppCompatImageView brightnessHigh = rootView.findViewById(R.id.brightness_high);
      if (brightnessHigh == null) {
        break missingId;
      }

      missingId = "brightnessLow";
      AppCompatImageView brightnessLow = rootView.findViewById(R.id.brightness_low);
      if (brightnessLow == null) {
        break missingId;
      }

      missingId = "brightnessSeek";
      AppCompatSeekBar brightnessSeek = rootView.findViewById(R.id.brightness_seek);
      if (brightnessSeek == null) {
        break missingId;
      }

      missingId = "brightnessSys";
      AppCompatTextView brightnessSys = rootView.findViewById(R.id.brightness_sys);
      if (brightnessSys == null) {
        break missingId;
      }

      missingId = "divider1";
      View divider1 = rootView.findViewById(R.id.divider1);
      if (divider1 == null) {
        break missingId;
      }

      missingId = "divider2";
      View divider2 = rootView.findViewById(R.id.divider2);
      if (divider2 == null) {
        break missingId;
      }

      missingId = "divider3";
      View divider3 = rootView.findViewById(R.id.divider3);
      if (divider3 == null) {
        break missingId;
      }

      missingId = "gap1";
      View gap1 = rootView.findViewById(R.id.gap1);
      if (gap1 == null) {
        break missingId;
      }

      missingId = "gap2";
      View gap2 = rootView.findViewById(R.id.gap2);
      if (gap2 == null) {
        break missingId;
      }

      missingId = "gap3";
      View gap3 = rootView.findViewById(R.id.gap3);
      if (gap3 == null) {
        break missingId;
      }

      missingId = "gap4";
      View gap4 = rootView.findViewById(R.id.gap4);
      if (gap4 == null) {
        break missingId;
      }

      missingId = "moreSetting";
      AppCompatTextView moreSetting = rootView.findViewById(R.id.more_setting);
      if (moreSetting == null) {
        break missingId;
      }

      missingId = "setFonts";
      AppCompatTextView setFonts = rootView.findViewById(R.id.set_fonts);
      if (setFonts == null) {
        break missingId;
      }

      // Example: if every view up to setFonts is found but none carries R.id.turn_fangzhen,
      // missingId is turnFangzhen when the break fires, and the remaining turn and txtSize lookups
      // never run.
      missingId = "turnFangzhen";
      AppCompatTextView turnFangzhen = rootView.findViewById(R.id.turn_fangzhen);
      if (turnFangzhen == null) {
        break missingId;
      }

      missingId = "turnFugai";
      AppCompatTextView turnFugai = rootView.findViewById(R.id.turn_fugai);
      if (turnFugai == null) {
        break missingId;
      }

      missingId = "turnGundong";
      AppCompatTextView turnGundong = rootView.findViewById(R.id.turn_gundong);
      if (turnGundong == null) {
        break missingId;
      }

      missingId = "turnHuadong";
      AppCompatTextView turnHuadong = rootView.findViewById(R.id.turn_huadong);
      if (turnHuadong == null) {
        break missingId;
      }

      missingId = "turnNone";
      AppCompatTextView turnNone = rootView.findViewById(R.id.turn_none);
      if (turnNone == null) {
        break missingId;
      }

      missingId = "turnTitle";
      AppCompatTextView turnTitle = rootView.findViewById(R.id.turn_title);
      if (turnTitle == null) {
        break missingId;
      }

      missingId = "txtSize";
      AppCompatTextView txtSize = rootView.findViewById(R.id.txt_size);
      if (txtSize == null) {
        break missingId;
      }

      missingId = "txtSizeBigger";
      LinearLayout txtSizeBigger = rootView.findViewById(R.id.txt_size_bigger);
      if (txtSizeBigger == null) {
        break missingId;
      }

      missingId = "txtSizeSmaller";
      LinearLayout txtSizeSmaller = rootView.findViewById(R.id.txt_size_smaller);
      if (txtSizeSmaller == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the cast throws ClassCastException if
      // the view given to bind is not a ConstraintLayout.
      return new PopReadMenuBottomSettingBinding((ConstraintLayout) rootView, bgList,
          brightnessHigh, brightnessLow, brightnessSeek, brightnessSys, divider1, divider2, divider3,
          gap1, gap2, gap3, gap4, moreSetting, setFonts, turnFangzhen, turnFugai, turnGundong,
          turnHuadong, turnNone, turnTitle, txtSize, txtSizeBigger, txtSizeSmaller);
    }
    // Only reachable through a break, so the message names the single child whose lookup returned
    // null, not all missing ones.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
