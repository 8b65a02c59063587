/*
 * Fills the view fields of a ReadBottomSettingMenu from a view hierarchy and later clears them,
 * following ButterKnife's Unbinder contract. The constructor passes ViewFinder each resource id
 * and a description naming the target field, plus the expected widget class for most fields, then
 * stores each result on the target. unbind nulls the same fields in the same order, and a binding
 * can be unbound only once.
 */
package com.wd.shucn.widget.dlg.readbottom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.hy.shucn.ViewFinder;
import com.wd.shucn.R;

public class ReadBottomSettingMenu_ViewBinding implements Unbinder {
    /**
     * The bound menu; unbind sets it to null, and that null is how a second unbind is detected.
     */
    public ReadBottomSettingMenu target;

    @UiThread
    public ReadBottomSettingMenu_ViewBinding(ReadBottomSettingMenu target) {
        // Uses the target itself as the root to search, for the case where the menu is its own
        // view.
        this(target, target);
    }

    @UiThread
    public ReadBottomSettingMenu_ViewBinding(ReadBottomSettingMenu target, View source) {
        this.target = target;

        target.brightness_low = ViewFinder.findRequiredViewAsType(source, R.id.brightness_low, "field 'brightness_low'", AppCompatImageView.class);
        target.brightness_high = ViewFinder.findRequiredViewAsType(source, R.id.brightness_high, "field 'brightness_high'", AppCompatImageView.class);
        target.brightness_seek = ViewFinder.findRequiredViewAsType(source, R.id.brightness_seek, "field 'brightness_seek'", AppCompatSeekBar.class);
        target.brightness_sys = ViewFinder.findRequiredViewAsType(source, R.id.brightness_sys, "field 'brightness_sys'", AppCompatTextView.class);
        // txt_size_smaller, txt_size_bigger and more_setting are looked up without a widget class,
        // so those three fields are plain Views.
        target.txt_size_smaller = ViewFinder.findRequiredView(source, R.id.txt_size_smaller, "field 'txt_size_smaller'");
        target.txt_size = ViewFinder.findRequiredViewAsType(source, R.id.txt_size, "field 'txt_size'", AppCompatTextView.class);
        target.txt_size_bigger = ViewFinder.findRequiredView(source, R.id.txt_size_bigger, "field 'txt_size_bigger'");
        target.set_fonts = ViewFinder.findRequiredViewAsType(source, R.id.set_fonts, "field 'set_fonts'", AppCompatTextView.class);
        target.bg_listV = ViewFinder.findRequiredViewAsType(source, R.id.bg_listV, "field 'bg_listV'", RecyclerView.class);
        target.turn_fugai = ViewFinder.findRequiredViewAsType(source, R.id.turn_fugai, "field 'turn_fugai'", AppCompatTextView.class);
        target.turn_fangzhen = ViewFinder.findRequiredViewAsType(source, R.id.turn_fangzhen, "field 'turn_fangzhen'", AppCompatTextView.class);
        target.turn_huadong = ViewFinder.findRequiredViewAsType(source, R.id.turn_huadong, "field 'turn_huadong'", AppCompatTextView.class);
        target.turn_gundong = ViewFinder.findRequiredViewAsType(source, R.id.turn_gundong, "field 'turn_gundong'", AppCompatTextView.class);
        target.turn_none = ViewFinder.findRequiredViewAsType(source, R.id.turn_none, "field 'turn_none'", AppCompatTextView.class);
        target.more_setting = ViewFinder.findRequiredView(source, R.id.more_setting, "field 'more_setting'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and the field cleared before any view is nulled, so a repeated call
        // reaches the null check and throws IllegalStateException instead of touching the menu
        // again.
        ReadBottomSettingMenu target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.brightness_low = null;
        target.brightness_high = null;
        target.brightness_seek = null;
        target.brightness_sys = null;
        target.txt_size_smaller = null;
        target.txt_size = null;
        target.txt_size_bigger = null;
        target.set_fonts = null;
        target.bg_listV = null;
        target.turn_fugai = null;
        target.turn_fangzhen = null;
        target.turn_huadong = null;
        target.turn_gundong = null;
        target.turn_none = null;
        target.more_setting = null;
    }
}
