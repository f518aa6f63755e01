/*
 * Hosts a configurable web page screen: setupView wires a ReachableBottomWebView to a page client
 * and a chrome client built here, and applies the Settings flags. The page client sends link taps
 * through overrideUrlLoading, clears cache and history after each page, and wraps HTTP, general
 * and SSL failures as WebViewException values passed to onWebViewError. The chrome client forwards
 * load progress and, when enabled, the page title. Subclasses supply the progress, finish and
 * error callbacks and call setupView on their web view.
 */
package com.miroro.sparkdriver.ui

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.features.onboarding.termsConditions.ReachableBottomWebView

abstract class BaseWebViewActivity<VB : ViewBinding>(
    private val actionButton: ActionButtonType = ActionButtonType.COMPLETE,
    private val webViewSettings: Settings = Settings()
) : BaseActivity<VB>(), ReachableBottomWebView.OnScrollChangedCallback {

    /**
     * Labels the button from the chosen action type's string resource, so SIGN shows
     * R.string.sign.
     */
    fun Button.setActionButton() {
        text = getString(actionButton.titleRes)
    }

    /**
     * Null when the request or its URL is null, which lets the client fall back to the default;
     * otherwise always true, because the URL is handed to another app, loaded here, or (with
     * allowDeeplinksOnly) not followed.
     */
    open fun overrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean? =
        request?.url?.toString()?.let { url ->
            if (shouldBeLaunchedExternally(url) || (webViewSettings.allowDeeplinksOnly && !isWebLink(url))) {
                // Reached for a configured external scheme, or a non-http link under
                // allowDeeplinksOnly; with default settings "tel:123" opens a dialer app.
                try {
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply { startActivity(this) }
                } catch (e: ActivityNotFoundException) {
                    // No app on the device handles this link, so it is not followed.
                }
            } else if (!webViewSettings.allowDeeplinksOnly) {
                // With allowDeeplinksOnly set, a web link that is not external reaches neither
                // branch and is not followed.
                view?.loadUrl(url)
            }
            true
        }

    /**
     * Only the scheme prefix is checked, case-sensitively, so "HTTPS:" is not a web link here.
     */
    private fun isWebLink(url: String) = url.startsWith("http:") || url.startsWith("https:")

    /**
     * An empty externallyOpenedLinkTypes list means nothing is launched externally.
     */
    private fun shouldBeLaunchedExternally(url: String) = webViewSettings
        .externallyOpenedLinkTypes
        .any { url.startsWith(it.pattern) }

    /**
     * HTTPS is not in the default external list, so https links load in the view unless a subclass
     * adds it.
     */
    enum class LinkTypes(val pattern: String) {
        PHONE("tel:"),
        EMAIL("mailto:"),
        HTTPS("https:")
    }

    data class Settings(
        val javaScriptEnabled: Boolean = false,
        val builtInZoomControls: Boolean = false,
        val displayZoomControls: Boolean = false,
        val externallyOpenedLinkTypes: List<LinkTypes> = listOf(LinkTypes.EMAIL, LinkTypes.PHONE),
        /** Only deeplinks are followed: they open their app, and web links are not loaded here. */
        val allowDeeplinksOnly: Boolean = false,
        val progressActive: Boolean = false,
        /** Whether the screen is told the page's load progress. */
        val progressEnabled: Boolean = true,
        val loggingEnabled: Boolean = false,
        /** Whether the page's own title becomes the screen's title. */
        val hasTitle: Boolean = false
    )

    enum class ActionButtonType(val titleRes: Int) {
        COMPLETE(R.string.webview_complete),
        SIGN(R.string.sign)
    }

    /**
     * Lets a single onWebViewError handler branch on the failure kind; each message is computed
     * once, on first read.
     */
    sealed class WebViewException : WebViewExceptionContract {
        class WebViewHttpError(error: WebResourceResponse?) : WebViewException() {
            override val message: String? by lazy { error?.reasonPhrase }
        }

        class WebViewGeneralError(
            val error: WebResourceError?
        ) : WebViewException() {
            override val message: String? by lazy { error?.description.toString() }
        }

        class WebViewSslError(error: SslError?) : WebViewException() {
            override val message: String? by lazy { error?.toString() }
        }
    }

    interface WebViewExceptionContract {
        val message: String?
    }

    abstract fun onProgressChanged(progress: Int)
    abstract fun onPageFinished()
    abstract fun onWebViewError(exception: WebViewException)

    private val newWebView = object : WebViewClient() {

        // Clears the cache and back history after every load, then tells the subclass the page is
        // done.
        override fun onPageFinished(view: WebView, url: String?) {
            view.clearCache(true)
            view.clearHistory()
            onPageFinished()
            super.onPageFinished(view, url)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            // Called for error responses to any resource the page requests, not only the main
            // document.
            onWebViewError(WebViewException.WebViewHttpError(errorResponse))
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            onWebViewError(WebViewException.WebViewGeneralError(error))
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // The subclass is told first; the base handler then cancels the connection by default.
            onWebViewError(WebViewException.WebViewSslError(error))
            super.onReceivedSslError(view, handler, error)
        }

        // Uses the activity's decision when overrideUrlLoading returns non-null, else the default
        // client behaviour.
        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) =
            overrideUrlLoading(view, request) ?: super.shouldOverrideUrlLoading(view, request)

    }

    private val newWebChromeClient = object : WebChromeClient() {

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // Progress runs from 0 to 100 and is forwarded only when progressEnabled is set.
            if (webViewSettings.progressEnabled) onProgressChanged(newProgress)
            super.onProgressChanged(view, newProgress)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            // Null or blank titles are skipped so the screen keeps its current title.
            if (webViewSettings.hasTitle && !title.isNullOrBlank()) this@BaseWebViewActivity.title = title
            super.onReceivedTitle(view, title)
        }

    }

    /**
     * Call before loading content so the clients and settings apply to the first page; scroll
     * changes go to this activity's callback.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun ReachableBottomWebView.setupView() {
        apply {
            webViewClient = newWebView
            webChromeClient = newWebChromeClient
            settings.javaScriptEnabled = webViewSettings.javaScriptEnabled
            settings.builtInZoomControls = webViewSettings.builtInZoomControls
            settings.displayZoomControls = webViewSettings.displayZoomControls
            setOnScrollChangedCallback(this@BaseWebViewActivity)
        }
        // DOM storage is enabled on every screen, whatever the Settings hold.
        settings.domStorageEnabled = true
    }
}
