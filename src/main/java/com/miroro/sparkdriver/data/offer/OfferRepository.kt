/*
 * Wraps the orchestrator API calls for driver offers and completed trips, running most of them
 * through captcha(pxManager) and adding result shaping and analytics side effects. Accepting an
 * offer first turns known HTTP error descriptions into typed exceptions and only then logs the
 * failure, so analytics sees the typed error. Completed trips are paged by offset through one
 * private loader with a fixed page size. The two public completed-trip methods differ only in
 * which analytics calls they make.
 */
package com.miroro.sparkdriver.data.offer

import android.location.Location

import com.miroro.sparkdriver.analytics.OfferAnalyticsManager
import com.miroro.sparkdriver.analytics.TripLiteAnalyticsManager
import com.miroro.sparkdriver.data.model.common.DefaultHttpException
import com.miroro.sparkdriver.data.model.common.DriverReachesCapException
import com.miroro.sparkdriver.data.model.common.OfferExpiredException
import com.miroro.sparkdriver.data.model.common.OfferTakenException
import com.miroro.sparkdriver.data.model.common.RejectOfferException
import com.miroro.sparkdriver.data.model.offer.AcceptOfferRequest
import com.miroro.sparkdriver.data.model.offer.AcceptOfferResponse
import com.miroro.sparkdriver.data.model.offer.AcceptOfferStatus
import com.miroro.sparkdriver.data.model.offer.AvailableOffer
import com.miroro.sparkdriver.data.model.offer.AvailableOffersCount
import com.miroro.sparkdriver.data.model.offer.RejectOfferRequest
import com.miroro.sparkdriver.data.model.offer.RejectOfferResponse
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripLite
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.extensions.filterOffer
import com.miroro.sparkdriver.extensions.requireNotNull
import com.miroro.sparkdriver.features.offers.available.analytics.AvailableOffersAnalytics
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.security.PXManager
import io.reactivex.Single
import retrofit2.Response

