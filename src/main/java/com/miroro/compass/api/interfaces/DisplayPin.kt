/*
 * Places pins either from prepared aisle pins or from item IDs read according to an IdTypes value;
 * both overloads take optional configuration and an optional callback receiving a
 * DisplayPinLocationsPayLoad.
 */
package com.miroro.compass.api.interfaces

import com.miroro.compass.api.models.DisplayPinConfiguration
import com.miroro.compass.api.types.IdTypes
import com.miroro.compassSDK.payload.DisplayPinLocationsPayLoad
import com.miroro.compassSDK.pin.AislePin

interface DisplayPin {
    fun clearPins()

    fun displayPin(
        aisles: List<AislePin>, config: DisplayPinConfiguration? = null,
        callback: ((DisplayPinLocationsPayLoad) -> Unit)? = null
    )

    fun displayPin(
        itemIds: List<String>,
        idTypes: IdTypes,
        config: DisplayPinConfiguration? = null,
        callback: ((DisplayPinLocationsPayLoad) -> Unit)? = null
    )
}
