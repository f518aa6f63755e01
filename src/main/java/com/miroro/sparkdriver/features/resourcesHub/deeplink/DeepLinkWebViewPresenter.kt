/*
 * Presenter for a web view screen. When no URL was given, initialize sends the view back.
 * Otherwise it shows the progress bar and loads the URL. Web view errors go to analytics, tagged
 * with the activity's class name. Each call goes through view?., so any call made before
 * attachView has no effect.
 */
package com.miroro.sparkdriver.features.resourcesHub.deeplink

import com.miroro.sparkdriver.analytics.WebViewAnalyticsManager
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.ui.BaseWebViewActivity

class DeepLinkWebViewPresenter(private val webViewAnalyticsManager: WebViewAnalyticsManager) :
    LifecyclePresenter<IDeeplinkWebView>() {

    fun initialize(url: String?) {
        if (url == null) {
            view?.navigateBack()
            return
        }
        view?.showProgressBar()
        view?.loadUrl(url)
    }

    fun handleWebViewException(exception: BaseWebViewActivity.WebViewException) {
        webViewAnalyticsManager.onWebViewException(
            DeeplinkWebViewActivity::class.java.simpleName,
            exception
        )
    }

    fun onProgressChanged(progress: Int) {
        // Below 100 the view shows the percentage, for example 42; at 100 or more the indicators
        // are hidden.
        if (progress < 100)
            view?.updateLoadingProgress(progress)
        else
            view?.hideProgressIndicators()
    }
}
