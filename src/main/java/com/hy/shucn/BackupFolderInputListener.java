package com.hy.shucn;

import com.wd.shucn.activity.setting.SettingWebDAVEditActivity;

/**
 * Takes the backup folder on the server from the account editor's input box.
 */
public class BackupFolderInputListener implements SettingWebDAVEditActivity.InputCallback {
    public SettingWebDAVEditActivity activity;

    public BackupFolderInputListener(SettingWebDAVEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String content) {
        // A folder ends in '/', as the folder browser's "set" stores it: files are joined to it.
        if (!content.endsWith("/")) {
            content = content + "/";
        }
        activity.webDAVBean.setPath(content);
        activity.backupFolderVal.setText(content);
    }

    @Override
    public void cancel() {
    }
}
