package com.hy.shucn;

import android.text.TextUtils;

import com.wd.shucn.R;
import com.wd.shucn.activity.setting.SettingWebDAVEditActivity;

/**
 * Takes the password from the account editor's input box; the editor shows a placeholder in its
 * place. Once the account is complete, its backup folder is made and the server listed.
 */
public class PasswordInputListener implements SettingWebDAVEditActivity.InputCallback {
    public SettingWebDAVEditActivity activity;

    public PasswordInputListener(SettingWebDAVEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String content) {
        activity.webDAVBean.setPassword(content);
        activity.pswVal.setText(TextUtils.isEmpty(content) ? "" : activity.getString(R.string.str_hide_psw));
        AccountInputListener.connectIfComplete(activity);
    }

    @Override
    public void cancel() {
    }
}
