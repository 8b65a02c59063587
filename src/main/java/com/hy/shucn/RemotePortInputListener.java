/*
 * Confirming the port dialog stores the typed text on the account being edited and shows it in the
 * port row. Cancelling leaves both untouched.
 */
package com.hy.shucn;

import com.wd.shucn.activity.setting.SettingWebDAVEditActivity;

/**
 * Takes the server's port from the account editor's input box.
 */
public class RemotePortInputListener implements SettingWebDAVEditActivity.InputCallback {
    public SettingWebDAVEditActivity activity;

    public RemotePortInputListener(SettingWebDAVEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String content) {
        activity.webDAVBean.setPort(content);
        activity.remotePortVal.setText(content);
    }

    @Override
    public void cancel() {
    }
}
