package com.miroro.sparkdriver.chaining.repository.trip.remote

import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.rest.TripExecutorApiService
import com.miroro.sparkdriver.security.PXManager

import io.reactivex.Single

/**
 * Provides a list of Trip Objects
 * with the help of the remote trip executor service
 */
class RemoteChainTripLiteDataSource(
    private val tripExecutorApiService: TripExecutorApiService,
    private val pxManager: PXManager
) {
    /**
     * Retrieves the Chain Trips Lite List
     * @param driverUserId is an Unique ID to identify each driver
     * @return a Single Object which contains list of Chain Trips
     */
    fun getTripLiteList(driverUserId: String): Single<List<ChainTripLite>> =
        tripExecutorApiService.getAssignedChainTripsLiteByDriverId(driverUserId).captcha(pxManager)
}
