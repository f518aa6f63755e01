/*
 * Resolves the promise with the SDK's current compass status, then logs that the status was
 * requested.
 */
package com.miroro.compassrnimpl

import com.facebook.react.bridge.Promise
import com.miroro.compass.api.implementations.Compass

fun getCompassStatus(impl: MileRaImpl, promise: Promise) {
    val status = Compass.api.compassStatus

    promise.resolve(status)
    impl.eventEmitter.sendLogEvent("Compass Status Requested: $status")
}
