/*
 * Wraps the chain-offer repository calls in Rx streams that first resolve the driver's user id
 * and, for accept and reject, the last known location, then send the request. Each action logs an
 * analytics "requested" event just before its repository call. Results and errors are logged
 * through doOnNext and doOnError, so errors still reach the subscriber. Two boolean checks decide
 * whether to show an alert by combining trip content with stored "do not ask me again" flags.
 */
package com.miroro.sparkdriver.features.offers.available

import android.annotation.SuppressLint
import android.location.Location
import com.miroro.sparkdriver.chaining.repository.offer.ChainOfferRepository
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOffer
import com.miroro.sparkdriver.data.model.chaining.tripDetail.StartPoint
import com.miroro.sparkdriver.data.model.chaining.tripDetail.TripMetaData
import com.miroro.sparkdriver.data.model.chaining.tripLite.ChainTripDetailLite
import com.miroro.sparkdriver.data.model.offer.AcceptOfferResponse
import com.miroro.sparkdriver.data.model.offer.RejectOfferResponse
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.notification.AppNotificationManager
import com.miroro.sparkdriver.features.offers.available.analytics.AvailableOffersAnalytics
import com.miroro.sparkdriver.sharedprefs.SettingsRepository
import com.miroro.sparkdriver.tracking.AppLocationManager
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.Date
import java.util.SortedMap

class ChainAvailableOffersInteractor(
    private val chainOfferRepository: ChainOfferRepository,
    private val offersAnalytics: AvailableOffersAnalytics,
    private val driverInteractor: DriverInteractor,
    private val settingsRepository: SettingsRepository,
    private val appNotificationManager: AppNotificationManager,
    private val appLocationManager: AppLocationManager
) {

    @SuppressLint("MissingPermission")
    private fun fetchLocationAndDriverUserId(): Observable<Pair<Location, String>> {
        val locationObservable: Observable<Location> = appLocationManager.fetchLastLocation().toObservable()
        val driverObservable: Observable<Driver> = driverInteractor.driver.toObservable()

        return Observable.zip(locationObservable, driverObservable, BiFunction<Location, Driver, Pair<Location, String>> { location: Location, driver: Driver ->
            Pair(location, driver.driverUserId)
        });
    }

    /**
     * The analytics request event fires inside flatMap, once per location/driver pair and before
     * the network call. On success the offers notification is cancelled before the result is
     * logged with the offer and location.
     */
    fun acceptChainOffers(offer: ChainOffer): Observable<AcceptOfferResponse> {
        return fetchLocationAndDriverUserId().flatMap { locationAndDriverUserId ->
            val tripId: String = offer.trip.tripId
            // This is null when the trip has no offer metadata, and the null is passed on to
            // analytics and the repository unchanged.
            val driverOfferId: String? = offer.trip.offerMetadata?.driverOfferId
            offersAnalytics.acceptOfferRequested(tripId, driverOfferId, locationAndDriverUserId.second, true)
            chainOfferRepository.acceptChainOffers(tripId, driverOfferId, locationAndDriverUserId.first, locationAndDriverUserId.second).toObservable()
                .doOnNext { response ->
                    appNotificationManager.cancelOffersNotification()
                    offersAnalytics.acceptChainOfferResult(offer, response, locationAndDriverUserId.first)
                }.doOnError { e ->
                    offersAnalytics.acceptOfferError(tripId, driverOfferId, e, true)
                }
        }
    }

    /**
     * Follows the same flow as acceptChainOffers, but the caller supplies the driver offer id and
     * the offers notification is not cancelled on success.
     */
    fun acceptChainOffersFromOfferDetails(chainTripDetailLite: ChainTripDetailLite, driverOfferId: String):
            Observable<AcceptOfferResponse> {
        return fetchLocationAndDriverUserId().flatMap { locationAndDriverUserId ->
            val tripId: String = chainTripDetailLite.tripId
            offersAnalytics.acceptOfferRequested(tripId, driverOfferId, locationAndDriverUserId.second, true)
            chainOfferRepository.acceptChainOffers(tripId, driverOfferId, locationAndDriverUserId.first, locationAndDriverUserId.second).toObservable()
                .doOnNext { response ->
                    offersAnalytics.acceptChainOfferResult(chainTripDetailLite, response, locationAndDriverUserId.first)
                }.doOnError { e ->
                    offersAnalytics.acceptOfferError(tripId, driverOfferId, e, true)
                }
        }
    }

    fun getAvailableOffers(origin: String): Observable<SortedMap<Date, Collection<ChainOffer>>> {
        // Listing offers needs only the driver id, so no location is fetched here.
        val driverObservable: Observable<Driver> = driverInteractor.driver.toObservable()
        // The result map is keyed by Date and kept in key order by SortedMap, with each date
        // holding a collection of offers. The origin value is only forwarded to analytics.
        return driverObservable.flatMap { driver ->
            offersAnalytics.fetchChainingAvailableOfferRequested(driver.driverUserId, true, origin)
            chainOfferRepository.fetchAvailableChainOffers(driver.driverUserId).toObservable()
                .doOnNext { map ->
                    offersAnalytics.fetchChainingAvailableOffer(map, true, origin)
                }.doOnError { e ->
                    offersAnalytics.fetchChainingAvailableOfferError(e, true, origin)
                }
        }
    }

    fun rejectChainOffers(tripId: String, driverOfferId: String?): Observable<RejectOfferResponse> {
        // The rejection is logged against tripId alone. The doOnError and doOnNext order has no
        // effect, because they react to different events.
        return fetchLocationAndDriverUserId().flatMap { locationAndDriverUserId ->
            offersAnalytics.rejectOfferRequested(tripId, driverOfferId, true)
            chainOfferRepository.rejectChainOffers(tripId, driverOfferId, locationAndDriverUserId.first, locationAndDriverUserId.second).toObservable()
                .doOnError { e ->
                    offersAnalytics.rejectOfferError(tripId, driverOfferId, e, true)
                }
                .doOnNext { response ->
                    offersAnalytics.rejectOfferResult(tripId, response, true)
                }
        }
    }

    /**
     * Shows the alert only when the start point has client instructions and the driver has not
     * opted out for that client. The flag key is the client id as text, so a clientId of 42 is
     * looked up as "42" and each client is remembered separately.
     */
    fun shouldShowNewClientAlertForChainedOffers(startPoint: StartPoint): Boolean =
        startPoint.clientInstructions.isNotNullOrEmpty() &&
                !settingsRepository.isDoNotAskMeAgainCheckedForOfferAcceptance(startPoint.clientId.toString())

    /**
     * Shopper opt-outs are stored under one fixed key, so a single "do not ask again" covers every
     * shopper trip.
     */
    fun shouldShowShopperAlert(tripMetaData: TripMetaData): Boolean =
        tripMetaData.hasShopper &&
                !settingsRepository.isDoNotAskMeAgainCheckedForOfferAcceptance("SHOPPER")
}

private const val SHOPPER = "SHOPPER"
