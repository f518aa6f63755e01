/*
 * Passes driver PIN validation straight through to the remote data source and returns its Single
 * unchanged.
 */
package com.miroro.sparkdriver.chaining.repository.pin

import com.miroro.sparkdriver.chaining.repository.pin.remote.RemotePinData
import com.miroro.sparkdriver.data.model.chaining.pin.PinResponse

import io.reactivex.Single

class PinRepository(private val remotePinData: RemotePinData) {

    fun validateDriverPin(tripId: String, stopId: String, activityType: String): Single<PinResponse> {
        return remotePinData.validateDriverPin(tripId, stopId, activityType)
    }
}