class OfferRepository(
    private val orchestratorApiService: OrchestratorApiService,
    private val offerAnalyticsManager: OfferAnalyticsManager,
    internal val availableOffersAnalytics: AvailableOffersAnalytics,
    private val tripLiteAnalyticsManager: TripLiteAnalyticsManager,
    private val pxManager: PXManager
) {

    /**
     * A missing offers list becomes an empty list, so the filter step never gets null. The filter
     * receives availableOffersAnalytics along with the offers.
     */
    fun fetchAvailableOffers(driverUserId: String): Single<List<AvailableOffer>> {
        return orchestratorApiService.getAvailableOffers(driverUserId)
            .captcha(pxManager)
            .map { offerResponse -> offerResponse.offers.orEmpty() }
            .map { offers -> offers.filterOffer(availableOffersAnalytics) }
    }

    /**
     * Returns the raw Retrofit Response with no captcha step, so the caller has to check the HTTP
     * status and body itself.
     */
    fun fetchTripDetailsLite(tripExternalId: String): Single<Response<Trip>> {
        return orchestratorApiService.fetchTripDetailsLite(tripExternalId)
    }

    fun fetchAvailableOfferTripDetailsLite(
        tripExternalId: String,
        driverOfferId: String,
        driverId: String
    ): Single<Trip> {
        // Passed through unchanged: no captcha step, mapping or analytics.
        return orchestratorApiService.fetchAvailableOfferTripDetailsLite(
            tripExternalId,
            driverOfferId,
            driverId
        )
    }

    /**
     * The refreshing flag chooses both the success analytics call argument and the error message
     * text. doOnError only observes the failure, so the error still reaches the subscriber.
     */
    fun fetchCompletedTrips(
        offset: Int,
        driverUserId: String,
        refreshing: Boolean = false
    ): Single<List<TripLite>> {
        return loadCompletedTrip(offset, driverUserId)
            .doOnSuccess { trips ->
                tripLiteAnalyticsManager.fetchCompletedTrip(trips, refreshing)
            }
            .doOnError { throwable ->
                val message: String = if (refreshing) {
                    "Error on refreshing completed trips"
                } else {
                    "Error on getting completed trips:"
                }
                // Reports the offset that failed, so a failed page can be told apart from a failed
                // first load.
                tripLiteAnalyticsManager.errorFetchCompletedTrips(
                    throwable,
                    offset,
                    message
                )
            }
    }

    /**
     * Unlike fetchCompletedTrips, a failure here is logged through offerAnalyticsManager. Success
     * is reported together with the offset that was requested.
     */
    fun fetchCompletedTripsLoadMore(offset: Int, driverUserId: String): Single<List<TripLite>> {
        return loadCompletedTrip(offset, driverUserId)
            .doOnSuccess { trips ->
                tripLiteAnalyticsManager.fetchCompletedTripLoadMore(trips, offset)
            }
            .doOnError { throwable ->
                offerAnalyticsManager.errorFetchCompletedTrips(
                    throwable,
                    offset,
                    "Error on loading more completed trips"
                )
            }
    }

    /**
     * Each request asks for at most MAX_ITEMS_PER_PAGE trips starting at the given offset. For
     * example, offset 20 is sent with a limit of 10. A null trips list is turned into a failure by
     * requireNotNull, not into an empty list.
     */
    private fun loadCompletedTrip(
        offset: Int,
        driverUserId: String
    ): Single<List<TripLite>> = orchestratorApiService
        .getCompletedTrips(driverUserId, offset, MAX_ITEMS_PER_PAGE)
        .captcha(pxManager)
        .map { tripResponse ->
            tripResponse.trips.requireNotNull("Offer list is null")
        }

    fun acceptOffer(
        availableOffer: AvailableOffer,
        location: Location,
        driverUserId: String
    ): Single<AcceptOfferResponse> {
        // Order matters here. onErrorResumeNext comes before doOnError, so the when block below
        // sees the typed offer exceptions rather than the raw HTTP error. doOnSuccess runs only
        // once the server response has arrived.
        return orchestratorApiService
            .acceptOffer(createAcceptOfferRequest(availableOffer, location, driverUserId))
            .captcha(pxManager)
            .onErrorResumeNext { error: Throwable -> acceptOfferErrorReumeOnNext(error) }
            .doOnError { error ->
                when (error) {
                    is OfferTakenException -> {
                        availableOffersAnalytics.errorOnAcceptOffer(
                            availableOffer,
                            error,
                            "Offer taken"
                        )
                    }

                    is OfferExpiredException -> {
                        availableOffersAnalytics.errorOnAcceptOffer(
                            availableOffer,
                            error,
                            "Offer expired"
                        )
                    }

                    is DriverReachesCapException -> {
                        availableOffersAnalytics.errorOnAcceptOffer(
                            availableOffer,
                            error,
                            "Driver cap reached"
                        )
                    }

                    else -> {
                        availableOffersAnalytics.errorOnAcceptOffer(
                            availableOffer,
                            error,
                            "Error on accept an offer"
                        )
                    }
                }
            }
            .doOnSuccess {
                // Marks the offer as accepted before analytics records it, so the recorded offer
                // already carries that state.
                availableOffer.acceptOffer()
                availableOffersAnalytics.acceptOffer(availableOffer)
            }
    }

    /**
     * An error is rewritten only when it is a DefaultHttpException whose errorDescription exactly
     * matches one of three AcceptOfferStatus names. For example, "OFFER_EXPIRED" becomes
     * OfferExpiredException. Any other error is re-emitted unchanged, including one with a null
     * serviceErrorResponse or an unmatched description.
     */
    private fun acceptOfferErrorReumeOnNext(throwable: Throwable): Single<AcceptOfferResponse> {
        if (throwable is DefaultHttpException) {
            val errorResponse = throwable.serviceErrorResponse
            val errorDescription = errorResponse?.errorDescription

            if (AcceptOfferStatus.OFFER_TAKEN.name == errorDescription) {
                return Single.error(OfferTakenException())
            } else if (AcceptOfferStatus.OFFER_EXPIRED.name == errorDescription) {
                return Single.error(OfferExpiredException())
            } else if (AcceptOfferStatus.DRIVER_CAP_EXCEEDED.name == errorDescription) {
                return Single.error(DriverReachesCapException())
            }
        }
        return Single.error(throwable)
    }

    /**
     * The latitude and longitude are read from the Location at the moment the request is built.
     */
    private fun createAcceptOfferRequest(
        availableOffer: AvailableOffer,
        location: Location,
        driverUserId: String
    ) = AcceptOfferRequest(
        tripExternalId = availableOffer.trip.tripExternalId,
        driverId = driverUserId,
        offerLatitude = location.latitude,
        offerLongitude = location.longitude
    )

    fun rejectOffer(
        availableOffer: AvailableOffer,
        location: Location,
        driverUserId: String
    ): Single<RejectOfferResponse> {
        // A successful HTTP call can still fail here. Any status other than the exact,
        // case-sensitive "OK", including null, throws a RejectOfferException that carries the
        // offer, and this fails the Single.
        return orchestratorApiService
            .rejectOffer(createRejectOfferRequest(availableOffer, location, driverUserId))
            .captcha(pxManager)
            .map { response ->
                if ("OK" == response.status) {
                    response
                } else {
                    throw RejectOfferException(availableOffer)
                }
            }
    }

    private fun createRejectOfferRequest(
        availableOffer: AvailableOffer,
        location: Location,
        driverUserId: String
    ) = RejectOfferRequest(
        tripExternalId = availableOffer.trip.tripExternalId,
        driverId = driverUserId,
        offerLatitude = location.latitude,
        offerLongitude = location.longitude
    )

    /**
     * Returns the count response as is, after the captcha step only.
     */
    fun getAvailableOffersCount(driverUserId: String): Single<AvailableOffersCount> {
        return orchestratorApiService
            .getAvailableOffersCount(driverUserId)
            .captcha(pxManager)
    }

    companion object {
        /**
         * Page size used as the limit for every completed-trip request.
         */
        const val MAX_ITEMS_PER_PAGE = 10
    }

}
