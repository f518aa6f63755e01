/*
 * Connects the offer screens to the offer repository, the saved settings and analytics. "Do not
 * ask again" flags and alert display counters are stored in SettingsRepository under string keys:
 * the fixed "SHOPPER" and "EASY_RETURNS", or a tenant or client id. Network work returns RxJava
 * Singles. Loading, accepting and rejecting first resolve the Driver from DriverInteractor and
 * then pass its driverUserId to OfferRepository. Analytics and notification side effects sit in
 * doOnSuccess and doOnError, so they run only when the caller subscribes.
 */
package com.miroro.sparkdriver.features.offers.available

import android.location.Location
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.chaining.tripDetail.StartPoint
import com.miroro.sparkdriver.data.model.chaining.tripDetail.TripMetaData
import com.miroro.sparkdriver.data.model.offer.AcceptOfferResponse
import com.miroro.sparkdriver.data.model.offer.AvailableOffer
import com.miroro.sparkdriver.data.model.offer.RejectOfferResponse
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.offer.OfferRepository
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.extensions.clientInstructionAvailable
import com.miroro.sparkdriver.extensions.hasShopping
import com.miroro.sparkdriver.extensions.tenantId
import com.miroro.sparkdriver.extensions.tripStartDateWithoutTime
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.notification.AppNotificationManager
import com.miroro.sparkdriver.features.offers.available.analytics.AvailableOffersAnalytics
import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.sharedprefs.SettingsRepository
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date
import java.util.SortedMap
import java.util.TreeMap

/**
 * The class holds no state of its own, so every alert check reads the current settings value on
 * each call.
 */
