/*
 * Result for a pin request: id and locations, plus optional success flag, error and aisle pin.
 */
package com.miroro.compassSDK.models

import com.miroro.compass.api.listener.interfaces.CompassError
import com.miroro.compassSDK.pin.AislePin

data class PinPayLoad(
    val id: String,
    var locations: List<String>,
    var success: Boolean? = null,
    var error: CompassError? = null,
    var aisle: AislePin? = null
)
