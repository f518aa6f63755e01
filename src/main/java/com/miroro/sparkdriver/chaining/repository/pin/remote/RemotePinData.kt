/*
 * Asks the trip executor API to validate the driver PIN for a trip, stop and activity type. It
 * then wraps the returned Single with the captcha extension, using the injected pxManager.
 */
package com.miroro.sparkdriver.chaining.repository.pin.remote

import com.miroro.sparkdriver.data.model.chaining.pin.PinResponse
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.rest.TripExecutorApiService
import com.miroro.sparkdriver.security.PXManager

import io.reactivex.Single

class RemotePinData(
    private val tripExecutorApiService: TripExecutorApiService,
    private val pxManager: PXManager
) {
    fun validateDriverPin(tripId: String, stopId: String, activityType: String): Single<PinResponse> {

        return tripExecutorApiService.validateDriverPin(
            tripId,
            stopId,
            activityType
        ).captcha(pxManager)

    }
}
