/*
 * Sends location checks to the trip executor API for a stop visit or a trip start. Each request is
 * built as a FraudDetectionRequest and sent through the service, and the resulting Single passes
 * through the captcha extension with pxManager. The response is then mapped into a TransitInfo.
 */
package com.miroro.sparkdriver.chaining.repository.frauddetection

import com.miroro.sparkdriver.data.model.chaining.frauddetection.FraudDetectionRequest
import com.miroro.sparkdriver.data.model.chaining.frauddetection.Origin
import com.miroro.sparkdriver.data.model.chaining.frauddetection.TransitInfo
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.LatLong
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.rest.TripExecutorApiService
import com.miroro.sparkdriver.security.PXManager
import io.reactivex.Single

class FraudDetectionRemoteDataSource(
    private val service: TripExecutorApiService,
    private val pxManager: PXManager
) {

    /**
     * Sends the stop id and origin as well as the position, unlike validateTripStart.
     */
    fun validateGeoLocation(
        tripId: String,
        stopId: String,
        latLong: LatLong,
        origin: Origin
    ): Single<TransitInfo> = service.validateGeoLocation(
        FraudDetectionRequest(
            tripId = tripId,
            stopId = stopId,
            latLong = latLong,
            origin = origin
        )
    ).captcha(pxManager).map {
        // Copies all five response fields, including description and geofenceRadius.
        TransitInfo(
            transitStatus = it.transitStatus,
            deltaTime = it.deltaTime,
            description = it.description,
            deltaDistance = it.deltaDistance,
            geofenceRadius = it.geofenceRadius
        )
    }

    fun validateTripStart(tripId: String, latLong: LatLong): Single<TransitInfo> = service.validateTripStart(
        FraudDetectionRequest(
            tripId = tripId,
            latLong = latLong
        )
    ).captcha(pxManager).map {
        // Only three fields are set, so description and geofenceRadius keep whatever defaults
        // TransitInfo declares.
        TransitInfo(
            transitStatus = it.transitStatus,
            deltaTime = it.deltaTime,
            deltaDistance = it.deltaDistance
        )
    }
}
