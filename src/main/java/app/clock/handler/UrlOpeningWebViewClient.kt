package app.clock.handler

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Loads every navigated URL inside the same WebView instead of handing it elsewhere.
 */
class UrlOpeningWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        super.shouldOverrideUrlLoading(view, url)
        view.loadUrl(url)
        // Returning true tells the WebView that this client handled the URL itself.
        return true
    }
}
