/*
 * Binds the widget fields of a ReadBottomNormalMenu to the views in its layout, and later releases
 * them, in the form ButterKnife bindings take. The constructor fills all 19 fields by resource id,
 * looking each one up under the source view, and most lookups also name the widget class expected.
 * unbind clears the same fields. The menu can use these fields only after binding, and unbind may
 * run only once per binding object.
 */
package com.wd.shucn.widget.dlg.readbottom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;

import com.hy.shucn.ViewFinder;
import com.wd.shucn.R;

public class ReadBottomNormalMenu_ViewBinding implements Unbinder {
  /**
   * The menu being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public ReadBottomNormalMenu target;

  @UiThread
  public ReadBottomNormalMenu_ViewBinding(ReadBottomNormalMenu target) {
    // Uses the menu itself as the search root, which finds every id as long as the bound views are
    // inside the menu's own view tree.
    this(target, target);
  }

  @UiThread
  public ReadBottomNormalMenu_ViewBinding(ReadBottomNormalMenu target, View source) {
    this.target = target;

    // Each lookup passes the id, a quoted field name for the target, and, for typed lookups, the
    // class the view is expected to have. No assignment here reads another, so the order carries
    // no dependency.
    target.fabReadAloudTimer = ViewFinder.findRequiredViewAsType(source, R.id.fab_read_aloud_timer, "field 'fabReadAloudTimer'", AppCompatImageButton.class);
    target.tvReadAloudTimer = ViewFinder.findRequiredViewAsType(source, R.id.tv_read_aloud_timer, "field 'tvReadAloudTimer'", TextView.class);
    target.llReadAloudTimer = ViewFinder.findRequiredViewAsType(source, R.id.ll_read_aloud_timer, "field 'llReadAloudTimer'", LinearLayout.class);
    target.fabReadAloud = ViewFinder.findRequiredViewAsType(source, R.id.fabReadAloud, "field 'fabReadAloud'", AppCompatImageButton.class);
    target.fabAutoPage = ViewFinder.findRequiredViewAsType(source, R.id.fabAutoPage, "field 'fabAutoPage'", AppCompatImageButton.class);
    target.fabNightTheme = ViewFinder.findRequiredViewAsType(source, R.id.fabNightTheme, "field 'fabNightTheme'", AppCompatImageButton.class);
    target.fabChangeOrigin = ViewFinder.findRequiredViewAsType(source, R.id.fab_change_origin, "field 'fabChangeOrigin'", AppCompatImageButton.class);
    target.tvPre = ViewFinder.findRequiredViewAsType(source, R.id.tv_pre, "field 'tvPre'", TextView.class);
    target.hpbReadProgress = ViewFinder.findRequiredViewAsType(source, R.id.hpb_read_progress, "field 'hpbReadProgress'", SeekBar.class);
    target.tvNext = ViewFinder.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.llCatalog = ViewFinder.findRequiredViewAsType(source, R.id.ll_catalog, "field 'llCatalog'", LinearLayout.class);
    target.ll_read = ViewFinder.findRequiredViewAsType(source, R.id.ll_read, "field 'll_read'", LinearLayout.class);
    target.ll_auto_page = ViewFinder.findRequiredViewAsType(source, R.id.ll_auto_page, "field 'll_auto_page'", LinearLayout.class);
    target.ll_replace = ViewFinder.findRequiredViewAsType(source, R.id.ll_replace, "field 'll_replace'", LinearLayout.class);
    target.ll_setting = ViewFinder.findRequiredViewAsType(source, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
    target.llNavigationBar = ViewFinder.findRequiredViewAsType(source, R.id.llNavigationBar, "field 'llNavigationBar'", LinearLayout.class);
    target.llFloatingButton = ViewFinder.findRequiredViewAsType(source, R.id.ll_floating_button, "field 'llFloatingButton'", LinearLayout.class);
    // These two containers are requested only as plain View, so the menu can reach them only
    // through the base View API.
    target.llChangeOrigin = ViewFinder.findRequiredView(source, R.id.change_origin_ll, "field 'llChangeOrigin'");
    target.llTimer_changeOrigin = ViewFinder.findRequiredView(source, R.id.timer_changeOrigin_ll, "field 'llTimer_changeOrigin'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before clearing the field lets the lines below still reach the
    // menu after this.target is null.
    ReadBottomNormalMenu target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once each bound field is nulled, the menu no longer holds its views, and any later use of
    // these fields in the menu will see null.
    target.fabReadAloudTimer = null;
    target.tvReadAloudTimer = null;
    target.llReadAloudTimer = null;
    target.fabReadAloud = null;
    target.fabAutoPage = null;
    target.fabNightTheme = null;
    target.fabChangeOrigin = null;
    target.tvPre = null;
    target.hpbReadProgress = null;
    target.tvNext = null;
    target.llCatalog = null;
    target.ll_read = null;
    target.ll_auto_page = null;
    target.ll_replace = null;
    target.ll_setting = null;
    target.llNavigationBar = null;
    target.llFloatingButton = null;
    target.llChangeOrigin = null;
    target.llTimer_changeOrigin = null;
  }
}
