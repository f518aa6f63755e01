package com.miroro.sparkdriver.features.help

import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubJsBridge

/**
 * The help page for the driver's current step, shown in a web view with the resource hub's bridge.
 */
interface IContextAwareHelpWebView {
    fun showProgressBar()
    fun addWebViewJsBridge(bridge: ResourcesHubJsBridge)
    fun hideProgressIndicators()
    fun loadUrl(url: String)
    fun navigateBack()
    fun removeWebViewJsBridge()
    fun updateLoadingProgress(progress: Int)
}
