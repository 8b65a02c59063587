package com.hy.shucn;

import com.wd.shucn.activity.setting.SettingWebDAVEditActivity;

/**
 * Takes the server's address from the account editor's input box; once the account is complete,
 * its backup folder is made and the server listed.
 */
public class ServerInputListener implements SettingWebDAVEditActivity.InputCallback {
    public SettingWebDAVEditActivity activity;

    public ServerInputListener(SettingWebDAVEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String content) {
        activity.webDAVBean.setServer(content);
        activity.serverVal.setText(content);
        activity.fileServer.setText(content);
        AccountInputListener.connectIfComplete(activity);
    }

    @Override
    public void cancel() {
    }
}
