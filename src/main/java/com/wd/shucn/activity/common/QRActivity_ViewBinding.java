/*
 * Fills QRActivity's five view fields from a source view, which by default is the window's decor
 * view, using required lookups that carry each field's name. unbind nulls the activity reference
 * and then every field.
 */
package com.wd.shucn.activity.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hy.shucn.ViewFinder;
import com.wd.shucn.R;

public class QRActivity_ViewBinding implements Unbinder {
  public QRActivity target;

  @UiThread
  public QRActivity_ViewBinding(QRActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRActivity_ViewBinding(QRActivity target, View source) {
    this.target = target;

    target.caption = ViewFinder.findRequiredView(source, R.id.caption, "field 'caption'");
    // backV is bound to the navigation_icon id and actionV to the action1 id, so the layout must
    // define both ids.
    target.backV = ViewFinder.findRequiredView(source, R.id.navigation_icon, "field 'backV'");
    target.actionV = ViewFinder.findRequiredViewAsType(source, R.id.action1, "field 'actionV'", TextView.class);
    target.zxingview = ViewFinder.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", ZXingView.class);
    target.fabFlashlight = ViewFinder.findRequiredViewAsType(source, R.id.fab_flashlight, "field 'fabFlashlight'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRActivity target = this.target;
    // The reference is cleared before the fields, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caption = null;
    target.backV = null;
    target.actionV = null;
    target.zxingview = null;
    target.fabFlashlight = null;
  }
}
