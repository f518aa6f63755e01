/*
 * Records app-update events: the update button tap, the upgrade itself, and the cache and
 * return-reason cleanups with their errors. Each event is built by Analytics and sent through the
 * private track method.
 */
package com.miroro.sparkdriver.analytics

import com.lanletra.anivia.Event as AniviaEvent

class UpdateAnalyticsManager(private val analytics: Analytics) {

    /**
     * Uses "buttonTap" as the first argument, while every other event in this class uses "app".
     */
    fun updateButtonTapped() {
        track(analytics.buildEvent("buttonTap", "appUpdateButtonTapped"))
    }

    fun onAppUpgrade() {
        track(analytics.buildEvent("app", "updated"))
    }

    fun onCacheCleanError(exception: Throwable) {
        track(
            analytics.buildErrorEvent(
                exception,
                "app",
                "Error in clearing cache"
            )
        )
    }

    fun onCacheCleanedOnUpgrade() {
        track(analytics.buildEvent("app", "cacheCleared"))
    }

    fun onReturnCleanReasonsError(exception: Throwable) {
        track(
            analytics.buildErrorEvent(
                exception,
                "app",
                "Error in clearing return reasons"
            )
        )
    }

    fun onReturnReasonsCleared() {
        track(analytics.buildEvent("app", "returnReasonsCleared"))
    }

    private fun track(event: AniviaEvent) {
        analytics.track(event)
    }
}
