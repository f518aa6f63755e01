package com.miroro.sparkdriver.features.resourcesHub

import android.webkit.JavascriptInterface
import io.reactivex.subjects.f

class ResourcesHubJsBridge {

    var backPressListener: f<Unit>? = null
    var navigationListener: f<String>? = null

    /**
     * Called by page script; with no listener set, the call is dropped.
     */
    @JavascriptInterface
    fun navigateBack() {
        backPressListener?.d(Unit)
    }

    @JavascriptInterface
    fun navigateToUrl(url: String?) {
        // The URL is passed on unchanged and may be null.
        navigationListener?.d(url)
    }
}
