/*
 * Shows a web page inside a dialog. newInstance stores the URL and title in the fragment
 * arguments, and onCreateView reads them back after configuring the WebView. It hands both to
 * WebpageInitAction only when neither is null. The WebView gets a page client and a progress
 * client that receives this dialog, and its cache is cleared when the dialog is destroyed.
 */
package com.rq.clock.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import com.rq.clock.base.BaseDialogFragment
import com.rq.clock.databinding.DialogWebpageBinding
import app.ui.listener.PageWebViewClient
import app.ui.listener.WebpageInitAction
import app.ui.listener.WebpageProgressClient

class WebpageDialog : BaseDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(webUrl: String?, title: String?): WebpageDialog {
            val args = Bundle()
            args.putString("web_url", webUrl)
            args.putString("title", title)
            val dialog = WebpageDialog()
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: DialogWebpageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogWebpageBinding.inflate(inflater, container, false)
        binding.closeImage.setOnClickListener { dismiss() }
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.setSupportMultipleWindows(true) //new window for url
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.safeBrowsingEnabled = true  //check url safety
        }
        // Cached copies are used even if stale, and the network is used only when nothing is
        // cached.
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.allowFileAccess = true
        webSettings.blockNetworkImage = false
        webSettings.loadsImagesAutomatically = true
        webSettings.mediaPlaybackRequiresUserGesture = false
        webSettings.setGeolocationEnabled(true)
        webSettings.textZoom = 100
        webSettings.defaultTextEncodingName = "UTF-8"
        // allow passive http content (images, media) on https pages
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE;
        binding.webView.webViewClient = PageWebViewClient()
        binding.webView.webChromeClient = WebpageProgressClient(this)

        // Both keys must hold non-null strings; if the bundle or either string is missing,
        // WebpageInitAction is never invoked.
        val parameter = arguments
        if (parameter != null) {
            val webUrl = parameter.getString("web_url")
            val inputTitle = parameter.getString("title")
            webUrl?.let {
                inputTitle?.let {
                    WebpageInitAction(this)(webUrl, inputTitle)
                }
            }
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes the disk cache files, not only the in-memory cache.
        binding.webView.clearCache(true)
    }
}
