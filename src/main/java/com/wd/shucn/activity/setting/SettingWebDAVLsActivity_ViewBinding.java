/*
 * Binds the nine views of the WebDAV account list screen into SettingWebDAVLsActivity's public
 * fields and later clears them. The ids and types here must stay in step with the @BindView
 * declarations in the activity. unbind is the inverse and throws if called a second time.
 */
package com.wd.shucn.activity.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hy.shucn.ViewFinder;
import com.wd.shucn.R;
import com.wd.shucn.widget.views.UIRecyclerView;

public class SettingWebDAVLsActivity_ViewBinding implements Unbinder {
  public SettingWebDAVLsActivity activity;

  /**
   * Searches from the window's decor view, so setContentView must have run first.
   */
  @UiThread
  public SettingWebDAVLsActivity_ViewBinding(SettingWebDAVLsActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SettingWebDAVLsActivity_ViewBinding(SettingWebDAVLsActivity activity, View source) {
    this.activity = activity;
    activity.captionV = ViewFinder.findRequiredView(source, R.id.caption, "field 'captionV'");
    // Here action1 keeps the name of its id, whereas the edit screen binds the same id as
    // actionDelete.
    activity.action1 = ViewFinder.findRequiredViewAsType(source, R.id.action1, "field 'action1'", AppCompatImageView.class);
    activity.llAddWebDAV = ViewFinder.findRequiredView(source, R.id.rl_empty_view, "field 'llAddWebDAV'");
    activity.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", UIRecyclerView.class);
    activity.actionCover = ViewFinder.findRequiredView(source, R.id.action_cover, "field 'actionCover'");
    activity.icAdd = ViewFinder.findRequiredViewAsType(source, R.id.ic_add, "field 'icAdd'", AppCompatImageView.class);
    activity.fabUse = ViewFinder.findRequiredViewAsType(source, R.id.fab_use, "field 'fabUse'", FloatingActionButton.class);
    activity.jianguoyunLogo = ViewFinder.findRequiredViewAsType(source, R.id.jianguoyun_logo, "field 'jianguoyunLogo'", AppCompatImageView.class);
    activity.boxLogo = ViewFinder.findRequiredViewAsType(source, R.id.box_logo, "field 'boxLogo'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingWebDAVLsActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the activity reference first makes any later unbind call hit the
    // IllegalStateException above.
    this.activity = null;
    activity.captionV = null;
    activity.action1 = null;
    activity.llAddWebDAV = null;
    activity.recyclerView = null;
    activity.actionCover = null;
    activity.icAdd = null;
    activity.fabUse = null;
    activity.jianguoyunLogo = null;
    activity.boxLogo = null;
  }
}
