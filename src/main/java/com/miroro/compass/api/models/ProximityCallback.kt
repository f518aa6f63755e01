package com.miroro.compass.api.models

import com.miroro.compass.api.types.ProximityState

/**
 * This class is used to specify a callback for a proximity condition.
 *
 * @param proximityState The proximity condition to specify the callback for.
 * @param callback The callback to fire
 */
data class ProximityCallback(
        val proximityState: ProximityState,
        val callback: (Any) -> Unit
)
