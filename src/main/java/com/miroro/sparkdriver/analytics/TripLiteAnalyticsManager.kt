/*
 * Turns TripLite and TaskLite models into nested string-keyed maps and attaches them to analytics
 * events that are built and tracked through the injected TripAnalytics. Every public method builds
 * one event from an event name and an action, adds trip maps, ids, counts or error details, and
 * passes it to track in the same call. The private helpers chain: setupTripListMap maps each trip
 * through setupTripLiteMap, which in turn maps each delivery task through setupTaskLiteMap. The
 * class keeps no state besides the analytics dependency, so calls need no order.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.TaskLite
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripLite
import com.miroro.sparkdriver.extensions.containsAlcohol
import com.miroro.sparkdriver.extensions.containsPharmacy
import com.miroro.sparkdriver.extensions.deliveryPaymentRequired
import com.miroro.sparkdriver.extensions.formatTo
import com.miroro.sparkdriver.extensions.hasShopping
import com.miroro.sparkdriver.extensions.isScanEnabled
import com.lanletra.anivia.Event as c

class TripLiteAnalyticsManager(private val analytics: TripAnalytics) {

    private fun setupTripListMap(tripLiteList: List<TripLite>) = tripLiteList.map {
        setupTripLiteMap(it)
    }

    /**
     * Missing start-point fields become the string "N/A" instead of null, while tasks and the
     * three price amounts stay null when their source is absent. tripStartTime is formatted with
     * FULL_DATE_MASK; the other times are put in unformatted.
     */
    private fun setupTripLiteMap(trip: TripLite): Map<String, Any?> = trip.run {
        mapOf(
            "id" to tripId,
            "storeId" to storeId,
            "status" to status.name,
            "lastModifiedDate" to lastModifiedDate,
            "pickupLocationImageUrl" to (deliveryStartPoint?.pickupLocationImageUrl ?: "N/A"),
            "storeAlcoholLicense" to (deliveryStartPoint?.storeAlcoholLicense ?: "N/A"),
            "fulfillmentType" to (deliveryStartPoint?.fulfillmentType?.name ?: "N/A"),
            "pickupTime" to pickupTime,
            "tasks" to deliveryTasks?.map {
                setupTaskLiteMap(it)
            },
            "hasShopping" to hasShopping,
            "priceOffered" to offerPrice?.priceOffered?.currencyAmount,
            "estimatedPayout" to offerPrice?.estimatedPayout?.currencyAmount,
            "preTipAmount" to offerPrice?.preTipAmount?.currencyAmount,
            "tripEndTime" to tripEndTime,
            "tripStartTime" to tripStartDateTime.formatTo(FULL_DATE_MASK),
            "totalPlannedMileage" to totalPlannedMileage,
            "pickupASAP" to pickupASAP
        )
    }

    private fun setupTaskLiteMap(task: TaskLite): Map<String, Any?> = task.run {
        // Mutable so the customer entries can be added afterwards only when they exist.
        mutableMapOf<String, Any?>(
            "id" to id,
            "deliveryType" to deliveryPriority,
            "containsAlcohol" to containsAlcohol(),
            "idScanEnabled" to isScanEnabled(),
            "containsPharmacy" to containsPharmacy(),
            "estimatedDeliveryTime" to estDeliveryTime,
            "deliveryTaskStatus" to deliveryStatus.name,
            "isDynamicBatching" to isDynamicallyBatched,
            "isPayOnDelivery" to deliveryPaymentRequired(),
            "orderId" to orderId
        ).apply {
            // With null customerInfo, neither key appears in the map. Otherwise customerFullName
            // falls back to displayName when the full name is null.
            customerInfo?.let {
                put("useAddressForNavigation", it.isUseAddressForNavigation)
                put("customerFullName", it.customerFullName ?: it.displayName)
            }
        }
    }

    /**
     * The caller picks both the event name and the action. The single trip map goes under the key
     * "trip".
     */
    private fun buildEventWithTripLite(tripLite: TripLite, eventName: String, method: String) = analytics.buildEvent(
        eventName,
        method
    ).apply {
        putValue(setupTripLiteMap(tripLite), "trip")
    }

    /**
     * The action is always "result". The "total" key is the list count, so an empty list gives an
     * empty "offers" list and a total of 0.
     */
    private fun buildEventWithTrips(functionName: String, tripLite: List<TripLite>): c = analytics.buildEvent(
        functionName,
        "result"
    ).apply {
        putValue(setupTripListMap(tripLite), "offers")
        putInt("total", tripLite.count())
    }

    /**
     * These four delegate to buildEventWithTrip. Each tracks a "trip" event whose action is the
     * method's own name.
     */
    fun tripBackendLastTimestamp(trip: TripLite) {
        buildEventWithTrip(trip, "tripBackendLastTimestamp")
    }

    fun tripAppLastTimestamp(trip: TripLite) {
        buildEventWithTrip(trip, "tripAppLastTimestamp")
    }

    fun tripNotInsertYet(trip: TripLite) {
        buildEventWithTrip(trip, "tripNotInsertYet")
    }

    fun tripDeleted(trip: TripLite) {
        buildEventWithTrip(trip, "tripDeleted")
    }

    fun logUpcomingTripsRequested() {
        analytics.track(analytics.buildEvent("upcomingTripsLite", "requested"))
    }

    fun logUpcomingTripsSuccess(tripList: List<TripLite>) {
        // The maps are built once, and the same list supplies both "trips" and its size for
        // "total".
        val tripListAnalytics = setupTripListMap(tripList)
        analytics.track(analytics.buildEvent("upcomingTripsLite", "success").apply {
            putValue(tripListAnalytics, "trips")
            putValue(tripListAnalytics.size, "total")
        })
    }

    fun logTripDetailsRequested(tripExternalId: String?) {
        analytics.track(analytics.buildEvent("tripDetails", "requested").apply {
            putString("tripExternalId", tripExternalId)
        })
    }

    fun logTripDetailsSuccess(trip: Trip) {
        analytics.track(analytics.buildEvent("tripDetails", "success").apply {
            putValue(analytics.setupTripMap(trip), "trip")
        })
    }

    fun logTripDetailsError(tripExternalId: String?, error: String) {
        analytics.track(analytics.buildEvent("tripDetails", "error").apply {
            putString("tripExternalId", tripExternalId)
            putString("errorMessage", error)
        })
    }

    /**
     * This and the load-more variant send the same "completedOffers"/"result" event. They differ
     * only in carrying "refreshing" or "offSet".
     */
    fun fetchCompletedTrip(tripList: List<TripLite>, refreshing: Boolean) {
        analytics.track(
            buildEventWithTrips("completedOffers", tripList).apply {
                putBoolean("refreshing", refreshing)
            }
        )
    }

    fun fetchCompletedTripLoadMore(tripLite: List<TripLite>, offSet: Int) {
        analytics.track(
            buildEventWithTrips("completedOffers", tripLite).apply {
                putInt("offSet", offSet)
            }
        )
    }

    /**
     * The error event is filed under "trip" with the caller's description, plus the offset of the
     * failed page.
     */
    fun errorFetchCompletedTrips(exception: Throwable, offSet: Int, actionDescription: String) {
        analytics.track(analytics.buildErrorEvent(exception, "trip", actionDescription).apply {
            putInt("offSet", offSet)
        })
    }

    fun completedTrips(tripList: List<TripLite>) {
        val trips = setupTripListMap(tripList)
        analytics.track(analytics.buildEvent("trip", "getCompletedTrips").apply {
            putValue(trips, "trips")
        })
    }

    fun moreInfoCompletedOffersTapped(trip: TripLite) {
        moreInfoTapped(trip, "completedOffers")
    }

    fun moreInfoHomeTapped(trip: TripLite) {
        moreInfoTapped(trip, "home")
    }

    private fun moreInfoTapped(tripLite: TripLite, origin: String) {
        analytics.track(buildEventWithTripLite(tripLite, "tapped", "moreInfoTrip").apply {
            putString("origin", origin)
        })
    }

    /**
     * Unlike errorFetchCompletedTrips, this adds the whole stack trace as one string under
     * "completeStackTrace".
     */
    fun error(exception: Throwable, actionDescription: String) {
        analytics.track(
            analytics.buildErrorEvent(exception, "trip", actionDescription).apply {
                putValue(exception.stackTraceToString(), "completeStackTrace")
            }
        )
    }

    /**
     * Despite the name, this also tracks the event. The one-trip map is stored under "trips",
     * while buildEventWithTripLite uses "trip".
     */
    private fun buildEventWithTrip(tripLite: TripLite, method: String) {
        val tripLiteMap = setupTripLiteMap(tripLite)
        analytics.track(analytics.buildEvent("trip", method).apply {
            putValue(tripLiteMap, "trips")
        })
    }

    companion object {
        /**
         * The quoted parts are literal text, so every formatted start time ends in ".000Z". For
         * example, 14:05:09 becomes "T14:05:09.000Z".
         */
        private const val FULL_DATE_MASK = "yyyy-MM-dd'T'HH:mm:ss.000'Z'"
    }
}
