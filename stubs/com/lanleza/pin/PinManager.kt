// Stand-in for the map service's asset-pin look-up, which can't be had here: finds no pins.
package com.lanleza.pin

import com.miroro.compass.api.types.MapTypes
import com.miroro.compassSDK.payload.DisplayPinLocationsPayLoad

/** Shows asset pins on the Lanleza map. */
class PinManager {
    val mapType = MapTypes.LanlezaMap

    suspend fun displayAssetPins(itemIds: List<String>, callback: ((DisplayPinLocationsPayLoad) -> Unit)?) {
        callback?.invoke(DisplayPinLocationsPayLoad(mapType, com.miroro.compass.api.types.IdTypes.ASSET, emptyList()))
    }
}
