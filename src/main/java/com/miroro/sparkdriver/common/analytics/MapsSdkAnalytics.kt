package com.miroro.sparkdriver.common.analytics

import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.sparkdriver.analytics.SourceScreen

/**
 * Reports which map renderer a screen's map started with.
 */
class MapsSdkAnalytics(private val analytics: Analytics) {

    fun mapsSdkInitialized(sourceScreen: SourceScreen, renderer: String) =
        analytics.track(analytics.buildEvent("mapsSdk", "initialized", sourceScreen).putString("renderer", renderer))
}
