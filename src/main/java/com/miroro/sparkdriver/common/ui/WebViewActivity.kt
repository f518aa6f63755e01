/*
 * Activity that shows one web page whose URL and optional action bar title come from the intent
 * extras built by newIntent. setupView sets the title, configures the WebView with JavaScript and
 * pinch zoom, then loads the URL. The progress bar is shown when loading starts and hidden when it
 * finishes through the client callbacks; load errors are only logged.
 */
package com.miroro.sparkdriver.common.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.miroro.sparkdriver.databinding.ActivityWebviewBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.util.LogMessagesUtil

class WebViewActivity : BaseActivity<ActivityWebviewBinding>() {

    override fun inflateBinding(): ActivityWebviewBinding =
        ActivityWebviewBinding.inflate(layoutInflater)

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.settings.run {
            javaScriptEnabled = true
            // Enables pinch zoom, while displayZoomControls false hides the on-screen zoom
            // buttons.
            builtInZoomControls = true
            displayZoomControls = false
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Only exact progress values act: 1 shows the bar and 2 or 3 hide it, so a jump
                // from 0 straight to 10 changes nothing here and the page callbacks decide.
                when (newProgress) {
                    PROGRESS_BAR_STARTED -> binding.includedProgressBar.root.visible()
                    PROGRESS_BAR_INTERMEDIATE1, PROGRESS_BAR_INTERMEDIATE2 -> binding.includedProgressBar.root.gone()
                }
            }
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.includedProgressBar.root.gone()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.includedProgressBar.root.visible()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // error is nullable and would be printed as "null".
                LogMessagesUtil.printErrorLog(TAG_WEBVIEW, "Web view error: " + error.toString())
            }
        }
    }

    override fun inject() {
    }

    override fun setupView() {
        // Title is set only when the extra exists; newIntent always adds one, defaulting to an
        // empty string, which clears the title.
        intent.getStringExtra(INTENT_EXTRA_TITLE)?.let { supportActionBar?.title = it }
        setupWebView()
        // Clients are installed before loading so the first load already drives the progress bar;
        // a missing URL leaves the view blank.
        intent.getStringExtra(INTENT_EXTRA_URL)?.let { url -> binding.webView.loadUrl(url) }
    }

    companion object {
        private const val PROGRESS_BAR_STARTED = 1
        private const val PROGRESS_BAR_INTERMEDIATE1 = 2
        private const val PROGRESS_BAR_INTERMEDIATE2 = 3

        private const val TAG_WEBVIEW = "WebViewActivity"
        private const val INTENT_EXTRA_URL = "com.miroro.sparkdriver.common.ui.extraUrl"
        private const val INTENT_EXTRA_TITLE = "com.miroro.sparkdriver.common.ui.extraTitle"

        fun newIntent(context: Context, url: String, title: String = ""): Intent {
            return Intent(context, WebViewActivity::class.java)
                .putExtra(INTENT_EXTRA_URL, url)
                .putExtra(INTENT_EXTRA_TITLE, title)
        }
    }
}
