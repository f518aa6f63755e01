package com.miroro.sparkdriver.features.resourcesHub.deeplink

/**
 * A web page opened from a deep link.
 */
interface IDeeplinkWebView {
    fun showProgressBar()
    fun hideProgressIndicators()
    fun loadUrl(url: String)
    fun navigateBack()
    fun updateLoadingProgress(progress: Int)
}
