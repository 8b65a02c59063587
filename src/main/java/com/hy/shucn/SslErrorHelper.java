package com.hy.shucn;

import android.app.Activity;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks the user whether to load a page whose certificate failed; the page loads only on "继续".
 */
public final class SslErrorHelper {

    private SslErrorHelper() {
    }

    public static void handleSslError(Activity activity, WebView webView, SslErrorHandler handler, SslError error) {
        if (activity.isFinishing()) {
            handler.cancel();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("证书错误")
                .setMessage("该网页的安全证书有问题（" + error.getUrl() + "），是否继续访问？")
                .setPositiveButton("继续", (d, w) -> handler.proceed())
                .setNegativeButton("取消", (d, w) -> handler.cancel())
                .setOnCancelListener(d -> handler.cancel())
                .show();
    }
}
