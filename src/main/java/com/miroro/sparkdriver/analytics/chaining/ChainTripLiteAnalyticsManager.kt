package com.miroro.sparkdriver.analytics.chaining

import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite
import com.miroro.sparkdriver.data.model.chaining.tripLite.ChainTripDetailLite

class ChainTripLiteAnalyticsManager(private val analytics: ChainTripAnalytics) {

    /**
     * Error while fetching upcoming chain trips
     * @param exception - throwable
     * @param actionDescription - error message
     */
    fun error(exception: Throwable, actionDescription: String?) {
        analytics.track(
            analytics.buildErrorEvent(
                exception,
                "upcomingTripsLite",
                actionDescription
            ).apply {
                // This matches the tripDetails error event, adding a "completeStackTrace" field
                // from the same exception.
                putString("completeStackTrace", exception.stackTraceToString())
            }
        )
    }

    /**
     * Upcoming chained trips requested
     */
    fun logUpcomingTripsRequested() =
        analytics.track(
            analytics.buildEvent(
                "upcomingTripsLite",
                "requested"
            )
        )


    /**
     * Error for chain trip details lite
     * @param tripId - trip id
     * @param exception - error
     * @param actionDescription - error message
     */
    fun logChainTripDetailsLiteError(tripId: String?, exception: Throwable, actionDescription: String?) {
        // This is named "tripDetailsLite", separate from "upcomingTripsLite", so single-trip and
        // list failures are reported apart.
        analytics.track(
            analytics.buildErrorEvent(
                exception,
                "tripDetailsLite",
                actionDescription
            ).apply {
                putString("tripId", tripId)
                putString("completeStackTrace", exception.stackTraceToString())
            }
        )
    }

    /**
     * Chain trip details lite requested
     * @param tripId - chain trip id
     */
    fun logChainTripDetailsLiteRequested(tripId: String) =
        analytics.track(
            analytics.buildEvent(
                "tripDetailsLite",
                "requested"
            ).apply {
                putString("tripId", tripId)
            }
        )

    /**
     * Success for chain trip details lite
     * @param chainTripDetailsLite - chain trip
     */
    fun logChainTripDetailsLiteSuccess(chainTripDetailsLite: ChainTripDetailLite) =
        analytics.track(
            analytics.buildEvent(
                "tripDetailsLite",
                "result"
            ).apply {
                putValue(chainTripDetailsLite.map(), "data")
            }
        )

    /**
     * Success for chain upcoming trips
     * @param tripList - list of chain trip details lite
     */
    fun logUpcomingChainTripsSuccess(tripList: List<ChainTripLite>) {
        analytics.track(
            analytics.buildEvent(
                "upcomingTripsLite",
                "result"
            ).apply {
                // Each trip is converted before logging. "total" is the size of the converted
                // list, so an empty tripList logs no trips and a total of 0.
                val trips = tripList.map { chainTripLite ->
                    chainTripLite.setupChainTripLiteMap()
                }
                putValue(trips, "trips")
                putInt("total", trips.size)
            }
        )
    }

    /**
     * Several keys differ from the field names: tripId is logged as "id", tripMetaData as "data"
     * and startPoint as "deliveryStartPoint". A null offerMetadata keeps its key, with a null
     * value.
     */
    private fun ChainTripLite.setupChainTripLiteMap() = mutableMapOf(
        "id" to tripId,
        "lastUpdatedTimestamp" to lastUpdatedTimestamp,
        "schedule" to schedule.toMap(),
        "status" to status,
        "data" to tripMetaData.toMap(),
        "totalPrice" to totalPrice.toMap(),
        "deliveryStartPoint" to startPoint.toMap(),
        "offerMetadata" to offerMetadata?.toMap()
    )
}
