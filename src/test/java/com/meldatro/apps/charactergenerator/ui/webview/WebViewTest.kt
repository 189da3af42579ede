/*
 * Robolectric tests of WebViewActivity, which gets its URL and title from intent extras, and of
 * IntroActivity's result. Robolectric's WebView loads no pages, so the tests call the activity's
 * WebViewClient and WebChromeClient callbacks directly, using request() to build a main-frame GET.
 * They check the title and close-button layout, the progress bar, links handed to other apps, and
 * new-window pages loading in the same WebView.
 */
package com.meldatro.apps.charactergenerator.ui.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.webkit.WebResourceRequest
import com.meldatro.apps.charactergenerator.ui.intro.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewTest {

    private fun open(url: String, title: String) = Robolectric.buildActivity(
        WebViewActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtra("url", url).putExtra("title", title)
    ).setup().get()

    /**
     * A fixed main-frame GET request with a gesture and no headers; only the URL changes.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun showsTitleAndLoadsUrlWithProgress() {
        val b = open("https://example.com/", "Example").viewBinding
        assertEquals("Example", b.titleView.text.toString())
        assertEquals(View.VISIBLE, b.toolbar.visibility)
        // With a title, the toolbar is shown and the close button is hidden.
        assertEquals(View.GONE, b.closeButton.visibility)
        assertEquals("https://example.com/", shadowOf(b.webView).lastLoadedUrl)

        shadowOf(b.webView).webViewClient.onPageStarted(b.webView, "https://example.com/", null)
        assertEquals(View.VISIBLE, b.progressBar.visibility)
        shadowOf(b.webView).webChromeClient.onProgressChanged(b.webView, 100)
        // Progress 100 hides the bar that onPageStarted showed.
        assertEquals(View.GONE, b.progressBar.visibility)
    }

    @Test
    fun withoutTitleTheCloseButtonFinishes() {
        // An empty title shows the close button instead of the title toolbar.
        val activity = open("https://example.com/", "")
        assertEquals(View.VISIBLE, activity.viewBinding.closeButton.visibility)
        activity.viewBinding.closeButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun mailTelAndPackagelessIntentLinksLeaveTheWebView() {
        val activity = open("https://example.com/", "Example")
        val webView = activity.viewBinding.webView
        val links = mapOf(
            "mailto:someone@mail.example" to Intent.ACTION_SENDTO,
            "tel:0123456" to Intent.ACTION_DIAL,
            "intent://example.com/page#Intent;scheme=https;action=android.intent.action.VIEW;end" to Intent.ACTION_VIEW
        )
        // true for each link means the WebView does not load it itself.
        links.keys.forEach { assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(it))) }

        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList().reversed()
        assertEquals(links.values.toList(), started.map { it.action })
        // The intent: link becomes a view intent whose URI is its host and path combined with the
        // scheme given in its fragment.
        assertEquals(listOf("mailto:someone@mail.example", "tel:0123456", "https://example.com/page"), started.map { it.dataString })
        // The page URL is unchanged, since none of the three links was loaded in the WebView.
        assertEquals("https://example.com/", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun aPageOpenedInANewWindowLoadsInThisWebView() {
        val webView = open("https://example.com/", "Example").viewBinding.webView
        val transport = webView.WebViewTransport()
        // onCreateWindow receives the transport inside a message, as the WebView framework passes
        // it.
        val created = Message.obtain(Handler(Looper.getMainLooper())).apply { obj = transport }

        assertTrue(shadowOf(webView).webChromeClient.onCreateWindow(webView, false, true, created))
        shadowOf(Looper.getMainLooper()).idle()
        // After the looper runs, the transport holds the new window's WebView.
        val popup = transport.webView
        shadowOf(popup).webViewClient.shouldOverrideUrlLoading(popup, request("https://example.com/popup"))

        // A link followed in the new window is loaded in the original WebView instead.
        assertEquals("https://example.com/popup", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun introFinishesWithOkAndBackCancels() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // IntroActivity finishes by itself with RESULT_OK once setup and the queued tasks have
        // run.
        assertTrue(intro.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(intro).resultCode)

        // Only create() is run, so the activity has not finished yet when back is pressed.
        val back = Robolectric.buildActivity(IntroActivity::class.java).create().get()
        assertTrue(!back.isFinishing)
        back.onBackPressed()
        assertTrue(back.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).resultCode)
    }
}
