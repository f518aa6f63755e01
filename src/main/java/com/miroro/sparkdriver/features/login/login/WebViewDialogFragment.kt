/*
 * Shows a web page full-screen inside a dialog that subclasses configure through titleResId and
 * url. onCreateDialog inflates the layout, shows the loading overlay, configures the WebView and
 * starts the load, then installs the content and the toolbar. The WebViewClient hides the overlay
 * once a page finishes. The url must be set to a non-blank value before the dialog is created, or
 * creation throws.
 */
package com.miroro.sparkdriver.features.login.login

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.WebViewDialogFragmentBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.BaseDialogFragment

abstract class WebViewDialogFragment(
    @StringRes var titleResId: Int = 0,
    var url: String? = ""

) :BaseDialogFragment() {

    @SuppressLint("SetJavaScriptEnabled")
    private fun addChildContent(webView: WebView, loadingProgressBar: ConstraintLayout) = url?.apply {
        require(isNotBlank()) { "URL must not be empty or blank" }


                webView.settings.apply {
                    builtInZoomControls = true
                    displayZoomControls = false
                    javaScriptEnabled = true
                    domStorageEnabled = true
                }
        // Hides the loading overlay only after the first page has finished loading.
        webView.webViewClient = newWebView { loadingProgressBar.gone() }
        // The load goes through postDelayed with 500, after the settings and client are in place;
        // this is the url string.
        postDelayed(500){
            webView.loadUrl(this)
        }
    } ?: throw IllegalArgumentException("URL must not be null")

    private fun newWebView(onPageFinished: () -> Unit) = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            view.apply {
                // Runs after every finished page: true also clears disk cache files, and clearing
                // history means back navigation inside the page has nothing to return to.
                clearCache(true)
                clearHistory()
            }
            onPageFinished()
            super.onPageFinished(view, url)
        }
    }

    /**
     * Set up the toolbar
     */
    private fun prepareToolbar(fragmentDialogToolbar: Toolbar) {
        fragmentDialogToolbar.apply {
            setTitle(titleResId)
            // The toolbar's navigation icon closes the whole dialog.
            setNavigationOnClickListener { dismiss() }
        }
    }

    override fun getTheme() = R.style.FullScreenDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        val binding = WebViewDialogFragmentBinding.inflate(layoutInflater)
        binding.apply {
            // The overlay is shown before the load starts and is hidden only by the client's
            // onPageFinished.
            loadingProgressBar.root.visible()
            addChildContent(webview, loadingProgressBar.root)

        }.apply {
            dialog.setContentView(root)
            prepareToolbar(fragmentDialogToolbar)
        }

        return dialog
    }
}
