/*
 * Sends named events from native code to JavaScript through React Native's device event emitter,
 * and every public method ends in sendEvent on the held context. The string overloads wrap the
 * text in a one-key map under "Error" or "Log". The map overloads pass the map through unchanged.
 * sendMapEvent builds a status map from a success flag and optional error details.
 */
package com.miroro.compassrnimpl

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

class EventEmitter(private val rc: ReactContext) {
    fun sendErrorEvent(value: String) {
        val res = Arguments.createMap()
        res.putString("Error", value)
        sendEvent(COMPASS_ERROR_EVENT, res)
    }

    fun sendLogEvent(value: String) {
        val res = Arguments.createMap()
        res.putString("Log", value)
        sendEvent(COMPASS_LOG_EVENT, res)
    }

    fun sendErrorEvent(map: ReadableMap) {
        sendEvent(COMPASS_ERROR_EVENT, map)
    }

    fun sendLogEvent(map: ReadableMap) {
        sendEvent(COMPASS_LOG_EVENT, map)
    }

    /**
     * The map may be null, and emit receives it unchanged.
     */
    fun sendEvent(named: String, map: ReadableMap?) {
        rc
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(named, map)
    }

    fun sendMapEvent(
        success: Boolean,
        errorCode: String?,
        errorMessage: String?
    ) {
        // Null error fields are left out rather than written as nulls. For example, (false, "E1",
        // null) yields {success: false, errorCode: "E1"}.
        val res = Arguments.createMap()
        res.putBoolean("success", success)
        errorCode?.let { res.putString("errorCode", it) }
        errorMessage?.let { res.putString("errorMessage", it) }
        sendEvent(COMPASS_MAP_EVENT, res)
    }

    fun sendPinEvent(map: ReadableMap) {
        sendEvent(PIN_CALLBACK_EVENT, map)
    }


    companion object {
        const val COMPASS_LOG_EVENT = "COMPASS_LOG_EVENT"
        const val COMPASS_ERROR_EVENT = "COMPASS_ERROR_EVENT"
        const val PIN_CALLBACK_EVENT = "PIN_CALLBACK_EVENT"
        const val PIN_CALLBACK_V2_EVENT = "PIN_CALLBACK_V2_EVENT"
        const val COMPASS_MAP_EVENT = "COMPASS_MAP_EVENT"
        const val COMPASS_STATUS_EVENT = "COMPASS_STATUS_EVENT"
    }
}
