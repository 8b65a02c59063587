/*
 * Binds the views of a ReadActivityMenuRoot to its fields and later clears them. The constructor
 * looks up each id under a source view and writes the result straight into the target's public
 * fields. unbind drops the target and sets each of those fields back to null. Construction must
 * happen before the target reads any of these fields, and unbind may run only once per binding
 * object.
 */
package com.wd.shucn.widget.dlg.readbottom;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hy.shucn.ViewFinder;
import com.wd.shucn.R;

/**
 * Its class name and (target, View) constructor follow the form that ButterKnife.bind looks up by
 * reflection, and it implements ButterKnife's Unbinder so the holder can release the views through
 * the common unbind call.
 */
public class ReadActivityMenuRoot_ViewBinding implements Unbinder {
  /**
   * Holds the bound object until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  public ReadActivityMenuRoot target;

  @UiThread
  public ReadActivityMenuRoot_ViewBinding(ReadActivityMenuRoot target) {
    // Uses the target itself as the view tree to search, so every id below must lie inside the
    // target's own hierarchy.
    this(target, target);
  }

  @UiThread
  public ReadActivityMenuRoot_ViewBinding(ReadActivityMenuRoot target, View source) {
    this.target = target;

    // The four generic action ids map in order to refreshV, downloadV, bookmarkV and menuV. The
    // string argument names the field being filled by that lookup.
    target.refreshV = ViewFinder.findRequiredViewAsType(source, R.id.action1, "field 'refreshV'", ImageView.class);
    target.downloadV = ViewFinder.findRequiredViewAsType(source, R.id.action2, "field 'downloadV'", ImageView.class);
    target.bookmarkV = ViewFinder.findRequiredViewAsType(source, R.id.action3, "field 'bookmarkV'", ImageView.class);
    target.menuV = ViewFinder.findRequiredViewAsType(source, R.id.action4, "field 'menuV'", ImageView.class);
    target.flMenu = ViewFinder.findRequiredViewAsType(source, R.id.fl_menu, "field 'flMenu'", FrameLayout.class);
    // Untyped lookups like this one leave the field as a plain View. The typed ones cast to the
    // given class, including the custom bottom panels of this package.
    target.vMenuBg = ViewFinder.findRequiredView(source, R.id.v_menu_bg, "field 'vMenuBg'");
    target.llMenuBottomNormal = ViewFinder.findRequiredViewAsType(source, R.id.ll_menu_bottom_normal, "field 'llMenuBottomNormal'", ReadBottomNormalMenu.class);
    target.llMenuBottomSetting = ViewFinder.findRequiredViewAsType(source, R.id.ll_menu_bottom_setting, "field 'llMenuBottomSetting'", ReadBottomSettingMenu.class);
    target.llMenuBottomSettingMore = ViewFinder.findRequiredViewAsType(source, R.id.ll_menu_bottom_setting_more, "field 'llMenuBottomSettingMore'", ReadBottomSettingMore.class);
    target.llMenuBottomAutoPage = ViewFinder.findRequiredViewAsType(source, R.id.ll_menu_bottom_auto_page, "field 'llMenuBottomAutoPage'", ReadBottomAutoPage.class);
    target.llMenuBottomReadBase = ViewFinder.findRequiredViewAsType(source, R.id.ll_menu_bottom_read_base, "field 'llMenuBottomReadBase'", ReadBottomReadBase.class);
    target.llMenuBottomReadSys = ViewFinder.findRequiredViewAsType(source, R.id.ll_menu_bottom_read_sys, "field 'llMenuBottomReadSys'", ReadBottomReadSys.class);
    target.llMenuBottomReadBaidu = ViewFinder.findRequiredViewAsType(source, R.id.ll_menu_bottom_read_baidu, "field 'llMenuBottomReadBaidu'", ReadBottomReadBaidu.class);
    target.tvChapterName = ViewFinder.findRequiredViewAsType(source, R.id.tv_chapter_name, "field 'tvChapterName'", TextView.class);
    target.tvSourceFrom = ViewFinder.findRequiredViewAsType(source, R.id.tv_source_from, "field 'tvSourceFrom'", TextView.class);
    target.llMenuTop = ViewFinder.findRequiredViewAsType(source, R.id.ll_menu_top, "field 'llMenuTop'", ConstraintLayout.class);
    target.ll_origin = ViewFinder.findRequiredView(source, R.id.ll_origin, "field 'll_origin'");
    target.llISB = ViewFinder.findRequiredViewAsType(source, R.id.ll_ISB, "field 'llISB'", ConstraintLayout.class);
    target.fabNight = ViewFinder.findRequiredViewAsType(source, R.id.fab_night, "field 'fabNight'", FloatingActionButton.class);
    target.llChangeOrigin = ViewFinder.findRequiredView(source, R.id.ll_change_origin, "field 'llChangeOrigin'");
    target.llMenuMiddle = ViewFinder.findRequiredView(source, R.id.ll_menu_middle, "field 'llMenuMiddle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadActivityMenuRoot target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so a repeated call hits the exception above
    // instead of nulling the same fields twice.
    this.target = null;

    // Every field set in the constructor is reset here, so the target keeps no reference to the
    // looked-up views after unbinding.
    target.refreshV = null;
    target.downloadV = null;
    target.bookmarkV = null;
    target.menuV = null;
    target.flMenu = null;
    target.vMenuBg = null;
    target.llMenuBottomNormal = null;
    target.llMenuBottomSetting = null;
    target.llMenuBottomSettingMore = null;
    target.llMenuBottomAutoPage = null;
    target.llMenuBottomReadBase = null;
    target.llMenuBottomReadSys = null;
    target.llMenuBottomReadBaidu = null;
    target.tvChapterName = null;
    target.tvSourceFrom = null;
    target.llMenuTop = null;
    target.ll_origin = null;
    target.llISB = null;
    target.fabNight = null;
    target.llChangeOrigin = null;
    target.llMenuMiddle = null;
  }
}
