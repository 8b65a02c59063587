/*
 * Binds the children of the pop_read_interface layout to typed, final fields so callers can reach
 * them without doing their own lookups. A caller can inflate the layout through either inflate
 * method, which both end in bind, or hand an already inflated root straight to bind. bind looks up
 * each child by resource id in a fixed order. It stops at the first one it cannot find and throws
 * with that view's name; otherwise it passes every reference to the constructor. The object holds
 * no other state, and getRoot returns the LinearLayout under which all the children were found.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.wd.shucn.R;
import com.wd.shucn.widget.views.UIRecyclerView;

/**
 * The fields are final, so a binding always points at the views of the single inflated tree it was
 * built from; a newly inflated tree needs a new binding.
 */
public final class PopReadInterfaceBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it is given to LinearLayout, so the layout's
   * top-level element must be one for binding to succeed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UIRecyclerView bgListV;

  /**
   * The bottom, left, right and top sides each have a decrease button, an increase button and a
   * text view, bound as separate fields that share a name prefix.
   */
  @NonNull
  public final AppCompatButton bottomPaddingDecrease;

  @NonNull
  public final AppCompatButton bottomPaddingIncrease;

  @NonNull
  public final AppCompatTextView bottomPaddingTxt;

  /**
   * Bound as AppCompatCheckBox, so it carries a checked state of its own, separate from the
   * progress held by brightnessSeek.
   */
  @NonNull
  public final AppCompatCheckBox brightnessBtn;

  @NonNull
  public final AppCompatSeekBar brightnessSeek;

  @NonNull
  public final SwitchCompat customNightLightSwitch;

  /**
   * Declared as plain View, so bind accepts whatever view class carries this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final UIRecyclerView fontListV;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatButton leftPaddingDecrease;

  @NonNull
  public final AppCompatButton leftPaddingIncrease;

  @NonNull
  public final AppCompatTextView leftPaddingTxt;

  @NonNull
  public final AppCompatImageView linespacingBigger;

  @NonNull
  public final AppCompatTextView linespacingPer;

  @NonNull
  public final AppCompatImageView linespacingSmaller;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final AppCompatTextView nightLight;

  @NonNull
  public final AppCompatButton nightOffBtn;

  @NonNull
  public final AppCompatButton nightStartBtn;

  @NonNull
  public final AppCompatImageView paddingIconInside;

  /**
   * paddingLayout, textlayout and toneLayout are ConstraintLayouts bound as fields of their own,
   * next to the individual controls.
   */
  @NonNull
  public final ConstraintLayout paddingLayout;

  @NonNull
  public final TabItem paddingStyleTab;

  @NonNull
  public final AppCompatButton rightPaddingDecrease;

  @NonNull
  public final AppCompatButton rightPaddingIncrease;

  @NonNull
  public final AppCompatTextView rightPaddingTxt;

  @NonNull
  public final AppCompatImageView styleBold;

  @NonNull
  public final AppCompatImageView styleItalic;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final AppCompatImageView textBigger;

  @NonNull
  public final AppCompatTextView textBold;

  @NonNull
  public final AppCompatTextView textSizePer;

  @NonNull
  public final AppCompatImageView textSmaller;

  @NonNull
  public final TabItem textStyleTab;

  @NonNull
  public final ConstraintLayout textlayout;

  @NonNull
  public final TabItem themeStyleTab;

  @NonNull
  public final ConstraintLayout toneLayout;

  @NonNull
  public final AppCompatButton topPaddingDecrease;

  @NonNull
  public final AppCompatButton topPaddingIncrease;

  @NonNull
  public final AppCompatTextView topPaddingTxt;

  public PopReadInterfaceBinding(@NonNull LinearLayout rootView, @NonNull UIRecyclerView bgListV,
      @NonNull AppCompatButton bottomPaddingDecrease,
      @NonNull AppCompatButton bottomPaddingIncrease,
      @NonNull AppCompatTextView bottomPaddingTxt, @NonNull AppCompatCheckBox brightnessBtn,
      @NonNull AppCompatSeekBar brightnessSeek, @NonNull SwitchCompat customNightLightSwitch,
      @NonNull View divider, @NonNull UIRecyclerView fontListV, @NonNull AppCompatImageView icon,
      @NonNull AppCompatButton leftPaddingDecrease, @NonNull AppCompatButton leftPaddingIncrease,
      @NonNull AppCompatTextView leftPaddingTxt, @NonNull AppCompatImageView linespacingBigger,
      @NonNull AppCompatTextView linespacingPer, @NonNull AppCompatImageView linespacingSmaller,
      @NonNull ConstraintLayout llContent, @NonNull AppCompatTextView nightLight,
      @NonNull AppCompatButton nightOffBtn, @NonNull AppCompatButton nightStartBtn,
      @NonNull AppCompatImageView paddingIconInside, @NonNull ConstraintLayout paddingLayout,
      @NonNull TabItem paddingStyleTab, @NonNull AppCompatButton rightPaddingDecrease,
      @NonNull AppCompatButton rightPaddingIncrease, @NonNull AppCompatTextView rightPaddingTxt,
      @NonNull AppCompatImageView styleBold, @NonNull AppCompatImageView styleItalic,
      @NonNull TabLayout tablayout, @NonNull AppCompatImageView textBigger,
      @NonNull AppCompatTextView textBold, @NonNull AppCompatTextView textSizePer,
      @NonNull AppCompatImageView textSmaller, @NonNull TabItem textStyleTab,
      @NonNull ConstraintLayout textlayout, @NonNull TabItem themeStyleTab,
      @NonNull ConstraintLayout toneLayout, @NonNull AppCompatButton topPaddingDecrease,
      @NonNull AppCompatButton topPaddingIncrease, @NonNull AppCompatTextView topPaddingTxt) {
    this.rootView = rootView;
    this.bgListV = bgListV;
    this.bottomPaddingDecrease = bottomPaddingDecrease;
    this.bottomPaddingIncrease = bottomPaddingIncrease;
    this.bottomPaddingTxt = bottomPaddingTxt;
    this.brightnessBtn = brightnessBtn;
    this.brightnessSeek = brightnessSeek;
    this.customNightLightSwitch = customNightLightSwitch;
    this.divider = divider;
    this.fontListV = fontListV;
    this.icon = icon;
    this.leftPaddingDecrease = leftPaddingDecrease;
    this.leftPaddingIncrease = leftPaddingIncrease;
    this.leftPaddingTxt = leftPaddingTxt;
    this.linespacingBigger = linespacingBigger;
    this.linespacingPer = linespacingPer;
    this.linespacingSmaller = linespacingSmaller;
    this.llContent = llContent;
    this.nightLight = nightLight;
    this.nightOffBtn = nightOffBtn;
    this.nightStartBtn = nightStartBtn;
    this.paddingIconInside = paddingIconInside;
    this.paddingLayout = paddingLayout;
    this.paddingStyleTab = paddingStyleTab;
    this.rightPaddingDecrease = rightPaddingDecrease;
    this.rightPaddingIncrease = rightPaddingIncrease;
    this.rightPaddingTxt = rightPaddingTxt;
    this.styleBold = styleBold;
    this.styleItalic = styleItalic;
    this.tablayout = tablayout;
    this.textBigger = textBigger;
    this.textBold = textBold;
    this.textSizePer = textSizePer;
    this.textSmaller = textSmaller;
    this.textStyleTab = textStyleTab;
    this.textlayout = textlayout;
    this.themeStyleTab = themeStyleTab;
    this.toneLayout = toneLayout;
    this.topPaddingDecrease = topPaddingDecrease;
    this.topPaddingIncrease = topPaddingIncrease;
    this.topPaddingTxt = topPaddingTxt;
  }

  /**
   * Satisfies ViewBinding by returning the top-level view, typed as LinearLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root element's layout_ attributes therefore
   * get no parent LayoutParams, and the caller must add the returned root where it is needed.
   */
  @NonNull
  public static PopReadInterfaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build LayoutParams for the root. Attach is
   * always false there and attaching is done afterwards by addView, because inflating with attach
   * set returns the parent rather than the new root that bind needs.
   */
  @NonNull
  public static PopReadInterfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_read_interface, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent throws here, so attaching requires
      // a non-null parent.
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout with a missing child throws from bind
    // exactly as a direct bind call would.
    return bind(root);
  }

  /**
   * The lookups run in the alphabetical order of the field names. That order only decides which
   * view is named when several are absent. findViewById searches rootView itself as well as its
   * descendants.
   */
  @NonNull
  public static PopReadInterfaceBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so the exception can report which one is missing.
    int id;
    // Declared without a value. Every break follows an assignment to it, so Java's
    // definite-assignment check accepts its use in the throw at the end.
    String missingId;
    // A labeled block whose label shares the variable's name, which is legal because Java keeps
    // labels in a separate namespace. A break leaves the block, skips the return and lands on the
    // throw.
    missingId: {
      id = R.id.bg_listV;
      missingId = "bgListV";
      // findViewById's generic result is cast to the declared local type at this assignment. A
      // view with this id but an incompatible class therefore throws ClassCastException here
      // instead of being reported as missing.
      UIRecyclerView bgListV = rootView.findViewById(id);
      if (bgListV == null) {
        // Example: if bg_listV is absent, no further lookups run and the exception reads "Missing
        // required view with ID: bgListV".
        break missingId;
      }

      id = R.id.bottom_padding_decrease;
      missingId = "bottomPaddingDecrease";
      AppCompatButton bottomPaddingDecrease = rootView.findViewById(id);
      if (bottomPaddingDecrease == null) {
        break missingId;
      }

      id = R.id.bottom_padding_increase;
      missingId = "bottomPaddingIncrease";
      AppCompatButton bottomPaddingIncrease = rootView.findViewById(id);
      if (bottomPaddingIncrease == null) {
        break missingId;
      }

      id = R.id.bottom_padding_txt;
      missingId = "bottomPaddingTxt";
      AppCompatTextView bottomPaddingTxt = rootView.findViewById(id);
      if (bottomPaddingTxt == null) {
        break missingId;
      }

      id = R.id.brightness_btn;
      missingId = "brightnessBtn";
      AppCompatCheckBox brightnessBtn = rootView.findViewById(id);
      if (brightnessBtn == null) {
        break missingId;
      }

      // A later miss reports its own name. If every view up to brightness_btn is found and
      // brightness_seek is not, missingId holds "brightnessSeek" when the break runs.
      id = R.id.brightness_seek;
      missingId = "brightnessSeek";
      AppCompatSeekBar brightnessSeek = rootView.findViewById(id);
      if (brightnessSeek == null) {
        break missingId;
      }

      id = R.id.custom_night_light_switch;
      missingId = "customNightLightSwitch";
      SwitchCompat customNightLightSwitch = rootView.findViewById(id);
      if (customNightLightSwitch == null) {
        break missingId;
      }

      id = R.id.divider;
      missingId = "divider";
      // The only lookup whose target type is plain View, so no cast can fail for it; only a
      // missing id stops binding here.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fontListV;
      missingId = "fontListV";
      UIRecyclerView fontListV = rootView.findViewById(id);
      if (fontListV == null) {
        break missingId;
      }

      id = R.id.icon;
      missingId = "icon";
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.left_padding_decrease;
      missingId = "leftPaddingDecrease";
      AppCompatButton leftPaddingDecrease = rootView.findViewById(id);
      if (leftPaddingDecrease == null) {
        break missingId;
      }

      id = R.id.left_padding_increase;
      missingId = "leftPaddingIncrease";
      AppCompatButton leftPaddingIncrease = rootView.findViewById(id);
      if (leftPaddingIncrease == null) {
        break missingId;
      }

      id = R.id.left_padding_txt;
      missingId = "leftPaddingTxt";
      AppCompatTextView leftPaddingTxt = rootView.findViewById(id);
      if (leftPaddingTxt == null) {
        break missingId;
      }

      id = R.id.linespacing_bigger;
      missingId = "linespacingBigger";
      AppCompatImageView linespacingBigger = rootView.findViewById(id);
      if (linespacingBigger == null) {
        break missingId;
      }

      // Some resource ids are camelCase, like linespacingPer, and others use underscores. In this
      // file missingId always holds the field name, never the resource name.
      id = R.id.linespacingPer;
      missingId = "linespacingPer";
      AppCompatTextView linespacingPer = rootView.findViewById(id);
      if (linespacingPer == null) {
        break missingId;
      }

      id = R.id.linespacing_smaller;
      missingId = "linespacingSmaller";
      AppCompatImageView linespacingSmaller = rootView.findViewById(id);
      if (linespacingSmaller == null) {
        break missingId;
      }

      id = R.id.ll_content;
      missingId = "llContent";
      ConstraintLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.night_light;
      missingId = "nightLight";
      AppCompatTextView nightLight = rootView.findViewById(id);
      if (nightLight == null) {
        break missingId;
      }

      id = R.id.night_off_btn;
      missingId = "nightOffBtn";
      AppCompatButton nightOffBtn = rootView.findViewById(id);
      if (nightOffBtn == null) {
        break missingId;
      }

      id = R.id.night_start_btn;
      missingId = "nightStartBtn";
      AppCompatButton nightStartBtn = rootView.findViewById(id);
      if (nightStartBtn == null) {
        break missingId;
      }

      id = R.id.padding_icon_inside;
      missingId = "paddingIconInside";
      AppCompatImageView paddingIconInside = rootView.findViewById(id);
      if (paddingIconInside == null) {
        break missingId;
      }

      // Like paddingLayout, the ids paddingStyleTab, textStyleTab, themeStyleTab, textlayout and
      // toneLayout match the field names exactly, so a search for the reported name also finds the
      // resource id.
      id = R.id.paddingLayout;
      missingId = "paddingLayout";
      ConstraintLayout paddingLayout = rootView.findViewById(id);
      if (paddingLayout == null) {
        break missingId;
      }

      id = R.id.paddingStyleTab;
      missingId = "paddingStyleTab";
      TabItem paddingStyleTab = rootView.findViewById(id);
      if (paddingStyleTab == null) {
        break missingId;
      }

      id = R.id.right_padding_decrease;
      missingId = "rightPaddingDecrease";
      AppCompatButton rightPaddingDecrease = rootView.findViewById(id);
      if (rightPaddingDecrease == null) {
        break missingId;
      }

      id = R.id.right_padding_increase;
      missingId = "rightPaddingIncrease";
      AppCompatButton rightPaddingIncrease = rootView.findViewById(id);
      if (rightPaddingIncrease == null) {
        break missingId;
      }

      id = R.id.right_padding_txt;
      missingId = "rightPaddingTxt";
      AppCompatTextView rightPaddingTxt = rootView.findViewById(id);
      if (rightPaddingTxt == null) {
        break missingId;
      }

      id = R.id.style_bold;
      missingId = "styleBold";
      AppCompatImageView styleBold = rootView.findViewById(id);
      if (styleBold == null) {
        break missingId;
      }

      id = R.id.style_italic;
      missingId = "styleItalic";
      AppCompatImageView styleItalic = rootView.findViewById(id);
      if (styleItalic == null) {
        break missingId;
      }

      id = R.id.tablayout;
      missingId = "tablayout";
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.text_bigger;
      missingId = "textBigger";
      AppCompatImageView textBigger = rootView.findViewById(id);
      if (textBigger == null) {
        break missingId;
      }

      id = R.id.textBold;
      missingId = "textBold";
      AppCompatTextView textBold = rootView.findViewById(id);
      if (textBold == null) {
        break missingId;
      }

      id = R.id.textSizePer;
      missingId = "textSizePer";
      AppCompatTextView textSizePer = rootView.findViewById(id);
      if (textSizePer == null) {
        break missingId;
      }

      id = R.id.text_smaller;
      missingId = "textSmaller";
      AppCompatImageView textSmaller = rootView.findViewById(id);
      if (textSmaller == null) {
        break missingId;
      }

      id = R.id.textStyleTab;
      missingId = "textStyleTab";
      TabItem textStyleTab = rootView.findViewById(id);
      if (textStyleTab == null) {
        break missingId;
      }

      id = R.id.textlayout;
      missingId = "textlayout";
      ConstraintLayout textlayout = rootView.findViewById(id);
      if (textlayout == null) {
        break missingId;
      }

      id = R.id.themeStyleTab;
      missingId = "themeStyleTab";
      TabItem themeStyleTab = rootView.findViewById(id);
      if (themeStyleTab == null) {
        break missingId;
      }

      id = R.id.toneLayout;
      missingId = "toneLayout";
      ConstraintLayout toneLayout = rootView.findViewById(id);
      if (toneLayout == null) {
        break missingId;
      }

      id = R.id.top_padding_decrease;
      missingId = "topPaddingDecrease";
      AppCompatButton topPaddingDecrease = rootView.findViewById(id);
      if (topPaddingDecrease == null) {
        break missingId;
      }

      id = R.id.top_padding_increase;
      missingId = "topPaddingIncrease";
      AppCompatButton topPaddingIncrease = rootView.findViewById(id);
      if (topPaddingIncrease == null) {
        break missingId;
      }

      // The last lookup. Only when it succeeds does control fall through to the return instead of
      // breaking to the throw.
      id = R.id.top_padding_txt;
      missingId = "topPaddingTxt";
      AppCompatTextView topPaddingTxt = rootView.findViewById(id);
      if (topPaddingTxt == null) {
        break missingId;
      }

      // Reached only after all forty lookups succeed. The cast to LinearLayout comes after them,
      // so a missing child is reported before a root of the wrong type raises ClassCastException.
      return new PopReadInterfaceBinding((LinearLayout) rootView, bgListV, bottomPaddingDecrease,
          bottomPaddingIncrease, bottomPaddingTxt, brightnessBtn, brightnessSeek,
          customNightLightSwitch, divider, fontListV, icon, leftPaddingDecrease,
          leftPaddingIncrease, leftPaddingTxt, linespacingBigger, linespacingPer,
          linespacingSmaller, llContent, nightLight, nightOffBtn, nightStartBtn,
          paddingIconInside, paddingLayout, paddingStyleTab, rightPaddingDecrease,
          rightPaddingIncrease, rightPaddingTxt, styleBold, styleItalic, tablayout, textBigger,
          textBold, textSizePer, textSmaller, textStyleTab, textlayout, themeStyleTab, toneLayout,
          topPaddingDecrease, topPaddingIncrease, topPaddingTxt);
    }
    // Only the first missing view is named. If several are absent, each later one shows up in its
    // own failure on later runs, once the earlier ones are present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
