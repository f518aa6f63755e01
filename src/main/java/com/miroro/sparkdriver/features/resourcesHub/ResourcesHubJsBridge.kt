package com.miroro.sparkdriver.features.resourcesHub

import android.webkit.JavascriptInterface
import io.reactivex.subjects.PublishSubject

class ResourcesHubJsBridge {

    var backPressListener: PublishSubject<Unit>? = null
    var navigationListener: PublishSubject<String>? = null

    /**
     * Called by page script; with no listener set, the call is dropped.
     */
    @JavascriptInterface
    fun navigateBack() {
        backPressListener?.onNext(Unit)
    }

    @JavascriptInterface
    fun navigateToUrl(url: String?) {
        // The URL is passed on unchanged; a null one is dropped, as the subject takes no nulls.
        url?.let { navigationListener?.onNext(it) }
    }
}
