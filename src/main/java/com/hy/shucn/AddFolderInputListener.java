package com.hy.shucn;

import android.text.TextUtils;

import com.wd.shucn.activity.setting.SettingWebDAVEditActivity;

/**
 * Makes a folder of the name typed in the account editor's input box, in the folder shown.
 */
public class AddFolderInputListener implements SettingWebDAVEditActivity.InputCallback {
    public SettingWebDAVEditActivity activity;

    public AddFolderInputListener(SettingWebDAVEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String content) {
        if (!TextUtils.isEmpty(content)) {
            activity.createFolder(content, false, true, true);
        }
    }

    @Override
    public void cancel() {
    }
}
