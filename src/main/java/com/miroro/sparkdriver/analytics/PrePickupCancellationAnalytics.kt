/*
 * Tracks two taps on the pre-pickup cancellation screens as separate events, each with action
 * "tapped"; the trip-details tap also records the originating screen through its screenName.
 */
package com.miroro.sparkdriver.analytics

class PrePickupCancellationAnalytics constructor(private val analytics: Analytics) {

    fun onCancelBottomSheetAcknowledged() {
        analytics.track(
            analytics.buildEvent(
                "prePickupCancelAcknowledged",
                "tapped"
            )
        )
    }

    fun onNavigateToTripDetails(screen: OpenScreen) {
        analytics.track(
            analytics.buildEvent(
                "prePickupTaskCancelViewTripDetails",
                "tapped"
            ).apply {
                putString("screen", screen.screenName)
            }
        )
    }
}
