/*
 * Binds SettingActivity's view fields to views found under a root view, then clears them again on
 * unbind. Both constructors store the activity and fill each field through a ViewFinder lookup.
 * unbind works only once per binding: it nulls the stored activity first, so a repeat call throws
 * IllegalStateException.
 */
package com.wd.shucn.activity.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.hy.shucn.ViewFinder;
import com.wd.shucn.R;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Delegates with the window's decor view as root, so every lookup below searches the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup passes the field's name as a description string, and typed lookups also pass the
    // class the field is declared as.
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.captionV = ViewFinder.findRequiredView(source, 2131296457, "field 'captionV'");
    target.webdavCover = ViewFinder.findRequiredView(source, com.wd.shucn.R.id.webdav_cover, "field 'webdavCover'");
    target.webdavStatus = ViewFinder.findRequiredViewAsType(source, com.wd.shucn.R.id.webdav_status, "field 'webdavStatus'", AppCompatTextView.class);
    target.webdavSettingIcon = ViewFinder.findRequiredViewAsType(source, com.wd.shucn.R.id.webdav_setting, "field 'webdavSettingIcon'", AppCompatImageView.class);
    target.scrollView = ViewFinder.findRequiredViewAsType(source, com.wd.shucn.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ll_header = ViewFinder.findRequiredView(source, com.wd.shucn.R.id.ll_header, "field 'll_header'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored activity before the fields means any later unbind fails the check above
    // instead of clearing twice.
    this.target = null;

    // Setting every bound field to null drops the activity's references to the found views.
    target.recyclerView = null;
    target.captionV = null;
    target.webdavCover = null;
    target.webdavStatus = null;
    target.webdavSettingIcon = null;
    target.scrollView = null;
    target.ll_header = null;
  }
}