class AvailableOffersInteractor(
    private val offerRepository: OfferRepository,
    private val settingsRepository: SettingsRepository,
    private val availableOffersAnalytics: AvailableOffersAnalytics,
    private val appNotificationManager: AppNotificationManager,
    private val tripAnalyticsManager: TripAnalyticsManager,
    private val driverInteractor: DriverInteractor,
    private val pxManager: PXManager
) {

    /**
     * The easy-returns alert keeps showing until doNotShowCheckedForEasyReturnsAcceptance stores a
     * checked flag under the same "EASY_RETURNS" key.
     */
    fun shouldShowEasyReturnOfferAcceptanceAlert(): Boolean {
        return !settingsRepository.isDoNotAskMeAgainCheckedForOfferAcceptance("EASY_RETURNS")
    }

    /**
     * The tenantId string is used directly as the settings key, so callers must pass the same text
     * that shouldShowNewClientAlert builds with trip.tenantId.toString(), or the counter and flag
     * land under a different key.
     */
    fun incrementNewClientAlertDisplayCount(tenantId: String) {
        settingsRepository.incrementDisplayAlertCount(tenantId)
    }

    fun getNewClientOfferAcceptanceAlertCount(tenantId: String): Int {
        return settingsRepository.getDisplayAlertCount(tenantId)
    }

    /**
     * This shares its key space with both new-client checks below, which build keys from tenantId
     * and clientId respectively.
     */
    fun doNotShowCheckedForNewClient(checked: Boolean, tenantId: String) {
        settingsRepository.checkDoNotAskMeAgain(checked, tenantId)
    }

    /**
     * The shopper counter and flag both use the single "SHOPPER" key, so they are shared across
     * all tenants.
     */
    fun getShopperOfferAcceptanceAlertCount(): Int {
        return settingsRepository.getDisplayAlertCount("SHOPPER")
    }

    fun incrementShopperAlertDisplayCount() {
        settingsRepository.incrementDisplayAlertCount("SHOPPER")
    }

    /**
     * Both overloads apply the same "SHOPPER" flag and differ only in where the shopping marker
     * comes from: the offer's trip here, or chained-trip metadata below.
     */
    fun shouldShowShopperAlert(availableOffer: AvailableOffer): Boolean {
        return (availableOffer.trip.hasShopping
                && !settingsRepository.isDoNotAskMeAgainCheckedForOfferAcceptance("SHOPPER"))
    }

    fun shouldShowShopperAlert(tripMetaData: TripMetaData): Boolean {
        return (tripMetaData.hasShopper
                && !settingsRepository.isDoNotAskMeAgainCheckedForOfferAcceptance("SHOPPER"))
    }

    fun doNotShowCheckedForEasyReturnsAcceptance(checked: Boolean) {
        settingsRepository.checkDoNotAskMeAgain(checked, "EASY_RETURNS")
    }

    fun doNotShowCheckedForShopper(checked: Boolean) {
        settingsRepository.checkDoNotAskMeAgain(checked, "SHOPPER")
    }

    /**
     * This only sets the flag to true, and nothing in this class clears it.
     */
    fun setRefreshHomeScreen() {
        settingsRepository.setRefreshHomeScreen(true)
    }

    fun setRefreshOfferNotification() {
        settingsRepository.setRefreshOfferNotification(true)
    }

    /**
     * For chained offers the key is the client id rather than the tenant id, and the alert needs
     * instructions that are neither null nor empty.
     */
    fun shouldShowNewClientAlertForChainedOffers(startPoint: StartPoint): Boolean {
        return (startPoint.clientInstructions.isNotNullOrEmpty()
                && !settingsRepository.isDoNotAskMeAgainCheckedForOfferAcceptance(startPoint.clientId.toString()))
    }

    fun shouldShowNewClientAlert(availableOffer: AvailableOffer): Boolean {
        return (availableOffer.trip.clientInstructionAvailable
                && !settingsRepository.isDoNotAskMeAgainCheckedForOfferAcceptance(availableOffer.trip.tenantId.toString()))
    }

    /**
     * The requested event is logged when this method is called, not when the Single is subscribed,
     * so an unsubscribed result still records a request. Unlike the overload below, this variant
     * sends driverOfferId and driverId and skips the captcha wrapper.
     */
    fun getAvailableOfferWithTripDetails(availableOffer: AvailableOffer, driverId: String):
            Single<AvailableOffer> {
        tripAnalyticsManager.logTripDetailsLiteRequested("incomingOffers")
        return offerRepository.fetchAvailableOfferTripDetailsLite(
            availableOffer.trip.tripExternalId,
            availableOffer.trip.driverOfferId,
            driverId
        )
            .map { tripDetailsResponse: Trip ->
                mapPickUpDropOffTimeToTripDetails(
                    tripDetailsResponse,
                    availableOffer
                )
            }
            .doOnSuccess { response: AvailableOffer ->
                tripAnalyticsManager.logTripDetailsLiteSuccess(
                    response.trip,
                    "incomingOffers"
                )
            }
            .doOnError { throwable: Throwable ->
                tripAnalyticsManager.logTripDetailsLiteError(
                    availableOffer.trip.tripExternalId,
                    "incomingOffers",
                    throwable
                )
            }
    }

    /**
     * Maps data from trip details response onto given
     * available offer and returns an available offer.
     */
    private fun mapPickUpDropOffTimeToTripDetails(
        tripDetailsResponse: Trip,
        availableOffer: AvailableOffer
    ): AvailableOffer {
        // The fresh server trip is the base, and values the offer list already held are layered on
        // top of it.
        val offer = AvailableOffer(tripDetailsResponse)
        offer.trip.isPickupASAP = availableOffer.trip.isPickupASAP
        // Drop-off times are copied per task by matching id. A new task with no match keeps the
        // server value, and nothing is copied if either task list is null.
        offer.trip.deliveryTasks?.let { newTaskList ->
            for (newTask in newTaskList) {
                availableOffer.trip.deliveryTasks?.firstOrNull { it.id == newTask.id }
                    ?.let { existingTask ->
                        newTask.dropoffTime = existingTask.dropoffTime
                    }
            }
        }

        // The local pickup time wins only when it is positive. A local value of null or 0 leaves
        // the pickupTime from the details response in place.
        val pickUpTime = availableOffer.trip.pickupTime
        if (pickUpTime != null && pickUpTime > 0L) {
            offer.trip.pickupTime = pickUpTime
        }
        // Expiry and offer type are always taken from the list offer, even when they are null
        // there, because the details response is not used for them.
        offer.expiryTime = availableOffer.expiryTime
        offer.trip.offerType = availableOffer.trip.offerType
        return offer
    }

    /**
     * Fetches the trip details of the given offer behind the captcha
     * check and logs the outcome.
     */
    fun getAvailableOfferWithTripDetails(availableOffer: AvailableOffer): Single<AvailableOffer> {
        // As in the other overload, the requested event is logged at call time rather than at
        // subscription.
        tripAnalyticsManager.logTripDetailsLiteRequested("incomingOffers")
        // The captcha wrapper sits before map, so mapping and success logging see only a response
        // that has passed through the PXManager handling.
        return offerRepository.fetchTripDetailsLite(availableOffer.trip.tripExternalId)
            .captcha(pxManager)
            .map { tripDetailsResponse: Trip ->
                mapPickUpDropOffTimeToTripDetails(
                    tripDetailsResponse,
                    availableOffer
                )
            }
            .doOnSuccess { response: AvailableOffer ->
                tripAnalyticsManager.logTripDetailsLiteSuccess(
                    response.trip,
                    "incomingOffers"
                )
            }
            .doOnError { throwable: Throwable ->
                tripAnalyticsManager.logTripDetailsLiteError(
                    availableOffer.trip.tripExternalId,
                    "incomingOffers",
                    throwable
                )
            }
    }

    /**
     * The refreshing flag changes only the analytics call and the error label; the fetch itself is
     * the same either way.
     */
    fun loadAvailableOffers(refreshing: Boolean = false): Single<SortedMap<Date, Collection<AvailableOffer>>> {
        //Fetches OfferList
        return driverInteractor.driver
            .flatMap { driver: Driver ->
                offerRepository.fetchAvailableOffers(driver.driverUserId)
                    .doOnSuccess { newAvailableOffers: List<AvailableOffer> ->
                        availableOffersAnalytics.fetchAvailableOffer(
                            newAvailableOffers,
                            refreshing
                        )
                        // An empty list clears any pending offers notification, so the tray does
                        // not keep pointing to offers that are gone. An empty list still flows on
                        // to groupOffer and yields an empty map.
                        if (newAvailableOffers.isEmpty()) {
                            appNotificationManager.cancelOffersNotification()
                        }
                    }
                    .doOnError { throwable: Throwable ->
                        availableOffersAnalytics.errorFetchAvailableOffers(
                            throwable,
                            if (refreshing) "Error on refreshing available offers" else "Error on getting available offers:"
                        )
                    }
                    .flatMap { newAvailableOffers: List<AvailableOffer> ->
                        groupOffer(newAvailableOffers)
                    }
            }
    }

    /**
     * To accept an offer using an [Location] and the Driver User ID
     * we first need to subscribe and get the Driver in order to make
     * the action.
     *
     * @param offer        The offer to be accepted.
     * @param location the device location
     * @return a single with the AcceptOfferResponse
     */
    fun acceptOffer(offer: AvailableOffer, location: Location?): Single<AcceptOfferResponse> {
        // Location is a precondition here. A null reaches the !! inside the flatMap lambda, where
        // RxJava turns the exception into an error on the returned Single instead of throwing to
        // the caller. A successful accept also clears the offers notification.
        return driverInteractor.driver
            .flatMap { driver: Driver ->
                offerRepository.acceptOffer(offer, location!!, driver.driverUserId)
                    .doOnSuccess { acceptOfferResponse: AcceptOfferResponse? ->
                        appNotificationManager.cancelOffersNotification()
                    }
            }
    }

    /**
     * To reject an offer using an [Location] and the Driver User ID
     * we first need to subscribe and get the Driver in order to make
     * the action.
     *
     * @param availableOffer The Offer to be rejected.
     * @param location       the device location
     * @return a single with the RejectOfferResponse
     */
    fun rejectOffer(
        availableOffer: AvailableOffer,
        location: Location?
    ): Single<RejectOfferResponse> {
        // Location has the same non-null precondition as in acceptOffer. Unlike accepting, a
        // successful reject leaves the offers notification alone and only records analytics, with
        // failures logged along with the offer.
        return driverInteractor.driver
            .flatMap { driver ->
                offerRepository.rejectOffer(
                    availableOffer,
                    location!!,
                    driver.driverUserId
                )
                    .doOnSuccess { rejectOfferResponse: RejectOfferResponse? ->
                        availableOffersAnalytics.rejectOffer(
                            availableOffer
                        )
                    }
                    .doOnError { throwable: Throwable ->
                        availableOffersAnalytics.errorOnRejectOffer(
                            availableOffer,
                            throwable,
                            "Error on reject offer."
                        )
                    }
            }
    }

    /**
     * Groups all the AvailableOffer by Date
     *
     * @param offers The collection to be grouped.
     * @return A Sorted Map with all Availavle Offers grouped by date
     */
    private fun groupOffer(offers: List<AvailableOffer>): Single<SortedMap<Date, Collection<AvailableOffer>>> {
        // toMultimap collects offers under their trip start date with the time stripped, and
        // TreeMap then orders the keys by ascending Date. For example, three offers on two
        // different days give two keys, with the earlier day first and two offers under the day
        // they share. Offers keep their list order within each day's collection.
        return Observable.fromIterable(offers)
            .toMultimap { availableOffer: AvailableOffer ->
                availableOffer.trip.tripStartDateWithoutTime
            }
            .map { dateCollectionMap: Map<Date, Collection<AvailableOffer>> ->
                TreeMap(
                    dateCollectionMap
                )
            }
    }
}
