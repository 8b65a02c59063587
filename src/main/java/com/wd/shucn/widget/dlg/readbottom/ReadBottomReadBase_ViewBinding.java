/*
 * Binds the three fields that ReadBottomReadBase needs when init calls ButterKnife.bind. The two
 * engine buttons are bound as plain View and the label as AppCompatTextView, all searched under
 * the given source view. unbind nulls them and throws IllegalStateException if the binding was
 * already cleared.
 */
package com.wd.shucn.widget.dlg.readbottom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.hy.shucn.ViewFinder;
import com.wd.shucn.R;

public class ReadBottomReadBase_ViewBinding implements Unbinder {
  public ReadBottomReadBase target;

  @UiThread
  public ReadBottomReadBase_ViewBinding(ReadBottomReadBase target) {
    // Uses the widget itself as source, which still finds the ids because the inflated layout is
    // added as its child.
    this(target, target);
  }

  @UiThread
  public ReadBottomReadBase_ViewBinding(ReadBottomReadBase target, View source) {
    this.target = target;

    target.engine_baidu = ViewFinder.findRequiredView(source, R.id.engine_baidu, "field 'engine_baidu'");
    target.engine_sys = ViewFinder.findRequiredView(source, R.id.engine_sys, "field 'engine_sys'");
    target.tv_engine = ViewFinder.findRequiredViewAsType(source, R.id.tv_engine, "field 'tv_engine'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadBottomReadBase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.engine_baidu = null;
    target.engine_sys = null;
    target.tv_engine = null;
  }
}
