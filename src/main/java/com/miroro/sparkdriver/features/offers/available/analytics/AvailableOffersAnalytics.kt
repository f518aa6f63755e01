/*
 * Builds analytics events for incoming offers and sends each one: offer list fetches, accept and
 * reject requests, results and errors, offer-detail lookups and the chaining flow. Each public
 * method gets an Event from the injected Analytics, either with buildEvent and two strings such as
 * "incomingOffers" and "result" or with buildErrorEvent. It then attaches fields with put calls
 * and hands the event to track. Private helpers flatten AvailableOffer, its tasks and price, and
 * ChainOffer into maps for putObject. The class keeps no state besides the analytics reference, so
 * its methods can be called in any order.
 */
package com.miroro.sparkdriver.features.offers.available.analytics

import android.location.Location
import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.sparkdriver.analytics.chaining.toMap
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOffer
import com.miroro.sparkdriver.data.model.chaining.tripLite.ChainTripDetailLite
import com.miroro.sparkdriver.data.model.offer.AcceptOfferResponse
import com.miroro.sparkdriver.data.model.offer.AvailableOffer
import com.miroro.sparkdriver.data.model.offer.RejectOfferResponse
import com.miroro.sparkdriver.data.model.trip.OfferPrice
import com.miroro.sparkdriver.extensions.containsAlcohol
import com.miroro.sparkdriver.extensions.isScanEnabled
import com.miroro.sparkdriver.mapper.toMap
import com.lanletra.anivia.Event
import java.util.Date
import java.util.SortedMap

class AvailableOffersAnalytics(private val analytics: Analytics) {

    /**
     * Puts the flattened offers under "offers" and the list size under "total", so two offers give
     * total 2 and an empty list gives an empty "offers" list with total 0. fetchAvailableOffer
     * adds "refreshing" to this event.
     */
    private fun buildEventWithAvailableOffers(offerList: List<AvailableOffer>): Event =
        analytics.buildEvent("incomingOffers", "result").apply {
            putObject(setupAvailableOffer(offerList), "offers")
            putInt("total", offerList.size)
        }

    /**
     * Keeps the input order and produces one map per offer by delegating to the single-offer
     * overload.
     */
    private fun setupAvailableOffer(offers: List<AvailableOffer>): List<Any> = offers.map { offer ->
        setupAvailableOffer(offer)
    }

    /**
     * The trip id is written under three keys: "tripId", "tripExternalId" and "id". Nullable
     * sources such as storeName and deliveryTasks stay in the map as null values and are not
     * dropped. "offerPrice" is added afterwards, and only when the trip has a price, which is why
     * the map is mutable.
     */
    private fun setupAvailableOffer(offer: AvailableOffer): MutableMap<String, Any?> = mutableMapOf(
        "tripId" to offer.trip.tripId,
        "tripExternalId" to offer.trip.tripId,
        "displayTripId" to offer.trip.displayTripId,
        "totalPlannedMileage" to offer.trip.totalPlannedMileage,
        "storeName" to offer.trip.deliveryStartPoint?.storeName,
        "shoppingTasksCount" to offer.trip.shoppingTasksCount,
        "totalDeliveryTasks" to offer.trip.totalDeliveryTasks,
        "pickupTime" to offer.trip.pickupTime,
        "id" to offer.trip.tripId,
        "total" to offer.trip.deliveryTasks?.size,
        "pickupASAP" to offer.trip.isPickupASAP,
        "OFFER_TYPE" to offer.trip.offerType.name,
        "tasks" to offer.trip.deliveryTasks?.map { task ->
            setupTaskLite(task)
        }
    ).also { map ->
        offer.trip.offerPrice?.let { offerPrice ->
            map["offerPrice"] = setupOfferPrice(offerPrice)
        }
    }

    /**
     * "deliveryType" holds the task's deliveryPriority. The two boolean flags come from the
     * containsAlcohol and isScanEnabled extension functions, not from task fields.
     */
    private fun setupTaskLite(task: Task): Map<String, Any?> {
        return mapOf(
            "id" to task.id,
            "deliveryType" to task.deliveryPriority,
            "containsAlcohol" to task.containsAlcohol(),
            "idScanEnabled" to task.isScanEnabled(),
            "dropoffTime" to task.dropoffTime,
            "packageIdentifier" to task.packageIdentifier
        )
    }

