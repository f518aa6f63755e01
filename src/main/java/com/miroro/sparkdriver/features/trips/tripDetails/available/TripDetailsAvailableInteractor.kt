/*
 * Wraps offer accept and reject calls and the lite trip detail fetch in RxJava Singles that also
 * send analytics events. Accept and reject first resolve the driver, then call OfferRepository
 * with the driver's user id. Each sends a requested event before the repository call and a result
 * or error event afterwards, keyed by the current chaining trip id, or by a fixed placeholder when
 * no trip id is set. The lite fetch reports the same three stages keyed by trip, offer and pickup
 * time, but sends its requested event as soon as the method is called, not on subscription.
 */
package com.miroro.sparkdriver.features.trips.tripDetails.available

import android.location.Location
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository
import com.miroro.sparkdriver.data.model.chaining.tripLite.ChainTripDetailLite
import com.miroro.sparkdriver.data.model.common.RejectOfferException
import com.miroro.sparkdriver.data.model.offer.AcceptOfferResponse
import com.miroro.sparkdriver.data.model.offer.AvailableOffer
import com.miroro.sparkdriver.data.model.offer.RejectOfferResponse
import com.miroro.sparkdriver.data.offer.OfferRepository
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.offers.available.analytics.AvailableOffersAnalytics
import com.miroro.sparkdriver.features.trips.TripUseCase
import io.reactivex.Single

class TripDetailsAvailableInteractor(private val tripUseCase: TripUseCase,
                                     private val offerRepository: OfferRepository,
                                     private val driverInteractor: DriverInteractor,
                                     private val chainingTripRepository: ChainingTripRepository,
                                     private val availableOffersAnalytics: AvailableOffersAnalytics) {

    /**
     * If the driver Single errors, the flatMap body never runs, so no accept analytics are sent
     * and that error passes straight to the subscriber.
     */
    fun acceptOffer(availableOffer: AvailableOffer, location: Location): Single<AcceptOfferResponse> {
        return driverInteractor.driver
                .flatMap({ driver ->
                    // The trip id is read once and reused for every analytics event of this request
                    val currentTripId = chainingTripRepository.getCurrentTripId()
                    // Sent before the repository Single is built, so a request is counted even
                    // when the call then fails.
                    availableOffersAnalytics.acceptOfferRequested(
                            currentTripId ?: "currentTripId not set", driverUserId = driver.driverUserId)
                    // doOnError and doOnSuccess only observe; the response or error still reaches
                    // the caller after the analytics call.
                    offerRepository.acceptOffer(availableOffer, location, driver.driverUserId)
                            .doOnError({ error ->
                                availableOffersAnalytics.acceptOfferError(
                                        currentTripId ?: "currentTripId not set", error = error)
                            })
                            .doOnSuccess({ response ->
                                availableOffersAnalytics.acceptOfferResult(
                                        currentTripId ?: "currentTripId not set", response)
                            })
                })
    }

    fun getAosTripDetailsLite(tripId: String, driverOfferId: String, driverId: String, pickUpTime: Long): Single<ChainTripDetailLite> {
        // Fires at method call time, so it is recorded even if the returned Single is never
        // subscribed.
        availableOffersAnalytics.aosTripDetailsLiteRequested(
                tripId,
                driverOfferId,
                pickUpTime)
        return chainingTripRepository
                .fetchAosTripDetailsLite(tripId, driverOfferId, driverId, pickUpTime)
                .doOnSuccess({ result ->
                    availableOffersAnalytics.aosTripDetailsLiteResult(
                            tripId,
                            driverOfferId,
                            pickUpTime,
                            result)
                })
                .doOnError({
                    // This only records the failure; the fetch error still propagates to the
                    // subscriber.
                    availableOffersAnalytics.aosTripDetailsLiteError(
                            tripId,
                            driverOfferId,
                            pickUpTime,
                            it)
                })
    }

    /**
     * Follows the same flow as acceptOffer, but the requested event carries no driver user id and
     * a RejectOfferException also deletes the offer's trip.
     */
    fun rejectOffer(availableOffer: AvailableOffer, location: Location): Single<RejectOfferResponse> {
        return driverInteractor.driver
                .flatMap({ driver ->
                    // The trip id is read once and reused for every analytics event of this request
                    val currentTripId = chainingTripRepository.getCurrentTripId()
                    availableOffersAnalytics.rejectOfferRequested(currentTripId ?: "currentTripId not set")
                    offerRepository.rejectOffer(availableOffer, location, driver.driverUserId)
                            .doOnError({ error ->
                                if (error is RejectOfferException) {
                                    // Only a RejectOfferException removes the offer's trip through
                                    // TripUseCase; every other error skips the deletion.
                                    tripUseCase.deleteTrip(availableOffer.trip)
                                }
                                // Runs for every error type, after any deletion; the error is then
                                // still delivered to the subscriber.
                                availableOffersAnalytics.rejectOfferError(
                                        currentTripId ?: "currentTripId not set", error = error)
                            })
                            .doOnSuccess({ response ->
                                availableOffersAnalytics.rejectOfferResult(
                                        currentTripId ?: "currentTripId not set", response)
                            })
                })
    }

}
