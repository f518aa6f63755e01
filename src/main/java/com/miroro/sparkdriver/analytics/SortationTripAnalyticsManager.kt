/*
 * Turns driver actions on a sortation trip into sortationTrip analytics events, with the action
 * string naming what happened. Most public methods delegate to one of the private track helpers.
 * These either build the event here and add the trip map under trip, or ask TripAnalytics for an
 * event already built around the trip. Methods that take extra input add it as one more value,
 * such as an order id or a door number. Each event is sent immediately through the same
 * TripAnalytics instance.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.swift.sortation.model.SortationTrip
import com.lanletra.anivia.Event as c

class SortationTripAnalyticsManager(private val analytics: TripAnalytics) {

    /**
     * buildEventWithContainer and buildEventWithStop have identical bodies, and both attach only
     * the trip map, with no container or stop details.
     */
    private fun buildEventWithContainer(
        trip: SortationTrip,
        actionType: String
    ): c {
        return analytics.buildEvent("sortationTrip", actionType).apply {
            putValue(analytics.setupSortationTripMap(trip), "trip")
        }
    }

    private fun buildEventWithStop(
        trip: SortationTrip,
        actionType: String
    ): c {
        return analytics.buildEvent("sortationTrip", actionType).apply {
            putValue(analytics.setupSortationTripMap(trip), "trip")
        }
    }

    private fun c.track() {
        analytics.track(this)
    }

    private fun trackContainer(trip: SortationTrip, actionType: String) {
        buildEventWithContainer(
            trip,
            actionType
        ).also { it.track() }
    }

    /**
     * The action is fixed to masterBarcodeScanSuccess, and the order id is added beside the trip
     * data under orderId.
     */
    private fun trackMasterBarcodeScan(trip: SortationTrip, orderId: String) {
        analytics.buildEventWithSortationTrip(
            trip,
            "sortationTrip",
            "masterBarcodeScanSuccess"
        ).apply {
            putValue(orderId, "orderId")
        }.also { it.track() }
    }

    private fun trackStop(trip: SortationTrip, actionType: String) {
        buildEventWithStop(
            trip,
            actionType
        ).also { it.track() }
    }

    /**
     * The event comes from buildEventWithSortationTrip rather than from setupSortationTripMap
     * here, so its trip content depends on that method.
     */
    private fun trackWithTrip(
        trip: SortationTrip,
        actionType: String
    ) {
        analytics.buildEventWithSortationTrip(
            trip,
            "sortationTrip",
            actionType
        ).also { it.track() }
    }

    /**
     * Shares the arrivedAtDropOff action with arrivedAtSortCenter but goes through trackStop, so
     * the two events are built by different paths.
     */
    fun arrivedAtCustomerLocation(trip: SortationTrip) =
        trackStop(trip, "arrivedAtDropOff")

    fun arrivedAtSortCenter(trip: SortationTrip) =
        trackWithTrip(trip, "arrivedAtDropOff")

    fun arrivedAtStore(trip: SortationTrip) =
        trackWithTrip(trip, "arrivedAtPickup")

    fun containerDelivered(trip: SortationTrip) =
        trackContainer(
            trip,
            "containerDelivered"
        )

    fun containerLoaded(trip: SortationTrip) =
        trackContainer(
            trip,
            "containerLoaded"
        )

    fun containerRemoved(trip: SortationTrip) =
        trackContainer(
            trip,
            "containerRemoved"
        )

    fun deliveredAtStop(trip: SortationTrip) =
        trackStop(trip, "stopDelivered")

    fun departTrip(trip: SortationTrip) =
        trackWithTrip(trip, "departTrip")

    fun enRouteToPickup(trip: SortationTrip) =
        trackWithTrip(
            trip,
            "enRouteToPickup"
        )

    fun error(
        exception: Throwable,
        actionDescription: String,
        trip: SortationTrip? = null
    ) {
        // When trip is null the trip key is left out, and the event carries only what
        // buildErrorEvent adds from the exception and description.
        analytics.buildErrorEvent(exception, "sortationTrip", actionDescription).apply {
            trip?.let {
                putValue(analytics.setupSortationTripMap(trip), "trip")
            }
        }.also { it.track() }
    }

    /**
     * Only logs; nothing is returned. Each trip is turned into its map in list order and the whole
     * list goes under trips, so an empty input still sends an event with an empty trips list.
     */
    fun getUpcomingTrips(
        tripList: List<SortationTrip>
    ) {
        val tripListMapList = ArrayList<Any>()

        tripList.forEach {
            val tripParamsMap = analytics.setupSortationTripMap(it)
            tripListMapList.add(tripParamsMap)
        }

        analytics.buildEvent("sortationTrip", "getUpcomingTrips").apply {
            putValue(tripListMapList, "trips")
        }.also { it.track() }
    }

    fun manuallyEnteredContainerLabel(
        trip: SortationTrip,
        containerLabel: String
    ) {
        analytics.buildEventWithSortationTrip(
            trip,
            "sortationTrip",
            "containerLabelManuallyEntered"
        ).apply {
            putString("enteredContainerLabel", containerLabel)
        }.also { it.track() }
    }

    fun manuallyEnteredDoorNum(
        trip: SortationTrip,
        doorNum: String
    ) {
        analytics.buildEventWithSortationTrip(
            trip,
            "sortationTrip",
            "doorNumberManuallyEntered"
        ).apply {
            putString("enteredDoorNum", doorNum)
        }.also { it.track() }
    }

    fun masterBarcodeScanSuccess(
        trip: SortationTrip,
        orderId: String
    ) =
        trackMasterBarcodeScan(trip, orderId)

    fun proceedToCheckout(trip: SortationTrip) =
        trackWithTrip(trip, "proceedToCheckout")

    fun proceedToCompleteStop(trip: SortationTrip) =
        trackWithTrip(
            trip,
            "proceedToCompleteStop"
        )

    fun scanMoreLoads(trip: SortationTrip) =
        trackWithTrip(trip, "scanMoreLoads")

    fun scannedDoorNum(
        trip: SortationTrip,
        doorNum: String
    ) {
        // Uses the same enteredDoorNum key as manuallyEnteredDoorNum, so only the action
        // (doorNumberScanned versus doorNumberManuallyEntered) tells scanned entries from typed
        // ones.
        analytics.buildEventWithSortationTrip(
            trip,
            "sortationTrip",
            "doorNumberScanned"
        ).apply {
            putString("enteredDoorNum", doorNum)
        }.also { it.track() }
    }

    fun stopRejected(trip: SortationTrip) =
        trackStop(trip, "stopRejected")

    fun trackHelpScreenClick() {
        // Carries no trip data; only the sortationTrip name and the helpClicked action are set
        // here.
        analytics.buildEvent("sortationTrip", "helpClicked").also { it.track() }
    }

    fun updateTripStatus(trip: SortationTrip) =
        trackWithTrip(trip, "updateTripStatus")
}
