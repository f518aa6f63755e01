package com.miroro.sparkdriver.features.resourcesHub

import com.miroro.sparkdriver.features.home.IProgress

/**
 * The resource hub's web page with its bridge for back presses and links.
 */
interface IResourcesHubView : IProgress {
    fun addWebViewJsBridge(bridge: ResourcesHubJsBridge)
    fun hideMessageContainer()
    fun loadWebPage(url: String)
    fun navigateBack()
    fun onError()
    fun openDeeplink(url: String)
    fun removeWebViewJsBridge()
    fun updateLoadingProgress(newProgress: Int)
}
