/*
 * Handles a JavaScript request to show asset pins on the Compass map, and accepts only the type
 * "Asset" in any letter case. The SDK reports pin results through a callback, which repackages
 * them into a React Native map keyed by asset id and sends it as a pin event. The promise resolves
 * as soon as displayPin returns, so its value does not depend on what the callback later receives.
 * Any other type rejects with "UnsupportedType".
 */
package com.miroro.compassrnimpl

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.miroro.compass.api.implementations.Compass
import com.miroro.compass.api.types.IdTypes
import com.miroro.compass.api.types.MapTypes

fun displayPins(
    impl: MileRaImpl,
    type: String,
    idList: List<String>,
    promise: Promise
) {
    if (type.equals("Asset", ignoreCase = true)) {
        Compass.api.displayPin(idList, IdTypes.ASSET) { payload ->
            payload.toString()
            val pinInfoMap = Arguments.createMap()
            val assetMap = Arguments.createMap()
            payload.pins?.forEach {assetPin ->
                val assetPinMap = Arguments.createMap()
                val locations = Arguments.createArray()

                assetPin.locations.forEach { locations.pushString(it) }

                assetPinMap.putString("assetId", assetPin.id)
                assetPinMap.putArray("locations", locations)

                // Entries are keyed by asset id, so a repeated id keeps only the last pin's entry.
                assetMap.putMap(assetPin.id, assetPinMap)
            }

            pinInfoMap.putMap("assets", assetMap)
            // A missing map type falls back to the description of that MapTypes default entry.
            val mapType = payload.mapType?.description ?: MapTypes.WalmartMap.description
            pinInfoMap.putString("mapType", mapType)
            val longPressed = payload.longPressed ?: false
            pinInfoMap.putBoolean("longPressed", longPressed)
            impl.eventEmitter.sendPinEvent(pinInfoMap)
        }
        promise.resolve(null)
    } else {
        promise.reject("UnsupportedType", type)
    }
}
