/*
 * Loads the given URL into the web page dialog's WebView and puts the given title in its title
 * text.
 */
package app.ui.listener

import com.rq.clock.ui.dialog.WebpageDialog

class WebpageInitAction(@JvmField val dialog:WebpageDialog) : (String, String) -> Unit{
    override fun invoke(webUrl: String, title: String) {
        "initView: " + webUrl
        dialog.binding.webView.loadUrl(webUrl)
        dialog.binding.titleText.text = title
    }
}