    /**
     * Keeps only currencyAmount from each price part. A missing part gives a null value under its
     * key instead of leaving the key out.
     */
    private fun setupOfferPrice(offerPrice: OfferPrice): Map<String, Double?> {
        return mapOf(
            "preTipAmount" to offerPrice.preTipAmount?.currencyAmount,
            "priceOffered" to offerPrice.priceOffered?.currencyAmount,
            "estimatedPayout" to offerPrice.estimatedPayout?.currencyAmount
        )
    }

    /**
     * Sends an "incomingOffers"/"badOfferResponse" event with the single offer under "offer". The
     * offer is not checked here, so the caller decides when it counts as bad.
     */
    fun logOfferWithOutDisplayShiftStartAndOfferPrice(availableOffer: AvailableOffer) =
        analytics.track(buildEventWithAvailableOffersWithBadResponse(availableOffer))

    private fun buildEventWithAvailableOffersWithBadResponse(availableOffer: AvailableOffer): Event =
        analytics.buildEvent("incomingOffers", "badOfferResponse").apply {
            putObject(setupAvailableOffer(availableOffer), "offer")
        }

    /**
     * Wraps the throwable in an error event named "acceptOffer" and includes the full offer map.
     * errorOnRejectOffer does the same with "rejectOffer".
     */
    fun errorOnAcceptOffer(availableOffer: AvailableOffer, exception: Throwable, actionDescription: String?) =
        analytics.track(buildErrorEventWithOffer(availableOffer, exception, actionDescription, "acceptOffer"))

    fun errorOnRejectOffer(availableOffer: AvailableOffer, exception: Throwable, actionDescription: String?) =
        analytics.track(buildErrorEventWithOffer(availableOffer, exception, actionDescription, "rejectOffer"))

    /**
     * Sends only the throwable and description under "incomingOffers", with no offer data. The
     * event is the same one errorFetchAvailableOffers builds.
     */
    fun error(exception: Throwable, actionDescription: String?) {
        analytics.track(
            analytics.buildErrorEvent(
                exception,
                "incomingOffers",
                actionDescription
            )
        )
    }

    fun acceptOffer(availableOffer: AvailableOffer) =
        analytics.track(buildAcceptOfferEvent(availableOffer))

    /**
     * The event step here is "success", while rejectOfferResult uses "result" for the same event
     * name.
     */
    fun rejectOffer(availableOffer: AvailableOffer) =
        analytics.track(buildRejectOfferEvent(availableOffer))

    fun errorFetchAvailableOffers(exception: Throwable, actionDescription: String?) {
        analytics.track(
            analytics.buildErrorEvent(
                exception,
                "incomingOffers",
                actionDescription
            )
        )
    }

    /**
     * The event name comes from the caller, so one builder serves both the accept and the reject
     * error paths.
     */
    private fun buildErrorEventWithOffer(
        availableOffer: AvailableOffer,
        exception: Throwable,
        description: String?,
        eventName: String
    ): Event = analytics.buildErrorEvent(exception, eventName, description).apply {
        putObject(setupAvailableOffer(availableOffer), "offer")
    }

    /**
     * Fixes isChainingFlow to false. The chaining paths pass their own flag instead.
     */
    private fun buildAcceptOfferEvent(availableOffer: AvailableOffer): Event =
        analytics.buildEvent("acceptOffer", "result").apply {
            putObject(setupAvailableOffer(availableOffer), "offer")
            putBoolean("isChainingFlow", false)
        }

    private fun buildRejectOfferEvent(availableOffer: AvailableOffer): Event =
        analytics.buildEvent("rejectOffer", "success").apply {
            putObject(setupAvailableOffer(availableOffer), "offer")
            putBoolean("isChainingFlow", false)
        }

    /**
     * The refreshing flag is added after the shared list event is built. It separates this event
     * from the chaining fetch, which also uses "incomingOffers"/"result".
     */
    fun fetchAvailableOffer(offerList: List<AvailableOffer>, refreshing: Boolean) =
        analytics.track(buildEventWithAvailableOffers(offerList).apply {
            putBoolean("refreshing", refreshing)
        })

    /**
     * driverOfferId has a default but comes before the required driverUserId, so callers must use
     * named arguments to skip it. driverUserId is stored under "driverId", and a null
     * driverOfferId is passed to putString as is.
     */
    fun acceptOfferRequested(
        tripId: String,
        driverOfferId: String? = null,
        driverUserId: String,
        isChaining: Boolean = false
    ) =
        analytics.track(
            analytics.buildEvent(
                "acceptOffer",
                "requested"
            ).apply {
                putString("tripId", tripId)
                putString("driverId", driverUserId)
                putString("driverOfferId", driverOfferId)
                putBoolean("isChainingFlow", isChaining)
            })

