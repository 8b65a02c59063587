/*
 * An input callback of the account editor: it stores the confirmed text as the account's name and
 * shows it in the name row. Unlike the password input, it does not try to connect, and cancel
 * changes nothing.
 */
package com.hy.shucn;

import com.wd.shucn.activity.setting.SettingWebDAVEditActivity;

/**
 * Takes the account's name from the account editor's input box.
 */
public class ProfileNameInputListener implements SettingWebDAVEditActivity.InputCallback {
    public SettingWebDAVEditActivity activity;

    public ProfileNameInputListener(SettingWebDAVEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String content) {
        activity.webDAVBean.setName(content);
        activity.profileNameVal.setText(content);
    }

    @Override
    public void cancel() {
    }
}
