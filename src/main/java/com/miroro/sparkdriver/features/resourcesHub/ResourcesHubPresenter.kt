/*
 * Drives a web-view screen: initialize records a start time, subscribes to two subjects that the
 * JS bridge pushes back-press and deeplink events into, attaches the bridge to the view, then
 * fetches a URL from the interactor and loads it or shows an error. Page progress updates the view
 * until it reaches 100, when the progress bar is hidden and the elapsed load time is reported.
 * onViewDestroyed detaches the bridge listeners before the base teardown runs.
 */
package com.miroro.sparkdriver.features.resourcesHub

import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.analytics.ScreenLoadTimeAnalyticsManager
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.ui.BaseWebViewActivity
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper

import io.reactivex.subjects.PublishSubject

@Suppress("TooManyFunctions")
class ResourcesHubPresenter(
        private val interactor: ResourcesHubInteractor,
        private val resourcesHubJsBridge: ResourcesHubJsBridge,
        private val screenLoadTimeAnalyticsManager: ScreenLoadTimeAnalyticsManager,
        private val dateUtilsWrapper: DateUtilsWrapper
) : LifecyclePresenter<IResourcesHubView>() {
    companion object {
        private const val TAG = "ResourcesHubPresenter"
    }

    /**
     * Created lazily on first access; initialize subscribes to it before handing it to the bridge,
     * so each page back-press call reaches view.navigateBack.
     */
    val webViewBackPressPublishSubject : PublishSubject<Unit> by lazy {
        PublishSubject.create<Unit>()
    }

    val webViewDeeplinkPublishSubject : PublishSubject<String> by lazy {
        PublishSubject.create<String>()
    }

    /**
     * Epoch time set in initialize; 0 means no pending measurement, so the load time is logged at
     * most once per initialize.
     */
    var screenLoadStartTime = 0L

    fun initialize(externalId: String?, categoryName: String?) {
        screenLoadStartTime = dateUtilsWrapper.getCurrentTimeEpoch()
        // Observers subscribe before the bridge is given the subjects, since a PublishSubject
        // drops events emitted before anyone subscribes.
        initializeWebViewBackPressObserver()
        initializeWebViewDeeplinkObserver()
        resourcesHubJsBridge.backPressListener = webViewBackPressPublishSubject
        resourcesHubJsBridge.navigationListener = webViewDeeplinkPublishSubject
        view?.addWebViewJsBridge(resourcesHubJsBridge)
        fetchRedirectionUrl(externalId, categoryName)
    }

    private fun fetchRedirectionUrl(externalId: String?, categoryName: String?) {
        // A successful URL goes to renderWebPage; any error hides the progress bar and shows the
        // view's error state instead.
        autoDispose(applySchedulers(interactor.getRedirectionUrl(externalId, categoryName))
                .subscribe(this::renderWebPage,
                        { onLoadingError() }))
    }

    private fun initializeWebViewBackPressObserver() {
        autoDispose(applySchedulers(webViewBackPressPublishSubject)
                .subscribe({ view?.navigateBack() },
                    { LogMessagesUtil.printErrorLog(TAG, "Error in webView JS bridge back navigation") }))
    }

    private fun initializeWebViewDeeplinkObserver() {
        autoDispose(applySchedulers(webViewDeeplinkPublishSubject)
            .subscribe({ url -> view?.openDeeplink(url) },
                { LogMessagesUtil.printErrorLog(TAG, "Error in webView JS bridge deeplink navigation") }))
    }

    private fun onLoadingError() {
        view?.hideProgressBar()
        view?.onError()
    }

    internal fun renderWebPage(url: String) {
        view?.loadWebPage(url)
    }

    fun handleWebViewException(exception: BaseWebViewActivity.WebViewException) =
            interactor.logWebViewException(exception)

    fun onProgressChanged(progress: Int) {
        // Example: progress 40 moves the bar, while 100 or any larger value counts as fully
        // loaded.
        if (progress < 100) {
            view?.updateLoadingProgress(progress)
        } else {
            onPageFullyLoaded()
        }
    }

    private fun onPageFullyLoaded() {
        view?.hideProgressBar()
        view?.hideMessageContainer()
        logScreenLoadTime()
    }

    private fun logScreenLoadTime() {
        // After the first log resets the start time to 0, a later 100 callback skips tracking.
        if (screenLoadStartTime > 0) {
            val screenLoadEndTime = dateUtilsWrapper.getMilliSecondsSince(screenLoadStartTime)
            screenLoadTimeAnalyticsManager.trackScreenLoadTime(screenLoadEndTime, OpenScreen.RESOURCE_CENTER_SCREEN)
            screenLoadStartTime = 0
        }
    }

    override fun onViewDestroyed() {
        // Clearing the listeners stops the bridge from pushing events into the subjects after the
        // view is gone.
        resourcesHubJsBridge.backPressListener = null
        resourcesHubJsBridge.navigationListener = null
        view?.removeWebViewJsBridge()
        super.onViewDestroyed()
    }
}
