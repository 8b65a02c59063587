/*
 * Binds the views of the WebDAV edit screen into SettingWebDAVEditActivity's public fields and
 * later clears them again. The constructor looks up each view by resource id under a root view and
 * stores it directly in the activity's field. unbind then nulls every one of those fields and
 * drops the link to the activity. It must follow the constructor and can run only once.
 */
package com.wd.shucn.activity.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hy.shucn.ViewFinder;
import com.wd.shucn.R;
import com.wd.shucn.widget.views.UIRecyclerView;

public class SettingWebDAVEditActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and then relies on that null to detect a second
   * call.
   */
  public SettingWebDAVEditActivity activity;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window. The
   * activity's content view must therefore already be set when this runs.
   */
  @UiThread
  public SettingWebDAVEditActivity_ViewBinding(SettingWebDAVEditActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a label naming its target field, and the typed lookups also pass the class
   * the found view is expected to have. Ids and field names do not always match: action1 fills
   * actionDelete, action2 fills actionSave, and files fills filesTitle.
   */
  @UiThread
  public SettingWebDAVEditActivity_ViewBinding(SettingWebDAVEditActivity activity, View source) {
    this.activity = activity;
    activity.captionV = ViewFinder.findRequiredView(source, R.id.caption, "field 'captionV'");
    activity.actionDelete = ViewFinder.findRequiredViewAsType(source, R.id.action1, "field 'actionDelete'", AppCompatImageView.class);
    activity.actionSave = ViewFinder.findRequiredViewAsType(source, R.id.action2, "field 'actionSave'", AppCompatImageView.class);
    activity.llProfile = ViewFinder.findRequiredView(source, R.id.ll_profile, "field 'llProfile'");
    activity.llServer = ViewFinder.findRequiredView(source, R.id.ll_server, "field 'llServer'");
    activity.llRemotePort = ViewFinder.findRequiredView(source, R.id.ll_remote_port, "field 'llRemotePort'");
    activity.llAccount = ViewFinder.findRequiredView(source, R.id.ll_account, "field 'llAccount'");
    activity.llPsw = ViewFinder.findRequiredView(source, R.id.ll_psw, "field 'llPsw'");
    activity.llBackupFolder = ViewFinder.findRequiredView(source, R.id.ll_backup_folder, "field 'llBackupFolder'");
    activity.profileNameVal = ViewFinder.findRequiredViewAsType(source, R.id.profile_name_val, "field 'profileNameVal'", AppCompatTextView.class);
    activity.serverVal = ViewFinder.findRequiredViewAsType(source, R.id.server_val, "field 'serverVal'", AppCompatTextView.class);
    activity.remotePortVal = ViewFinder.findRequiredViewAsType(source, R.id.remote_port_val, "field 'remotePortVal'", AppCompatTextView.class);
    activity.accountVal = ViewFinder.findRequiredViewAsType(source, R.id.account_val, "field 'accountVal'", AppCompatTextView.class);
    activity.pswVal = ViewFinder.findRequiredViewAsType(source, R.id.psw_val, "field 'pswVal'", AppCompatTextView.class);
    activity.backupFolderVal = ViewFinder.findRequiredViewAsType(source, R.id.backup_folder_val, "field 'backupFolderVal'", AppCompatTextView.class);
    activity.filesLv = ViewFinder.findRequiredViewAsType(source, R.id.files_lv, "field 'filesLv'", UIRecyclerView.class);
    activity.filesTitle = ViewFinder.findRequiredViewAsType(source, R.id.files, "field 'filesTitle'", AppCompatTextView.class);
    activity.pathLinkLv = ViewFinder.findRequiredViewAsType(source, R.id.path_link, "field 'pathLinkLv'", RecyclerView.class);
    activity.fileServer = ViewFinder.findRequiredViewAsType(source, R.id.file_server, "field 'fileServer'", AppCompatTextView.class);
    activity.fabAddFolder = ViewFinder.findRequiredViewAsType(source, R.id.fab_add_folder, "field 'fabAddFolder'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingWebDAVEditActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so this binding object no longer reaches the activity once unbind
    // returns.
    this.activity = null;
    activity.captionV = null;
    activity.actionDelete = null;
    activity.actionSave = null;
    activity.llProfile = null;
    activity.llServer = null;
    activity.llRemotePort = null;
    activity.llAccount = null;
    activity.llPsw = null;
    activity.llBackupFolder = null;
    activity.profileNameVal = null;
    activity.serverVal = null;
    activity.remotePortVal = null;
    activity.accountVal = null;
    activity.pswVal = null;
    activity.backupFolderVal = null;
    activity.filesLv = null;
    activity.filesTitle = null;
    activity.pathLinkLv = null;
    activity.fileServer = null;
    activity.fabAddFolder = null;
  }
}
