/*
 * Shows one web page in a WebView, with its title and address taken from the launching intent's
 * extras "title" and "url". onCreateContent ends in setupToolbarAndArguments, which fills those
 * two fields, sets the toolbar or close button, and only then calls setupWebView to configure the
 * WebView and load the url. Links with the intent, market, sms, tel or mailto schemes are handed
 * to other apps, and every other link is loaded in the same WebView. Popup windows are sent back
 * into that WebView. Back steps through the page history before the screen closes.
 */
package com.meldatro.apps.charactergenerator.ui.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import app.ui.base.BaseActivity
import com.meldatro.apps.charactergenerator.R
import app.databinding.WebViewBindingBase
import app.util.ValueChecks
import webview.WebViewModel

/**
 * The base class is given the activity_webview layout and WebViewModel, and provides viewBinding.
 */
class WebViewActivity : BaseActivity<WebViewBindingBase, WebViewModel>(
    R.layout.activity_webview, WebViewModel::class
) {
    /**
     * Both fields stay empty unless the extras carry the key, and url must be filled before
     * setupWebView runs, since that is where it is loaded.
     */
    var title: String = ""
    var url: String = ""

    override fun onPreCreate(savedInstanceState: Bundle?) {
    }

    /**
     * setupToolbarAndArguments must stay last: it reads the extras and starts the page load.
     */
    override fun onCreateContent(savedInstanceState: Bundle?) {
        initAdapters()
        initRequests()
        initListeners()
        setupToolbarAndArguments()
    }

    /**
     * Each back press goes one page back while history exists; only then does the activity close,
     * with no exit animation.
     */
    override fun onBackPressed() {
        if (viewBinding.webView.canGoBack()) viewBinding.webView.goBack()
        else {
            super.onBackPressed()
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Closes at once, skipping the page history that onBackPressed walks first.
     */
    fun onClickClose(v: View) {
        super.onBackPressed()
        overridePendingTransition(0, 0)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    private fun initAdapters() {

    }

    private fun initRequests() {

    }

    private fun initListeners() {

    }

    @SuppressLint("SetTextI18n")
    private fun setupToolbarAndArguments() {
        // 기존 Toolbar 타이틀 비활성화 (커스텀 타이틀 사용)
        setSupportActionBar(viewBinding.toolbar)
        // The title is shown in titleView instead, so the action bar's own title is hidden.
        supportActionBar?.apply { setDisplayShowTitleEnabled(false)}
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // 전달받은 인자 처리
        intent?.extras?.let { args ->
            // 타이틀 설정 - 비어 있으면 닫기 버튼, 아니면 Toolbar 표시
            if (args.containsKey("title")) {
                // A missing or null value gives "": the title "" shows the close button, while
                // "Help" shows the toolbar.
                title = args.getString("title", "")
                if (TextUtils.isEmpty(title)) {
                    viewBinding.closeButton.visibility = View.VISIBLE
                } else {
                    viewBinding.toolbar.visibility = View.VISIBLE
                }
                viewBinding.titleView.text = title
            }

            // URL 설정
            if (args.containsKey("url")) {
                // Without this key url stays "" and setupWebView still loads that empty string.
                url = args.getString("url", "")
            }
        }

        // WebView 설정 및 URL 로드
        setupWebView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up arrow shares the back logic, so it also goes back through page history
                // first.
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    @SuppressLint("JavascriptInterface")
    fun setupWebView() {
        CookieManager.getInstance().setAcceptThirdPartyCookies(viewBinding.webView, true)

        viewBinding.webView.settings.apply {
            // Multiple windows together with the next setting make window.open reach
            // onCreateWindow below.
            setSupportMultipleWindows(true)
            javaScriptCanOpenWindowsAutomatically = true
            loadWithOverviewMode = true
            useWideViewPort = true
            domStorageEnabled = true
            javaScriptEnabled = true
            // Compatibility mode lets an HTTPS page load some HTTP subresources.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            cacheMode = WebSettings.LOAD_NO_CACHE // 캐시 사용 안함
        }

        viewBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
            }

            // Shown on every page start and hidden again by onProgressChanged at 100.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                viewBinding.progressBar.visibility = View.VISIBLE
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url.toString()
                // Intent URIs are resolved to an installed app when its launcher intent exists,
                // otherwise to its store page; a URI without a package is started as it is, by its
                // action and data.
                if (!ValueChecks.isEmptyValue(url) && url.startsWith("intent://")) {
                    try {
                        // Throws on a malformed URI, which goes to the catch below.
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        // The parsed intent can name any component, so it is limited to activities
                        // that accept browsable intents.
                        restrictToBrowsable(intent)

                        val launchIntent = intent.getPackage()?.let {
                            packageManager.getLaunchIntentForPackage(it)
                        }
                        // For a package that has a launcher intent, or for no package at all, the
                        // parsed intent is started; for a package that is not installed, its
                        // market details page is opened.
                        if (launchIntent != null || intent.getPackage() == null) {
                            startActivity(intent)
                        } else {
                            val marketIntent = Intent(Intent.ACTION_VIEW)
                            // The !! holds here: this branch is only reached when the package is
                            // not null.
                            marketIntent.setData(Uri.parse("market://details?id=" + intent.getPackage()!!))
                            startActivity(marketIntent)
                        }
                        return true
                    } catch (e: Exception) {
                        // After a failure the URL falls through to the final loadUrl.
                        e.printStackTrace()
                    }
                } else if (!ValueChecks.isEmptyValue(url) && url.startsWith(
                        "market://"
                    )
                ) {
                    try {
                        // A non-intent URI parses to an ACTION_VIEW intent whose data is the
                        // market URI.
                        val intent: Intent? = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        if (intent != null) {
                            restrictToBrowsable(intent)
                            startActivity(intent)
                        }
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (!ValueChecks.isEmptyValue(url) && url.startsWith("sms:")) {
                    try {
                        // SENDTO with the sms URI opens a messaging app addressed to that number.
                        val intent = Intent(Intent.ACTION_SENDTO, url.toUri())
                        if (!ValueChecks.isEmptyValue(intent)) {
                            startActivity(intent)
                        }
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (!ValueChecks.isEmptyValue(url) && url.startsWith("tel:")) {
                    try {
                        // ACTION_DIAL opens the dialer with the number filled in; the user places
                        // the call, and no call-phone permission is needed.
                        val intent = Intent(Intent.ACTION_DIAL, url.toUri())
                        if (!ValueChecks.isEmptyValue(intent)) {
                            startActivity(intent)
                        }
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (!ValueChecks.isEmptyValue(url) && url.startsWith(
                        "mailto:"
                    )
                ) {
                    try {
                        // SENDTO with the mailto URI goes only to email apps.
                        val intent = Intent(Intent.ACTION_SENDTO, url.toUri())
                        if (!ValueChecks.isEmptyValue(intent)) {
                            startActivity(intent)
                        }
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Every other URL, and any URL whose branch threw, is loaded here, and returning
                // true keeps the WebView from also handling it.
                view?.loadUrl(url)
                return true
            }
        }
        viewBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(
                view: WebView, isDialog: Boolean,
                isUserGesture: Boolean, resultMsg: Message?
            ): Boolean {
                // With no message no window is created, yet true is still returned.
                resultMsg?.let { message ->
                    val transport = message.obj as WebView.WebViewTransport
                    // A new popup window gets a fresh WebView that is never attached to the
                    // layout: it hands its first URL to this page's WebView and is destroyed.
                    transport.webView = WebView(this@WebViewActivity).apply {
                        webViewClient = object : WebViewClient() {
                            override fun shouldOverrideUrlLoading(popup: WebView?, request: WebResourceRequest?): Boolean {
                                // view is the opener's WebView, so the popup's first URL opens in
                                // the main page.
                                view.loadUrl(request?.url.toString())
                                popup?.destroy()
                                return true
                            }
                        }
                    }
                    message.sendToTarget()
                }
                return true
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                viewBinding.progressBar.progress = newProgress
                // At 100 the bar is hidden until the next onPageStarted.
                if (newProgress == 100) viewBinding.progressBar.visibility = View.GONE
                super.onProgressChanged(view, newProgress);
            }
        }

        // 캐시 클리어 및 URL 로드
        viewBinding.webView.clearCache(true)
        // The cache is cleared first, and LOAD_NO_CACHE above keeps each load from using it.
        viewBinding.webView.loadUrl(url)

        // This handles BACK while the WebView has key focus: only the key-up is consumed, and only
        // when history exists; otherwise false lets the activity handle it.
        viewBinding.webView.setOnKeyListener { view, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK
                && event.action == KeyEvent.ACTION_UP
                && viewBinding.webView.canGoBack()
            ) {
                viewBinding.webView.goBack()
                true
            } else {
                false
            }
        }

    }

    /**
     * After this, resolution uses action, data and categories only: no explicit component or
     * selector, and only activities that declare the browsable category.
     */
    private fun restrictToBrowsable(intent: Intent) {
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
    }

}
