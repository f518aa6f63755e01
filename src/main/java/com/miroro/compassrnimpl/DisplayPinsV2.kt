/*
 * Converts a JavaScript array of aisle pins into SDK AislePin objects, reads two optional boolean
 * settings and asks the Compass SDK to display the pins. Results arrive later in the SDK callback.
 * The callback builds an array of per-pin result maps, adds the overall error code, map type and
 * long-press flag, and emits them as PIN_CALLBACK_V2_EVENT. The promise resolves right after the
 * request is handed off, so it does not reflect the callback's outcome.
 */
package com.miroro.compassrnimpl

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.miroro.compass.api.implementations.Compass
import com.miroro.compass.api.models.DisplayPinConfiguration
import com.miroro.compass.api.types.MapTypes
import com.miroro.compassSDK.pin.AislePin

fun displayPinsV2(
    impl: MileRaImpl,
    pins: ReadableArray,
    config: ReadableMap?,
    promise: Promise
) {
    val pinList = mutableListOf<AislePin>()

    for (i in 0 until pins.size()) {
        // Each element must be a non-null map, otherwise the cast throws.
        val pinMap = pins.getMap(i) as ReadableMap
        val locationMap = pinMap.getMap("location")

        // A missing location or field becomes an empty string instead of skipping the pin, so each
        // input element yields one AislePin.
        val zone = locationMap?.getString("zone") ?: ""
        val aisle = locationMap?.getString("aisle") ?: ""
        val section = locationMap?.getString("section") ?: ""
        val id = pinMap.getString("id") ?: ""

        pinList.add(
            AislePin(
                zone = zone,
                aisle = aisle,
                section = section,
                id = id
            )
        )
    }

    // Defaults to true unless config holds a boolean under this key. A value of another type is
    // ignored, so the string "false" still gives true.
    val enableManualPinDrop = if (
        config != null &&
        config.hasKey("enableManualPinDrop") &&
        config.getType("enableManualPinDrop") == ReadableType.Boolean
    ) {
        config.getBoolean("enableManualPinDrop")
    } else {
        true
    }

    // Follows the same rule as enableManualPinDrop, but the default is false.
    val resetZoom = if (
        config != null &&
        config.hasKey("resetZoom") &&
        config.getType("resetZoom") == ReadableType.Boolean
    ) {
        config.getBoolean("resetZoom")
    } else {
        false
    }

    Compass.api.displayPin(
        aisles = pinList,
        config = DisplayPinConfiguration(
            mapLongPress = enableManualPinDrop,
            resetZoom = resetZoom
        )
    ) { payload ->
        payload.toString()
        val pinInfoMap = Arguments.createMap()

        val pinsArray = Arguments.createArray()
        payload.pins?.forEach { assetPin ->
            val assetPinMap = Arguments.createMap()

            // A location map is added only when the SDK returned aisle data for that pin.
            assetPin.aisle?.let { loc ->
                val locMap = Arguments.createMap().apply {
                    putString("zone", loc.zone)
                    putString("aisle", loc.aisle)
                    putString("section", loc.section)
                }
                assetPinMap.putMap("location", locMap)
            }

            assetPinMap.putString("id", assetPin.id)
            // errorCode is written only when present, and success becomes false when the SDK
            // leaves it null.
            assetPin.error?.let { assetPinMap.putString("errorCode", it.toString()) }
            assetPinMap.putBoolean("success", assetPin.success ?: false)

            pinsArray.pushMap(assetPinMap)
        }

        pinInfoMap.putArray("pins", pinsArray)
        // This top-level error code is separate from the per-pin errorCode entries.
        payload.error?.let { pinInfoMap.putString("errorCode", it.code.toString()) }
        val mapType = payload.mapType?.description ?: MapTypes.WalmartMap.description
        pinInfoMap.putString("mapType", mapType)
        val longPressed = payload.longPressed ?: false
        pinInfoMap.putBoolean("longPressed", longPressed)

        impl.eventEmitter.sendEvent(EventEmitter.PIN_CALLBACK_V2_EVENT, pinInfoMap)
    }

    promise.resolve("displaypin success")
}
