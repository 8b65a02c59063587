/*
 * Binds the views of the activity_setting_webdav_edit layout to typed final fields, so callers
 * reach each view without repeating lookups. A caller either inflates the layout with one of the
 * two inflate methods, both of which end in bind, or passes an already inflated root straight to
 * bind. bind looks up every required id under the root in a fixed order. It then either builds the
 * holder through the constructor or throws, naming the first lookup that failed. The included
 * caption view is wrapped in its own CaptionAction2Binding, so its child views are reached through
 * that object.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wd.shucn.R;
import com.wd.shucn.widget.views.UIRecyclerView;

/**
 * All fields are public and final and are set once by the constructor, so the exposed views cannot
 * be swapped after bind returns. Adding or removing a view means editing the layout, the fields,
 * the constructor and bind together.
 */
public final class ActivitySettingWebdavEditBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the view it receives to ConstraintLayout, so the
   * layout root has to be of that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView account;

  @NonNull
  public final AppCompatTextView accountVal;

  @NonNull
  public final AppCompatTextView backupFolder;

  @NonNull
  public final AppCompatTextView backupFolderVal;

  /**
   * Not a view but the nested binding for the included caption layout, built by
   * CaptionAction2Binding.bind from the view with id caption. Its children are reached through
   * this object.
   */
  @NonNull
  public final CaptionAction2Binding caption;

  @NonNull
  public final FloatingActionButton fabAddFolder;

  @NonNull
  public final AppCompatTextView fileServer;

  @NonNull
  public final AppCompatTextView files;

  @NonNull
  public final UIRecyclerView filesLv;

  @NonNull
  public final EditText focus;

  @NonNull
  public final AppCompatImageView icAccount;

  @NonNull
  public final AppCompatImageView icBackupFolder;

  @NonNull
  public final AppCompatImageView icProfile;

  @NonNull
  public final AppCompatImageView icPsw;

  @NonNull
  public final AppCompatImageView icRemotePort;

  @NonNull
  public final AppCompatImageView icServer;

  @NonNull
  public final ConstraintLayout llAccount;

  @NonNull
  public final ConstraintLayout llBackupFolder;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final ConstraintLayout llProfile;

  @NonNull
  public final ConstraintLayout llPsw;

  @NonNull
  public final ConstraintLayout llRemotePort;

  @NonNull
  public final ConstraintLayout llServer;

  @NonNull
  public final UIRecyclerView pathLink;

  @NonNull
  public final AppCompatTextView profileName;

  @NonNull
  public final AppCompatTextView profileNameVal;

  @NonNull
  public final AppCompatTextView psw;

  @NonNull
  public final AppCompatTextView pswVal;

  @NonNull
  public final AppCompatTextView remotePort;

  @NonNull
  public final AppCompatTextView remotePortVal;

  @NonNull
  public final AppCompatTextView server;

  @NonNull
  public final AppCompatTextView serverSettings;

  @NonNull
  public final AppCompatTextView serverVal;

  /**
   * Typed as a plain View, so bind accepts any view class for the id top_shadow.
   */
  @NonNull
  public final View topShadow;

  public ActivitySettingWebdavEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView account, @NonNull AppCompatTextView accountVal,
      @NonNull AppCompatTextView backupFolder, @NonNull AppCompatTextView backupFolderVal,
      @NonNull CaptionAction2Binding caption, @NonNull FloatingActionButton fabAddFolder,
      @NonNull AppCompatTextView fileServer, @NonNull AppCompatTextView files,
      @NonNull UIRecyclerView filesLv, @NonNull EditText focus,
      @NonNull AppCompatImageView icAccount, @NonNull AppCompatImageView icBackupFolder,
      @NonNull AppCompatImageView icProfile, @NonNull AppCompatImageView icPsw,
      @NonNull AppCompatImageView icRemotePort, @NonNull AppCompatImageView icServer,
      @NonNull ConstraintLayout llAccount, @NonNull ConstraintLayout llBackupFolder,
      @NonNull ConstraintLayout llContent, @NonNull ConstraintLayout llProfile,
      @NonNull ConstraintLayout llPsw, @NonNull ConstraintLayout llRemotePort,
      @NonNull ConstraintLayout llServer, @NonNull UIRecyclerView pathLink,
      @NonNull AppCompatTextView profileName, @NonNull AppCompatTextView profileNameVal,
      @NonNull AppCompatTextView psw, @NonNull AppCompatTextView pswVal,
      @NonNull AppCompatTextView remotePort, @NonNull AppCompatTextView remotePortVal,
      @NonNull AppCompatTextView server, @NonNull AppCompatTextView serverSettings,
      @NonNull AppCompatTextView serverVal, @NonNull View topShadow) {
    this.rootView = rootView;
    this.account = account;
    this.accountVal = accountVal;
    this.backupFolder = backupFolder;
    this.backupFolderVal = backupFolderVal;
    this.caption = caption;
    this.fabAddFolder = fabAddFolder;
    this.fileServer = fileServer;
    this.files = files;
    this.filesLv = filesLv;
    this.focus = focus;
    this.icAccount = icAccount;
    this.icBackupFolder = icBackupFolder;
    this.icProfile = icProfile;
    this.icPsw = icPsw;
    this.icRemotePort = icRemotePort;
    this.icServer = icServer;
    this.llAccount = llAccount;
    this.llBackupFolder = llBackupFolder;
    this.llContent = llContent;
    this.llProfile = llProfile;
    this.llPsw = llPsw;
    this.llRemotePort = llRemotePort;
    this.llServer = llServer;
    this.pathLink = pathLink;
    this.profileName = profileName;
    this.profileNameVal = profileNameVal;
    this.psw = psw;
    this.pswVal = pswVal;
    this.remotePort = remotePort;
    this.remotePortVal = remotePortVal;
    this.server = server;
    this.serverSettings = serverSettings;
    this.serverVal = serverVal;
    this.topShadow = topShadow;
  }

  /**
   * Returns the same ConstraintLayout that bind received. It is typed more narrowly than the View
   * that the ViewBinding interface declares, so callers get the layout type directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing, as when getRoot() is later passed to setContentView.
   */
  @NonNull
  public static ActivitySettingWebdavEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true; otherwise parent.addView
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivitySettingWebdavEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false still lets LayoutInflater build layout params from a non-null
    // parent, and it returns the inflated view itself rather than the parent. The attach is then
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_setting_webdav_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, such as one set by setContentView or
   * produced by inflate. Each findViewById searches rootView and its descendants.
   */
  @NonNull
  public static ActivitySettingWebdavEditBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Labeled block: each failed lookup breaks out of it to the throw below, and only a pass in
    // which all lookups succeed reaches the return inside it. Example: if the layout had no view
    // with id focus, the nine lookups from account to filesLv succeed, missingId becomes "focus",
    // the null check breaks, and the message is "Missing required view with ID: focus".
    missingId: {
      // missingId is set before each lookup, not after, so the name it holds at a break is exactly
      // the lookup that failed. The order of the lookups decides which name is reported when
      // several views are missing.
      missingId = "account";
      // findViewById is generic, so this assignment casts to the declared type. A view with the
      // right id but the wrong class throws ClassCastException instead of being reported as
      // missing.
      AppCompatTextView account = rootView.findViewById(R.id.account);
      if (account == null) {
        break missingId;
      }

      missingId = "accountVal";
      AppCompatTextView accountVal = rootView.findViewById(R.id.account_val);
      if (accountVal == null) {
        break missingId;
      }

      missingId = "backupFolder";
      AppCompatTextView backupFolder = rootView.findViewById(R.id.backup_folder);
      if (backupFolder == null) {
        break missingId;
      }

      missingId = "backupFolderVal";
      AppCompatTextView backupFolderVal = rootView.findViewById(R.id.backup_folder_val);
      if (backupFolderVal == null) {
        break missingId;
      }

      missingId = "caption";
      // Looked up as a plain View because the included layout is handed whole to its own binding
      // class rather than stored directly.
      View caption = rootView.findViewById(R.id.caption);
      if (caption == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure inside CaptionAction2Binding.bind
      // surfaces before later ids here are checked.
      CaptionAction2Binding binding_caption = CaptionAction2Binding.bind(caption);

      missingId = "fabAddFolder";
      FloatingActionButton fabAddFolder = rootView.findViewById(R.id.fab_add_folder);
      if (fabAddFolder == null) {
        break missingId;
      }

      missingId = "fileServer";
      AppCompatTextView fileServer = rootView.findViewById(R.id.file_server);
      if (fileServer == null) {
        break missingId;
      }

      missingId = "files";
      AppCompatTextView files = rootView.findViewById(R.id.files);
      if (files == null) {
        break missingId;
      }

      missingId = "filesLv";
      UIRecyclerView filesLv = rootView.findViewById(R.id.files_lv);
      if (filesLv == null) {
        break missingId;
      }

      missingId = "focus";
      EditText focus = rootView.findViewById(R.id.focus);
      if (focus == null) {
        break missingId;
      }

      missingId = "icAccount";
      AppCompatImageView icAccount = rootView.findViewById(R.id.ic_account);
      if (icAccount == null) {
        break missingId;
      }

      missingId = "icBackupFolder";
      AppCompatImageView icBackupFolder = rootView.findViewById(R.id.ic_backup_folder);
      if (icBackupFolder == null) {
        break missingId;
      }

      missingId = "icProfile";
      AppCompatImageView icProfile = rootView.findViewById(R.id.ic_profile);
      if (icProfile == null) {
        break missingId;
      }

      missingId = "icPsw";
      AppCompatImageView icPsw = rootView.findViewById(R.id.ic_psw);
      if (icPsw == null) {
        break missingId;
      }

      missingId = "icRemotePort";
      AppCompatImageView icRemotePort = rootView.findViewById(R.id.ic_remote_port);
      if (icRemotePort == null) {
        break missingId;
      }

      missingId = "icServer";
      AppCompatImageView icServer = rootView.findViewById(R.id.ic_server);
      if (icServer == null) {
        break missingId;
      }

      missingId = "llAccount";
      ConstraintLayout llAccount = rootView.findViewById(R.id.ll_account);
      if (llAccount == null) {
        break missingId;
      }

      missingId = "llBackupFolder";
      ConstraintLayout llBackupFolder = rootView.findViewById(R.id.ll_backup_folder);
      if (llBackupFolder == null) {
        break missingId;
      }

      missingId = "llContent";
      ConstraintLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "llProfile";
      ConstraintLayout llProfile = rootView.findViewById(R.id.ll_profile);
      if (llProfile == null) {
        break missingId;
      }

      missingId = "llPsw";
      ConstraintLayout llPsw = rootView.findViewById(R.id.ll_psw);
      if (llPsw == null) {
        break missingId;
      }

      missingId = "llRemotePort";
      ConstraintLayout llRemotePort = rootView.findViewById(R.id.ll_remote_port);
      if (llRemotePort == null) {
        break missingId;
      }

      missingId = "llServer";
      ConstraintLayout llServer = rootView.findViewById(R.id.ll_server);
      if (llServer == null) {
        break missingId;
      }

      missingId = "pathLink";
      UIRecyclerView pathLink = rootView.findViewById(R.id.path_link);
      if (pathLink == null) {
        break missingId;
      }

      missingId = "profileName";
      AppCompatTextView profileName = rootView.findViewById(R.id.profile_name);
      if (profileName == null) {
        break missingId;
      }

      missingId = "profileNameVal";
      AppCompatTextView profileNameVal = rootView.findViewById(R.id.profile_name_val);
      if (profileNameVal == null) {
        break missingId;
      }

      missingId = "psw";
      AppCompatTextView psw = rootView.findViewById(R.id.psw);
      if (psw == null) {
        break missingId;
      }

      missingId = "pswVal";
      AppCompatTextView pswVal = rootView.findViewById(R.id.psw_val);
      if (pswVal == null) {
        break missingId;
      }

      missingId = "remotePort";
      AppCompatTextView remotePort = rootView.findViewById(R.id.remote_port);
      if (remotePort == null) {
        break missingId;
      }

      missingId = "remotePortVal";
      AppCompatTextView remotePortVal = rootView.findViewById(R.id.remote_port_val);
      if (remotePortVal == null) {
        break missingId;
      }

      missingId = "server";
      AppCompatTextView server = rootView.findViewById(R.id.server);
      if (server == null) {
        break missingId;
      }

      missingId = "serverSettings";
      AppCompatTextView serverSettings = rootView.findViewById(R.id.server_settings);
      if (serverSettings == null) {
        break missingId;
      }

      missingId = "serverVal";
      AppCompatTextView serverVal = rootView.findViewById(R.id.server_val);
      if (serverVal == null) {
        break missingId;
      }

      missingId = "topShadow";
      View topShadow = rootView.findViewById(R.id.top_shadow);
      if (topShadow == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException even when every child lookup succeeded.
      return new ActivitySettingWebdavEditBinding((ConstraintLayout) rootView, account, accountVal,
          backupFolder, backupFolderVal, binding_caption, fabAddFolder, fileServer, files, filesLv,
          focus, icAccount, icBackupFolder, icProfile, icPsw, icRemotePort, icServer, llAccount,
          llBackupFolder, llContent, llProfile, llPsw, llRemotePort, llServer, pathLink,
          profileName, profileNameVal, psw, pswVal, remotePort, remotePortVal, server,
          serverSettings, serverVal, topShadow);
    }
    // Reached only through a break, so missingId holds the field name of the failed lookup, for
    // example "serverVal". That is the binding field name, not the XML id server_val.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
