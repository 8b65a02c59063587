package com.hy.shucn;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * The user agreement shown before first use: declining is reported as position 0 (the caller ends
 * the app), agreeing as position 1 and remembered, so the dialog is not shown again.
 */
public final class PermissionGuard {

    static final String KEY_AGREED = "agreement_agreed";
    private static final PermissionGuard INSTANCE = new PermissionGuard();

    public static PermissionGuard getInstance() {
        return INSTANCE;
    }

    public boolean isAgreed() {
        return PrefsManager.getInstance().getBoolean(KEY_AGREED, false);
    }

    public void showAgreementDialog(Activity activity, OnItemClickListener listener) {
        AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("感谢使用！请阅读并同意《用户协议》和《隐私政策》：本应用在本机保存书架、书源和阅读设置，"
                        + "读取本地书籍需要存储权限。不同意将无法使用本应用。")
                .setCancelable(false)
                .setNegativeButton("不同意", (d, w) ->
                        listener.onClick(dialog[0].getButton(DialogInterface.BUTTON_NEGATIVE), 0))
                .setPositiveButton("同意", (d, w) -> {
                    PrefsManager.getInstance().putBoolean(KEY_AGREED, true);
                    listener.onClick(dialog[0].getButton(DialogInterface.BUTTON_POSITIVE), 1);
                })
                .show();
    }
}
