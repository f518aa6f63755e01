/*
 * Sends one error event when fetching completed offers fails, built from the exception and the
 * caller's description, with the page offset added as an int.
 */
package com.miroro.sparkdriver.analytics

import com.lanletra.anivia.Event as c

/**
 * OfferAnalyticsManager is responsible for analytics
 * related to completed offer fetching.
 */
class OfferAnalyticsManager(private val analytics: Analytics) {

    private fun track(event: c): Unit = analytics.track(event)

    fun errorFetchCompletedTrips(exception: Throwable, offSet: Int, actionDescription: String) =
        track(analytics.buildErrorEvent(exception, "completedOffers", actionDescription).apply {
            putInt("offSet", offSet)
        })

}