    /**
     * Records only the response status under "data", not the whole response.
     */
    fun acceptOfferResult(tripId: String, offers: AcceptOfferResponse, isChaining: Boolean = false) =
        analytics.track(
            analytics.buildEvent(
                "acceptOffer",
                "result"
            ).apply {
                putString("tripId", tripId)
                putString("data", offers.status)
                putBoolean("isChainingFlow", isChaining)
            })

    /**
     * The tripId goes into the description text and also into its own field. For trip "T1" the
     * description reads "Error while Accepting offer trip: T1".
     */
    fun acceptOfferError(tripId: String, driverOfferId: String? = null, error: Throwable, isChaining: Boolean = false) =
        analytics.track(
            analytics.buildErrorEvent(
                error,
                "acceptOffer",
                "Error while Accepting offer trip: $tripId"
            ).apply {
                putString("tripId", tripId)
                putString("driverOfferId", driverOfferId)
                putBoolean("isChainingFlow", isChaining)
            })

    /**
     * Mirrors acceptOfferRequested but carries no driver id.
     */
    fun rejectOfferRequested(tripId: String, driverOfferId: String? = null, isChaining: Boolean = false) =
        analytics.track(
            analytics.buildEvent(
                "rejectOffer",
                "requested"
            ).apply {
                putString("tripId", tripId)
                putString("driverOfferId", driverOfferId)
                putBoolean("isChainingFlow", isChaining)
            })

    /**
     * As in acceptOfferResult, only the response status is kept, under "data".
     */
    fun rejectOfferResult(tripId: String, response: RejectOfferResponse, isChaining: Boolean = false) =
        analytics.track(
            analytics.buildEvent(
                "rejectOffer",
                "result"
            ).apply {
                putString("tripId", tripId)
                putString("data", response.status)
                putBoolean("isChainingFlow", isChaining)
            })

    fun rejectOfferError(tripId: String, driverOfferId: String? = null, error: Throwable,
                         isChaining: Boolean = false) =
        analytics.track(
            analytics.buildErrorEvent(
                error,
                "rejectOffer",
                "Error while rejecting offer trip: $tripId"
            ).apply {
                putString("tripId", tripId)
                putString("driverOfferId", driverOfferId)
                putBoolean("isChainingFlow", isChaining)
            })

    /**
     * The origin is fixed to "incomingOffers", and the offer goes through the same flattening as
     * the list events.
     */
    fun moreInfoTappedAvailableOffer(availableOffer: AvailableOffer) =
        analytics.track(
            analytics.buildEvent("tapped", "moreInfoTrip").apply {
                putObject(setupAvailableOffer(availableOffer), "offer")
                putString("origin", "incomingOffers")
            })

    /**
     * Unlike the other error events, no description string is passed to buildErrorEvent.
     * pickUpTime is stored as the raw Long it was given.
     */
    fun aosTripDetailsLiteError(tripId: String, driverOfferId: String?, pickUpTime: Long, error: Throwable) =
        analytics.track(
            analytics.buildErrorEvent(
                error,
                "offerDetails"
            ).apply {
                putString("tripId", tripId)
                putString("driverOfferId", driverOfferId)
                putLong("pickUpTime", pickUpTime)
            })

    fun aosTripDetailsLiteRequested(tripId: String, driverOfferId: String?, pickUpTime: Long) =
        analytics.track(
            analytics.buildEvent(
                "offerDetails",
                "requested"
            ).apply {
                putString("tripId", tripId)
                putString("driverOfferId", driverOfferId)
                putLong("pickUpTime", pickUpTime)
            })

    /**
     * The lite detail response is flattened by its toMap extension and stored under "data", next
     * to the same ids as the requested event.
     */
    fun aosTripDetailsLiteResult(tripId: String, driverOfferId: String?, pickUpTime: Long, response: ChainTripDetailLite) =
        analytics.track(
            analytics.buildEvent(
                "offerDetails",
                "result"
            ).apply {
                putString("tripId", tripId)
                putString("driverOfferId", driverOfferId)
                putLong("pickUpTime", pickUpTime)
                putObject(response.toMap(), "data")
            })

    /**
     * Passing a SortedMap selects the chaining overload of buildEventWithAvailableOffers, not the
     * list one.
     */
    fun fetchChainingAvailableOffer(offersMap: SortedMap<Date, Collection<ChainOffer>>, isChaining: Boolean = false, origin: String?) =
        analytics.track(
            buildEventWithAvailableOffers(offersMap).apply {
                putBoolean("isChainingFlow", isChaining)
                putString("origin", origin)
            })

