/*
 * Reports web view failures as analytics events, naming the rendered screen and the kind of
 * failure, with the error message as payload.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.ui.BaseWebViewActivity
import com.lanletra.anivia.Event as AniviaEvent

class WebViewAnalyticsManager(private val analytics: Analytics) {

    fun onWebViewException(screen: String, error: BaseWebViewActivity.WebViewException) {
        track(analytics.buildEvent("screenRendered", screen)
            .apply {
                putString("webViewError", getAnalyticsAction(error))
                putString("payload", error.message)
            })
    }

    /**
     * The when has no else branch, so it must cover every subclass of WebViewException. Adding a
     * new subclass stops compilation here until it gets a label.
     */
    private fun getAnalyticsAction(webViewException: BaseWebViewActivity.WebViewException) =
        when (webViewException) {
            is BaseWebViewActivity.WebViewException.WebViewGeneralError -> "webViewError"
            is BaseWebViewActivity.WebViewException.WebViewHttpError -> "webViewHttpError"
            is BaseWebViewActivity.WebViewException.WebViewSslError -> "webViewSslError"
        }

    private fun track(event: AniviaEvent) {
        analytics.track(event)
    }
}
