/*
 * Holds pins, an optional display config and a callback that fires at most once; received()
 * reports whether invokeCallBack has run.
 */
package com.miroro.compassSDK.pin

import com.miroro.compass.api.models.DisplayPinConfiguration
import com.miroro.compassSDK.payload.DisplayPinLocationsPayLoad

class InternalPinsObj(
        val pins: List<CompassPin>,
        val config: DisplayPinConfiguration? = null,
        private val callback: ((DisplayPinLocationsPayLoad) -> Unit)? = null,
) {
    private var invoked = false

    fun invokeCallBack(payload: DisplayPinLocationsPayLoad) {
        if (!invoked) callback?.invoke(payload)
        // Set even when callback is null, so later calls never invoke it.
        invoked = true
    }

    fun received() = invoked
}
