/*
 * Mirrors WebView load progress onto the web page dialog's progress bar.
 */
package app.ui.listener

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.rq.clock.ui.dialog.WebpageDialog

/**
 * 设置进度条变化
 */
class WebpageProgressClient(@JvmField val dialog: WebpageDialog) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // At 100 the bar is hidden and leaves the layout; below that it is shown, e.g. 40 sets it
        // to 40.
        if (newProgress == 100) {
            dialog.binding.progressBar.visibility = View.GONE
        } else {
            dialog.binding.progressBar.visibility = View.VISIBLE
            dialog.binding.progressBar.progress = newProgress
        }
    }

}
