/*
 * Tracks three home screen events: a driver load error with a caller-supplied description, a
 * successful driver load flagged with whether it was a refresh, and a tap on the video center
 * menu. Each event goes through the private track helper.
 */
package com.miroro.sparkdriver.analytics

import com.lanletra.anivia.Event as c
import javax.inject.Inject

class HomeActivityAnalyticsManager @Inject constructor(
    private val analytics: Analytics
) {

    private fun track(event: c) {
        analytics.track(event)
    }

    fun errorLoadingDriver(exception: Throwable, description: String) {
        analytics.buildErrorEvent(
            exception,
            "homeActivity",
            description
        ).let {
            track(it)
        }

    }

    fun loadDriverSuccess(refreshing: Boolean) {
        analytics.buildEvent(
            "homeActivity",
            "loadDriver"
        ).apply {
            putBoolean("refreshing", refreshing)
        }
            .let {
                track(it)
            }
    }

    fun trackTapVideoCenterMenu() {
        analytics.buildEvent("videoCenter", "tapped").let {
            track(it)
        }
    }

}
