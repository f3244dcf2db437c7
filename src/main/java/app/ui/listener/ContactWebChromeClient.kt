/*
 * Handles a web page's file-upload request for the contact dialog by opening the image picker,
 * parking the WebView's upload callback on the dialog that receives the pick.
 */
package app.ui.listener

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.rq.clock.ui.dialog.ContactDeveloperDialog

class ContactWebChromeClient(@JvmField val dialog:ContactDeveloperDialog) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        "onProgressChanged: newProgress=" + newProgress
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        "onReceivedTitle: title=" + title
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // An earlier pending callback is answered with null, meaning cancelled, before it is
        // replaced.
        dialog.filePathCallback?.onReceiveValue(null)
        dialog.filePathCallback = filePathCallback
        filePathCallback.toString()
        val intent = Intent()
        intent.action = Intent.ACTION_PICK
        intent.type = "image/*"
        dialog.startActivityForResult(intent, 1)
        // Returning true commits to invoking the stored callback later.
        return true
    }
}
