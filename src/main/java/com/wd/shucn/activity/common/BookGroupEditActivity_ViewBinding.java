/*
 * Looks up each view of the group-edit screen by id inside a root view and stores it in the
 * matching activity field. unbind later sets those fields back to null. The single-argument
 * constructor uses the window's decor view as the root, so the content view must already be set.
 */
package com.wd.shucn.activity.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.hy.shucn.ViewFinder;
import com.wd.shucn.R;

public class BookGroupEditActivity_ViewBinding implements Unbinder {
  public BookGroupEditActivity target;

  @UiThread
  public BookGroupEditActivity_ViewBinding(BookGroupEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookGroupEditActivity_ViewBinding(BookGroupEditActivity target, View source) {
    this.target = target;

    target.pathLinkLv = ViewFinder.findRequiredViewAsType(source, R.id.path_link, "field 'pathLinkLv'", RecyclerView.class);
    target.viewModeV = ViewFinder.findRequiredViewAsType(source, R.id.view_mode, "field 'viewModeV'", ImageView.class);
    target.viewSys = ViewFinder.findRequiredViewAsType(source, R.id.view_sys, "field 'viewSys'", TextView.class);
    target.fileLv = ViewFinder.findRequiredViewAsType(source, R.id.file_lv, "field 'fileLv'", RecyclerView.class);
    target.llContent = ViewFinder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.bottom = ViewFinder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.nameEditV = ViewFinder.findRequiredViewAsType(source, R.id.name, "field 'nameEditV'", AppCompatEditText.class);
    target.saveV = ViewFinder.findRequiredViewAsType(source, R.id.save, "field 'saveV'", AppCompatImageView.class);
    target.deleteV = ViewFinder.findRequiredViewAsType(source, R.id.delete, "field 'deleteV'", AppCompatImageView.class);
    target.captionV = ViewFinder.findRequiredView(source, R.id.pathlv_ll, "field 'captionV'");
    target.topDivider = ViewFinder.findRequiredView(source, R.id.top_shadow, "field 'topDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BookGroupEditActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.pathLinkLv = null;
    target.viewModeV = null;
    target.viewSys = null;
    target.fileLv = null;
    target.llContent = null;
    target.bottom = null;
    target.nameEditV = null;
    target.saveV = null;
    target.deleteV = null;
    target.captionV = null;
    target.topDivider = null;
  }
}
