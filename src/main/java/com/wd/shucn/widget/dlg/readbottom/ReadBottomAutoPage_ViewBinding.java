/*
 * Binds the five speed-panel views of ReadBottomAutoPage by id into its public fields, and clears
 * them again on unbind.
 */
package com.wd.shucn.widget.dlg.readbottom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.hy.shucn.ViewFinder;
import com.wd.shucn.R;

public class ReadBottomAutoPage_ViewBinding implements Unbinder {
  public ReadBottomAutoPage target;

  @UiThread
  public ReadBottomAutoPage_ViewBinding(ReadBottomAutoPage target) {
    // The target is its own search root, so these ids must exist in its hierarchy.
    this(target, target);
  }

  @UiThread
  public ReadBottomAutoPage_ViewBinding(ReadBottomAutoPage target, View source) {
    this.target = target;

    // stop_auto_page and the two speed buttons stay plain Views. Only the two labels are cast, to
    // AppCompatTextView.
    target.stop_auto_page = ViewFinder.findRequiredView(source, R.id.stop_auto_page, "field 'stop_auto_page'");
    target.tv_speed = ViewFinder.findRequiredViewAsType(source, R.id.tv_speed, "field 'tv_speed'", AppCompatTextView.class);
    target.speed_smaller = ViewFinder.findRequiredView(source, R.id.speed_smaller, "field 'speed_smaller'");
    target.speed = ViewFinder.findRequiredViewAsType(source, R.id.speed, "field 'speed'", AppCompatTextView.class);
    target.speed_bigger = ViewFinder.findRequiredView(source, R.id.speed_bigger, "field 'speed_bigger'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadBottomAutoPage target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the reference first makes a second unbind throw instead of clearing the fields
    // again.
    this.target = null;

    target.stop_auto_page = null;
    target.tv_speed = null;
    target.speed_smaller = null;
    target.speed = null;
    target.speed_bigger = null;
  }
}
