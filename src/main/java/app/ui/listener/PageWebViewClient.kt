/*
 * Keeps link navigation inside the attached WebView; the page start and finish hooks just run the
 * default behaviour.
 */
package app.ui.listener

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

class PageWebViewClient : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    /**
     * Loading the URL here and returning true stops the link from leaving for another app.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        "Url：" + url
        view.loadUrl(url)
        return true
    }
}
