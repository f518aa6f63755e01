/*
 * Lets callers read and set the map type and read whether the blue dot is enabled.
 */
package com.miroro.compassSDK.features

import com.miroro.compass.api.types.MapTypes

interface FeatureManager {
    fun getMapType(): MapTypes
    fun setMapType(map: MapTypes)
    fun getBlueDotEnabled(): Boolean

}
