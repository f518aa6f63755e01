/*
 * Runs the help WebView. initialize subscribes to a back-press subject, exposes the resources hub
 * JS bridge, and points the bridge's backPressListener at that subject. It then loads the URL or
 * closes the screen. Each emission from the bridge closes the view. On view destruction, both
 * bridge listeners are cleared and the interface is removed from the page.
 */
package com.miroro.sparkdriver.features.help

import com.miroro.sparkdriver.analytics.WebViewAnalyticsManager
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubJsBridge
import com.miroro.sparkdriver.ui.BaseWebViewActivity
import io.reactivex.subjects.PublishSubject

class ContextAwareHelpWebViewPresenter(
    private val resourcesHubJsBridge: ResourcesHubJsBridge,
    private val webViewAnalyticsManager: WebViewAnalyticsManager
) : LifecyclePresenter<IContextAwareHelpWebView>() {

    /**
     * A PublishSubject delivers only to current subscribers, so the observer is set up before the
     * bridge can emit.
     */
    val webViewBackPressPublishSubject: PublishSubject<Unit> by lazy { PublishSubject.create<Unit>() }

    override fun onViewDestroyed() {
        resourcesHubJsBridge.backPressListener = null
        resourcesHubJsBridge.navigationListener = null
        view?.removeWebViewJsBridge()
        super.onViewDestroyed()
    }

    fun initialize(url: String?) {
        initializeWebViewBackPressObserver()
        // The bridge is added even when url is null, and onViewDestroyed removes it again.
        view?.addWebViewJsBridge(resourcesHubJsBridge)
        resourcesHubJsBridge.backPressListener = webViewBackPressPublishSubject

        if (url == null) {
            view?.navigateBack()
        } else {
            view?.showProgressBar()
            view?.loadUrl(url)
        }
    }

    private fun initializeWebViewBackPressObserver() {
        autoDispose(
            applySchedulers(webViewBackPressPublishSubject)
                .subscribe({ view?.navigateBack() }, { logger.printLog(ContextAwareHelpWebViewPresenter::class.java.simpleName, "Error in webView JS bridge back navigation") })
        )
    }

    fun onProgressChanged(progress: Int) {
        // Example: 42 shows the percentage text, while 100 hides the spinner and the text.
        if (progress < 100) {
            view?.updateLoadingProgress(progress)
        } else {
            view?.hideProgressIndicators()
        }
    }

    fun handleWebViewException(exception: BaseWebViewActivity.WebViewException) {
        // Only reports to analytics under a fixed label and shows nothing to the user.
        webViewAnalyticsManager.onWebViewException(
            "DeeplinkWebViewActivity",
            exception
        )
    }
}
