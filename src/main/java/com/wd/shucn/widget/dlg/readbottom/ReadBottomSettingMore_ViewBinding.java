/*
 * Assigns each view field of a ReadBottomSettingMore panel from a view tree through ViewFinder.
 * Fields typed as text views or switches go through findRequiredViewAsType, and the rest are bound
 * as plain View. unbind() reverses this by nulling the same fields and dropping target. It can run
 * only once.
 */
package com.wd.shucn.widget.dlg.readbottom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.hy.shucn.ViewFinder;
import com.wd.shucn.R;

/**
 * Fills the bound fields of ReadBottomSettingMore from their layout ids and nulls them in
 * unbind().
 */
public class ReadBottomSettingMore_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and null after unbind().
   */
  public ReadBottomSettingMore target;

  @UiThread
  public ReadBottomSettingMore_ViewBinding(ReadBottomSettingMore target) {
    // The panel itself is the view searched for each id.
    this(target, target);
  }

  /**
   * source is the tree searched for each id. Each lookup also gets a label naming the field it
   * fills.
   */
  @UiThread
  public ReadBottomSettingMore_ViewBinding(ReadBottomSettingMore target, View source) {
    this.target = target;

    // Each spacing kind (vertical, horizontal, line, paragraph) binds four views in turn: a plain
    // decrease view, the value text, a plain increase view and a default text.
    target.vertical_spacing_decrease = ViewFinder.findRequiredView(source, R.id.vertical_spacing_decrease, "field 'vertical_spacing_decrease'");
    target.txt_vertical_spacing = ViewFinder.findRequiredViewAsType(source, R.id.txt_vertical_spacing, "field 'txt_vertical_spacing'", AppCompatTextView.class);
    target.vertical_spacing_increase = ViewFinder.findRequiredView(source, R.id.vertical_spacing_increase, "field 'vertical_spacing_increase'");
    target.vertical_spacing_default = ViewFinder.findRequiredViewAsType(source, R.id.vertical_spacing_default, "field 'vertical_spacing_default'", AppCompatTextView.class);
    target.horizontal_spacing_decrease = ViewFinder.findRequiredView(source, R.id.horizontal_spacing_decrease, "field 'horizontal_spacing_decrease'");
    target.txt_horizontal_spacing = ViewFinder.findRequiredViewAsType(source, R.id.txt_horizontal_spacing, "field 'txt_horizontal_spacing'", AppCompatTextView.class);
    target.horizontal_spacing_increase = ViewFinder.findRequiredView(source, R.id.horizontal_spacing_increase, "field 'horizontal_spacing_increase'");
    target.horizontal_spacing_default = ViewFinder.findRequiredViewAsType(source, R.id.horizontal_spacing_default, "field 'horizontal_spacing_default'", AppCompatTextView.class);
    target.line_spacing_decrease = ViewFinder.findRequiredView(source, R.id.line_spacing_decrease, "field 'line_spacing_decrease'");
    target.txt_line_spacing = ViewFinder.findRequiredViewAsType(source, R.id.txt_line_spacing, "field 'txt_line_spacing'", AppCompatTextView.class);
    target.line_spacing_increase = ViewFinder.findRequiredView(source, R.id.line_spacing_increase, "field 'line_spacing_increase'");
    target.line_spacing_default = ViewFinder.findRequiredViewAsType(source, R.id.line_spacing_default, "field 'line_spacing_default'", AppCompatTextView.class);
    target.paragraph_spacing_decrease = ViewFinder.findRequiredView(source, R.id.paragraph_spacing_decrease, "field 'paragraph_spacing_decrease'");
    target.txt_paragraph_spacing = ViewFinder.findRequiredViewAsType(source, R.id.txt_paragraph_spacing, "field 'txt_paragraph_spacing'", AppCompatTextView.class);
    target.paragraph_spacing_increase = ViewFinder.findRequiredView(source, R.id.paragraph_spacing_increase, "field 'paragraph_spacing_increase'");
    target.paragraph_spacing_default = ViewFinder.findRequiredViewAsType(source, R.id.paragraph_spacing_default, "field 'paragraph_spacing_default'", AppCompatTextView.class);
    // Switches for bold text and the setting named suojin.
    target.bold_switch = ViewFinder.findRequiredViewAsType(source, R.id.bold_switch, "field 'bold_switch'", SwitchCompat.class);
    target.suojin_switch = ViewFinder.findRequiredViewAsType(source, R.id.suojin_switch, "field 'suojin_switch'", SwitchCompat.class);
    // The two night-mode time texts and the automatic night switch.
    target.night_start_time = ViewFinder.findRequiredViewAsType(source, R.id.night_start_time, "field 'night_start_time'", AppCompatTextView.class);
    target.night_end_time = ViewFinder.findRequiredViewAsType(source, R.id.night_end_time, "field 'night_end_time'", AppCompatTextView.class);
    target.night_auto_off = ViewFinder.findRequiredViewAsType(source, R.id.night_auto_off, "field 'night_auto_off'", SwitchCompat.class);
    // Bound as a plain View, with no type cast.
    target.more_setting = ViewFinder.findRequiredView(source, R.id.more_setting, "field 'more_setting'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadBottomSettingMore target = this.target;
    // A second unbind() finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields are nulled, so a second call fails at the check rather
    // than partway through.
    this.target = null;

    // Nulling every field lets the panel stop holding its views after unbind. The order matches
    // the binding above.
    target.vertical_spacing_decrease = null;
    target.txt_vertical_spacing = null;
    target.vertical_spacing_increase = null;
    target.vertical_spacing_default = null;
    target.horizontal_spacing_decrease = null;
    target.txt_horizontal_spacing = null;
    target.horizontal_spacing_increase = null;
    target.horizontal_spacing_default = null;
    target.line_spacing_decrease = null;
    target.txt_line_spacing = null;
    target.line_spacing_increase = null;
    target.line_spacing_default = null;
    target.paragraph_spacing_decrease = null;
    target.txt_paragraph_spacing = null;
    target.paragraph_spacing_increase = null;
    target.paragraph_spacing_default = null;
    target.bold_switch = null;
    target.suojin_switch = null;
    target.night_start_time = null;
    target.night_end_time = null;
    target.night_auto_off = null;
    target.more_setting = null;
  }
}
