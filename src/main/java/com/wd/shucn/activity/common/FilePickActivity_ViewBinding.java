/*
 * Fills FilePickActivity's six view fields by looking each id up in a source view, which by
 * default is the window's decor view. Each lookup is the required form and carries the field name
 * for its message. unbind nulls the activity reference and then every field.
 */
package com.wd.shucn.activity.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.hy.shucn.ViewFinder;
import com.wd.shucn.R;

public class FilePickActivity_ViewBinding implements Unbinder {
  public FilePickActivity target;

  @UiThread
  public FilePickActivity_ViewBinding(FilePickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilePickActivity_ViewBinding(FilePickActivity target, View source) {
    this.target = target;

    target.pathLinkLv = ViewFinder.findRequiredViewAsType(source, R.id.path_link, "field 'pathLinkLv'", RecyclerView.class);
    target.viewModeV = ViewFinder.findRequiredViewAsType(source, R.id.view_mode, "field 'viewModeV'", ImageView.class);
    target.viewSys = ViewFinder.findRequiredViewAsType(source, R.id.view_sys, "field 'viewSys'", TextView.class);
    target.fileLv = ViewFinder.findRequiredViewAsType(source, R.id.file_lv, "field 'fileLv'", RecyclerView.class);
    target.llContent = ViewFinder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.bottom = ViewFinder.findRequiredView(source, R.id.bottom, "field 'bottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FilePickActivity target = this.target;
    // The reference is cleared before the fields, so a second unbind finds it null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pathLinkLv = null;
    target.viewModeV = null;
    target.viewSys = null;
    target.fileLv = null;
    target.llContent = null;
    target.bottom = null;
  }
}
