/*
 * Looks up an asset's location in the Compass SDK and resolves with a map that holds only its
 * aisle. A null payload rejects with code "-1".
 */
package com.miroro.compassrnimpl

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.miroro.compass.api.implementations.Compass
import com.miroro.data.payloads.LocationPayLoad

suspend fun getLocation(assetId: String, promise: Promise) {
    val payload: LocationPayLoad? = Compass.api.getLocation(assetId)

    payload?.let {
        val payloadMap = Arguments.createMap().apply {
            putString("aisle", payload.aisle)
        }
        promise.resolve(payloadMap)
    } ?: promise.reject("-1", "Compass getLocation failed")
}
