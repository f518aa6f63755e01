package com.miroro.sparkdriver.chaining.repository.trip.remote

import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.chaining.PickReadyStatusRequest
import com.miroro.sparkdriver.data.model.chaining.PickupReadyStatusResponse
import com.miroro.sparkdriver.data.model.chaining.locationTracking.PostLocationChainingRequest
import com.miroro.sparkdriver.data.model.chaining.tripDetail.CancelChainTripRequest
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.chaining.tripLite.ChainTripDetailLite
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.rest.OrchestratorFailsafeApiService
import com.miroro.sparkdriver.rest.TripExecutorApiService
import com.miroro.sparkdriver.security.PXManager

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Provides single trip data and trip actions
 * with the help of the remote trip executor and orchestrator services
 */
class RemoteChainTripData(
    private val tripExecutorApiService: TripExecutorApiService,
    private val orchestratorFailsafeApiService: OrchestratorFailsafeApiService,
    private val featureFlagProvider: FeatureFlagProvider,
    private val pxManager: PXManager
) {

    /**
     * Api will fetch chain trip details for trip synchronization based on trip id
     * @param tripId is an Unique value to identify each trip
     * @return a Single object of ChainTrip
     */
    fun getChainTripDetails(tripId: String): Single<ChainTrip> =
        tripExecutorApiService.getTripDetails(tripId).captcha(pxManager)

    /**
     * Like getChainTripDetails, this response goes through captcha with pxManager. postLocation,
     * cancelChainTrip and the pick-ready status call return the service result without it.
     */
    fun getChainTripDetailsLite(tripId: String): Single<ChainTripDetailLite> =
        tripExecutorApiService.getChainTripDetailLite(tripId).captcha(pxManager)

    /**
     * Api will fetch AOS trip details from chain trip based on trip id, driverOfferId, driverId and pickup time
     * @param tripId, driverOfferId, driverId, pickUpTime
     * @return a Single object of ChainTripDetailLite
     */
    fun getAosTripDetailsLite(
        tripId: String,
        driverOfferId: String,
        driverId: String,
        pickUpTime: Long
    ): Single<ChainTripDetailLite> =
        tripExecutorApiService.getAosTripDetails(tripId, driverOfferId, driverId, pickUpTime).captcha(pxManager)

    /**
     * Api will update the driver's location
     * @param postLocationChainingRequest
     * @return a Completable object
     */
    fun postLocation(postLocationChainingRequest: PostLocationChainingRequest): Completable =
        tripExecutorApiService.postLocation(postLocationChainingRequest)

    /**
     * Cancels a chain trip for a driver
     * @param cancelChainTripRequest Trip request object
     * @return Completable
     */
    fun cancelChainTrip(cancelChainTripRequest: CancelChainTripRequest): Completable =
        tripExecutorApiService.dropTrip(cancelChainTripRequest)

    /**
     * Gets the pick ready status for a trip. Used when chaining picking flag is enabled
     * @param request
     * @return PickReadyStatusResponse if the status was retrieved successfully, exception otherwise
     */
    fun getChainingPickingEnabledPickReadyStatus(request: PickReadyStatusRequest): Single<PickupReadyStatusResponse> =
        orchestratorFailsafeApiService.getTripPickReadyStatus(request)
}
