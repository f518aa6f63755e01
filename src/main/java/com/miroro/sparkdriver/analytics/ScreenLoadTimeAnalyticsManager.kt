/*
 * Builds screen-load timing events and sends each one to the analytics tracker as soon as it is
 * built. Every public method creates a screenLoad/loadTime event and attaches one map under the
 * data key. The three home variants differ only in the load type they tag, while
 * trackScreenLoadTime takes the screen from the caller.
 */
package com.miroro.sparkdriver.analytics

class ScreenLoadTimeAnalyticsManager(private val analytics: Analytics) {

    /**
     * The screen name is fixed to the home screen, so callers choose only the load type, which is
     * sent as the enum constant's name.
     */
    private fun setupLoadData(timeTaken: Long, homeScreenLoadType: HomeScreenLoadType) = mapOf(
        "screenName" to OpenScreen.HOME_SCREEN.screenName,
        "loadTimeInMilliseconds" to timeTaken,
        "type" to homeScreenLoadType.name  // type is mapped to homescreen load type
    )

    private fun setupScreenLoadData(timeTaken: Long, sourceScreen: String) = mapOf(
        "screenName" to sourceScreen,
        "loadTimeInMilliseconds" to timeTaken
    )

    fun logHomeWithNoTripNoOfferTime(timeTaken: Long) {
        analytics.buildEvent("screenLoad", "loadTime").apply {
            putValue(setupLoadData(timeTaken, HomeScreenLoadType.HOME_WITH_NO_OFFER_NO_TRIP), "data")
        }.also(analytics::track)
    }

    fun logHomeWithOfferLoadTime(timeTaken: Long) {
        analytics.buildEvent("screenLoad", "loadTime").apply {
            putValue(setupLoadData(timeTaken, HomeScreenLoadType.HOME_WITH_OFFERS), "data")
        }.also(analytics::track)
    }

    fun logHomeWithTripLoadTime(timeTaken: Long) {
        analytics.buildEvent("screenLoad", "loadTime").apply {
            putValue(setupLoadData(timeTaken, HomeScreenLoadType.HOME_WITH_TRIPS), "data")
        }.also(analytics::track)
    }

    /**
     * No type entry is added here, so the map carries only screenName and loadTimeInMilliseconds.
     */
    fun trackScreenLoadTime(timeTaken: Long, sourceScreen: OpenScreen) {
        analytics.buildEvent("screenLoad", "loadTime").apply {
            putValue(setupScreenLoadData(timeTaken, sourceScreen.screenName), "data")
        }.also(analytics::track)
    }
}
