/*
 * Pairs an id and its id type with an optional callback that receives a display-pin locations
 * payload.
 */
package com.miroro.compassSDK.events.models

import com.miroro.compass.api.types.IdTypes
import com.miroro.compassSDK.payload.DisplayPinLocationsPayLoad

data class DisplayPinCache(val id:String,
                           val idType: IdTypes,
                           val callback: ((DisplayPinLocationsPayLoad)->Unit)?)
