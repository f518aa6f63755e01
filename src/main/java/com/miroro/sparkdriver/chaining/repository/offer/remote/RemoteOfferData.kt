/*
 * Wraps two REST services for chain offers: fetching and accepting go to the trip executor
 * service, rejecting goes to the orchestrator service, and every request goes through
 * captcha(pxManager). The public methods build request objects from the ids and the location's
 * latitude and longitude, then hand them to private helpers. Those helpers turn server replies
 * into app errors. Accept maps known error descriptions to specific exception types, and reject
 * treats any status other than OK as a failure.
 */
package com.miroro.sparkdriver.chaining.repository.offer.remote

import android.location.Location
import com.miroro.sparkdriver.data.model.chaining.availableoffer.AcceptChainOfferRequest
import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOffer
import com.miroro.sparkdriver.data.model.common.DefaultHttpException
import com.miroro.sparkdriver.data.model.common.DriverReachesCapException
import com.miroro.sparkdriver.data.model.common.OfferExpiredException
import com.miroro.sparkdriver.data.model.common.OfferTakenException
import com.miroro.sparkdriver.data.model.common.RejectChainOfferException
import com.miroro.sparkdriver.data.model.offer.AcceptOfferResponse
import com.miroro.sparkdriver.data.model.offer.AcceptOfferStatus
import com.miroro.sparkdriver.data.model.offer.RejectOfferRequest
import com.miroro.sparkdriver.data.model.offer.RejectOfferResponse
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.rest.TripExecutorApiService
import com.miroro.sparkdriver.security.PXManager
import io.reactivex.Single

class RemoteOfferData(
    private val tripExecutorApiService: TripExecutorApiService,
    private val orchestratorApiService: OrchestratorApiService,
    private val pxManager: PXManager
) {

    private fun acceptOffer(acceptChainOfferRequest: AcceptChainOfferRequest): Single<AcceptOfferResponse> {
        // The error mapping is chained after captcha(pxManager), so it sees whatever error comes
        // out of that step.
        return tripExecutorApiService.acceptChainOffer(acceptChainOfferRequest)
            .captcha(pxManager)
            .onErrorResumeNext { error ->
                val statusName =
                    (error as? DefaultHttpException)?.serviceErrorResponse?.errorDescription

                // The description is compared with enum constant names, so a description of
                // "OFFER_TAKEN" becomes OfferTakenException. Any other description, or any other
                // error type, is re-emitted unchanged.
                when {
                    error is DefaultHttpException && AcceptOfferStatus.OFFER_TAKEN.name == statusName -> Single.error(
                        OfferTakenException()
                    )
                    error is DefaultHttpException && AcceptOfferStatus.OFFER_EXPIRED.name == statusName -> Single.error(
                        OfferExpiredException()
                    )
                    error is DefaultHttpException && AcceptOfferStatus.DRIVER_CAP_EXCEEDED.name == statusName -> Single.error(
                        DriverReachesCapException()
                    )
                    else -> Single.error(error)
                }
            }
    }

    private fun rejectOffer(rejectOfferRequest: RejectOfferRequest): Single<RejectOfferResponse> {
        return orchestratorApiService.rejectOffer(rejectOfferRequest).captcha(pxManager)
            .map { rejectResponse ->
                if ("OK" != rejectResponse.status) {
                    // Any status other than exactly "OK", including null, fails the Single. The
                    // failed request goes into the exception.
                    throw RejectChainOfferException(rejectOfferRequest)
                }
                // A successful response is passed on unchanged.
                rejectResponse
            }
    }

    fun acceptChainOffer(
        tripId: String, driverOfferId: String?, location: Location, driverUserId: String
    ): Single<AcceptOfferResponse> {
        // The constructor takes driverUserId before the coordinates, unlike the parameter order of
        // this method.
        return acceptOffer(
            AcceptChainOfferRequest(
                tripId,
                driverOfferId,
                driverUserId,
                location.latitude,
                location.longitude
            )
        )
    }

    fun fetchAvailableOffers(driverUserId: String): Single<List<ChainOffer>> {
        return tripExecutorApiService.getAvailableChainOffers(driverUserId)
            .captcha(pxManager)
            .map { it.offers ?: emptyList() }
    }

    fun rejectChainOffer(
        tripId: String, driverOfferId: String?, location: Location, driverUserId: String
    ): Single<RejectOfferResponse> {
        // The fields follow the same order as the accept request.
        return rejectOffer(
            RejectOfferRequest(
                tripId, driverOfferId, driverUserId, location.latitude, location.longitude
            )
        )
    }
}
