package com.miroro.sparkdriver.common

import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.common.analytics.MapsSdkAnalytics

/**
 * Told by the map screens once their map is ready, with the renderer it runs on.
 */
class MapsSdkInteractor(private val mapsSdkAnalytics: MapsSdkAnalytics) {

    fun mapsSdkInitialized(sourceScreen: SourceScreen, renderer: String) =
        mapsSdkAnalytics.mapsSdkInitialized(sourceScreen, renderer)
}
