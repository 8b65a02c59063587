package com.hy.shucn;

import android.text.TextUtils;

import com.wd.shucn.activity.setting.SettingWebDAVEditActivity;
import com.wd.shucn.bean.WebDAVBean;

/**
 * Takes the account name from the account editor's input box; once the account is complete, its
 * backup folder is made and the server listed.
 */
public class AccountInputListener implements SettingWebDAVEditActivity.InputCallback {
    public SettingWebDAVEditActivity activity;

    public AccountInputListener(SettingWebDAVEditActivity activity) {
        this.activity = activity;
    }

    /**
     * With server, account and password all set, makes the backup folder and lists the server, as
     * the editor does when it opens a complete account.
     */
    static void connectIfComplete(SettingWebDAVEditActivity activity) {
        WebDAVBean bean = activity.webDAVBean;
        if (!TextUtils.isEmpty(bean.getServer()) && !TextUtils.isEmpty(bean.getAccount())
                && !TextUtils.isEmpty(bean.getPassword())) {
            activity.createFolder(bean.getPath(), true, false, true);
        }
    }

    @Override
    public void onConfirm(String content) {
        activity.webDAVBean.setAccount(content);
        activity.accountVal.setText(content);
        connectIfComplete(activity);
    }

    @Override
    public void cancel() {
    }
}