    /**
     * "total" counts the date keys, not the offers. Two dates with three offers each give total 2,
     * and "offers" holds two inner lists of three maps. The lists follow the map's key order.
     */
    private fun buildEventWithAvailableOffers(offerList: SortedMap<Date, Collection<ChainOffer>>): Event =
        analytics.buildEvent("incomingOffers", "result").apply {
            putObject(offerList.map { offer ->
                setupChainAvailableOfferOnDates(offer.key, offer.value)
            }, "offers")
            putInt("total", offerList.size)
        }

    /**
     * Returns null when offers is null, which leaves a null entry in the outer "offers" list.
     * Every offer in the group is tagged with the same day.
     */
    private fun setupChainAvailableOfferOnDates(day: Date?, offers: Collection<ChainOffer>?) = offers?.map {
        setupChainAvailableOffer(it, day)
    }

    /**
     * The trip id goes under both "tripId" and "tripExternalId". "date" holds Date.time, in epoch
     * milliseconds. location and response have null defaults, so the fetch path never adds
     * "location" and never replaces "status".
     */
    private fun setupChainAvailableOffer(offer: ChainOffer, day: Date?, location: Location? = null, response: AcceptOfferResponse? = null): MutableMap<String, Any?> =
        mutableMapOf(
            "tripId" to offer.trip.tripId,
            "tripExternalId" to offer.trip.tripId,
            "lastModifiedDate" to offer.trip.lastUpdatedTimestamp,
            "status" to offer.trip.status,
            "priceDetail" to offer.trip.totalPrice.toMap(),
            "schedule" to offer.trip.schedule.toMap(),
            "metaData" to offer.trip.tripMetaData.toMap(),
            "offerMetadata" to offer.trip.offerMetadata?.toMap(),
            "expiry" to offer.expiry
        ).also { map ->
            day?.let { date ->
                map["date"] = date.time
            }
            // Uses the mapper toMap extension on Location, so the map holds a nested map rather
            // than the Location object.
            location?.let { location ->
                map["location"] = location.toMap()
            }
            // The accept response status replaces the trip status
            response?.let { response ->
                map["status"] = response.status
            }
        }

    /**
     * Uses a fixed description and carries no offer data, only the chaining flag and origin.
     */
    fun fetchChainingAvailableOfferError(error: Throwable, isChaining: Boolean = false, origin: String?) =
        analytics.track(
            analytics.buildErrorEvent(
                error,
                "incomingOffers",
                "Error while fetching the available offer for chaining"
            ).apply {
                putBoolean("isChainingFlow", isChaining)
                putString("origin", origin)
            })

    /**
     * origin is nullable and passed to putString unchanged.
     */
    fun fetchChainingAvailableOfferRequested(driverId: String, isChaining: Boolean = false, origin: String?) =
        analytics.track(
            analytics.buildEvent(
                "incomingOffers",
                "requested"
            ).apply {
                putString("driverId", driverId)
                putBoolean("isChainingFlow", isChaining)
                putString("origin", origin)
            })

    /**
     * day is null here, so no "date" key is written. When acceptOfferResponse is null, the map
     * keeps the trip status; when location is null, no "location" key is added.
     */
    fun acceptChainOfferResult(
        offer: ChainOffer,
        acceptOfferResponse: AcceptOfferResponse?,
        location: Location?
    ) =
        analytics.track(
            analytics.buildEvent(
                "acceptOffer",
                "result"
            ).apply {
                putObject(setupChainAvailableOffer(offer = offer, day = null, response = acceptOfferResponse, location = location), "data")
            })

    /**
     * Both the response and the location are non-null in this overload, so "status" and "location"
     * are always set in "data".
     */
    fun acceptChainOfferResult(
        tripLiteDetail: ChainTripDetailLite,
        acceptOfferResponse: AcceptOfferResponse,
        location: Location
    ) =
        analytics.track(analytics.buildEvent("acceptOffer", "result").apply {
            putObject(setupData(tripLiteDetail, acceptOfferResponse, location), "data")
        })

    /**
     * Copies the lite detail map into a mutable one before writing. Any "status" key that toMap
     * produced is replaced by the accept response status, and "location" is added last.
     */
    private fun setupData(tripLiteDetail: ChainTripDetailLite, acceptOfferResponse: AcceptOfferResponse, location: Location): Map<String, Any?> {
        return tripLiteDetail.toMap().toMutableMap().apply {
            put("status", acceptOfferResponse.status)
            put("location", location.toMap())
        }
    }
}
