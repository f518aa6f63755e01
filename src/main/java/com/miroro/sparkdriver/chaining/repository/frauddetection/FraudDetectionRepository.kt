/*
 * Exposes the location checks to callers by forwarding each argument unchanged to
 * FraudDetectionRemoteDataSource. There is no caching or local fallback, so every call reaches the
 * remote API.
 */
package com.miroro.sparkdriver.chaining.repository.frauddetection

import com.miroro.sparkdriver.data.model.chaining.frauddetection.Origin
import com.miroro.sparkdriver.data.model.chaining.frauddetection.TransitInfo
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.LatLong
import io.reactivex.Single

class FraudDetectionRepository(private val remoteDataSource: FraudDetectionRemoteDataSource) {

    fun validateGeoLocation(
        tripId: String,
        stopId: String,
        latLong: LatLong,
        origin: Origin
    ): Single<TransitInfo> = remoteDataSource.validateGeoLocation(
        tripId = tripId,
        stopId = stopId,
        latLong = latLong,
        origin = origin
    )

    /**
     * Errors raised by the remote call, including those from the captcha step, pass straight
     * through to the subscriber.
     */
    fun validateTripStart(tripId: String, latLong: LatLong): Single<TransitInfo> =
        remoteDataSource.validateTripStart(tripId = tripId, latLong = latLong)
}
