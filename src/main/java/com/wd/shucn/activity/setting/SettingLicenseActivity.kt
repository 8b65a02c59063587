/*
 * Shows a web page chosen by the "type" intent extra inside a full-screen WebView. initData stores
 * the extra in pageType, and tintNavigationIcon configures the WebView, picks the URL from
 * SourceConfig and installs a client that sends SSL errors to SslErrorHelper and keeps link clicks
 * in the same view. The back button, the toolbar home item and the system back all go through
 * onBackPressed, which adds a slide-out transition. The WebView's timers follow the activity's
 * pause and resume, and the view is destroyed with the activity.
 */
package com.wd.shucn.activity.setting

import android.annotation.SuppressLint
import android.net.http.SslError
import android.view.MenuItem
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.hy.shucn.BarVisibilityFlag
import com.hy.shucn.Presenter
import com.hy.shucn.SourceConfig
import com.hy.shucn.SslErrorHelper
import com.wd.shucn.R
import com.wd.shucn.activity.ActivityEx

class SettingLicenseActivity : ActivityEx<Presenter>() {

    /**
     * Read only in tintNavigationIcon; initData overwrites it with the extra, so the extra only
     * counts if initData runs first, and a missing extra (null) falls to the else branch.
     */
    private var pageType: String? = "service_agreement"
    private val webView: WebView by lazy { findViewById<WebView>(R.id.web_view) }
    private val back: View by lazy { findViewById<View>(R.id.back) }

    override fun applySystemBars() {
        super.applySystemBars()
        statusBar.setFlag(BarVisibilityFlag.FLAG_HIDE_STATUS_BAR) // 隐藏状态栏
        statusBar.update()
    }

    override fun bindEvent() {
        super.bindEvent()

        // Consuming every long press (returning true) stops the WebView's default long-press
        // handling, such as text selection.
        webView.setOnLongClickListener { true }

        back.setOnClickListener {
            onBackPressed()
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun tintNavigationIcon() {
        super.tintNavigationIcon()

        val settings: WebSettings = webView.settings

        // 启用 DOM 存储
        settings.domStorageEnabled = true

        // 设置缓存模式
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        // 加载远程 URL
        when (pageType) {
            "service_agreement" -> {
                webView.loadUrl(SourceConfig.agreementUrl)
            }

            "service_privacy" -> {
                webView.loadUrl(SourceConfig.privacyUrl)
            }

            else -> {
                webView.loadUrl(SourceConfig.defaultUrl)
            }
        }

        // 设置 WebViewClient 以处理 SSL 错误
        webView.webViewClient = object : WebViewClient() {
            // Passes the activity, the WebView and the handler on, so SslErrorHelper decides
            // whether the load proceeds or is cancelled.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, e: SslError?) {
                SslErrorHelper.handleSslError(this@SettingLicenseActivity, webView, handler, e)
            }

            //该回调用于对网页中超链接按钮的响应
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                //当按钮被点击时调用的方法
                //传入参数url为按钮指向的url地址
                //返回值代表了本方法是否处理了url的访问，true代表处理了，false为没有处理
                view.loadUrl(url)
                // Returning true after loadUrl keeps every clicked link inside this WebView.
                return true
            }
        }
    }

    override fun initData() {
        pageType = intent.getStringExtra("type")
    }

    override fun onCreateActivity() {
        setContentView(R.layout.activity_settings_license)
    }

    override fun createPresenter(): Presenter? {
        return null
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(
            R.anim.trans_in_left,
            R.anim.trans_out_right
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // Hidden before destroy so the view draws nothing more while it is torn down.
        webView.visibility = View.GONE
        webView.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // 对点击 Toolbar 上导航图标的操作
        if (item.itemId == android.R.id.home) {
            // super is still called after this, so its result is what gets returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // pauseTimers applies to all WebViews in the process, not just this one, so onResume must
        // resume them.
        webView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        webView.resumeTimers()
    }
}
