/*
 * Forwards a CompassEvent to the SDK and settles the promise from the boolean result: true
 * resolves, and false rejects with code "-1".
 */
package com.miroro.compassrnimpl

import com.facebook.react.bridge.Promise
import com.miroro.compass.api.implementations.Compass
import com.miroro.compass.api.models.CompassEvent

suspend fun updateEvent(payload: CompassEvent, promise: Promise) {
    Compass.api.updateEvent(payload).let {
        if (it) {
            promise.resolve("Compass updateEvent success")
        } else {
            promise.reject("-1", "Compass updateEvent failed")
        }
    }
}
