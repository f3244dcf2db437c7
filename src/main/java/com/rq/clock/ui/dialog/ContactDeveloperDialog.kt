/*
 * Hosts a web chat page in a WebView inside a dialog, with a WebViewClient for links and a
 * ContactWebChromeClient given this dialog. File picks made for the page come back through
 * onActivityResult with request code 1 and are handed to filePathCallback, which is then cleared.
 * A soft-keyboard listener pads the WebView bottom by the keyboard height while the view exists
 * and is removed in onDestroyView.
 */
package com.rq.clock.ui.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.KeyboardUtils
import com.rq.clock.R
import com.rq.clock.base.BaseDialogFragment
import com.rq.clock.databinding.DialogContactDeveloperBinding
import com.rq.clock.ui.view.BaseWebView
import app.clock.handler.UrlOpeningWebViewClient
import app.ui.listener.ContactWebChromeClient

class ContactDeveloperDialog : BaseDialogFragment() {

    lateinit var binding: DialogContactDeveloperBinding

    /**
     * Pending WebView file-chooser reply; it is reachable by the chrome client through the dialog
     * reference it is given.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1 with a pending callback is handled here; every other result goes to
        // the superclass.
        if (requestCode == 1 && filePathCallback != null) {
            // A cancelled pick, or one without a Uri, is answered with null.
            val uri = data?.data
            val results = if (resultCode == Activity.RESULT_OK && uri != null) arrayOf(uri) else null
            filePathCallback?.onReceiveValue(results)
            // Cleared so each callback is answered only once and a later result cannot reach a
            // stale one.
            filePathCallback = null
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_contact_developer, container, false)

        val rootFrame = view as FrameLayout
        val webView = ViewBindings.findChildViewById<BaseWebView>(view, R.id.webView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.webView))

        // The FrameLayout root fills both the root slot and the next slot of the binding.
        binding = DialogContactDeveloperBinding(
            rootFrame,
            rootFrame,
            webView
        )

        binding.webView.webViewClient = UrlOpeningWebViewClient()

        binding.webView.webChromeClient = ContactWebChromeClient(this)

        binding.webView.loadUrl("https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true")

        // The listener is registered on the activity until the view goes (onDestroyView). When the
        // keyboard hides, height is 0, which removes the padding again.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height ->
            // 软键盘弹起时为 WebView 底部留出键盘高度
            binding.webView.setPadding(0, 0, 0, height)
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Removes the listener registered in onCreateView on the same activity window, before the
        // binding's views are torn down.
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
        super.onDestroyView()
    }
}
