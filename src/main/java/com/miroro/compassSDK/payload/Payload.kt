/*
 * Declares a sealed contract that pairs an optional payload value with an optional error.
 */
package com.miroro.compassSDK.payload

import com.miroro.compass.api.listener.interfaces.CompassError

sealed interface Payload {
    val payload: Any?
    val error: CompassError?

}
