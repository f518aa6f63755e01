package com.miroro.compass.api.implementations

import com.miroro.compass.api.interfaces.CompassApi
import com.miroro.compass.api.types.MapTypes
import com.miroro.compassSDK.features.FeatureProvider

internal object CompassInternalAPIProvider {
    val TAG = "CompassAPIProvider"

    /**
     * Each call builds a new FeatureProvider and API instance; only LanlezaMap selects
     * LanlezaApis.
     */
    fun getInternalAPI(): CompassApi = when(FeatureProvider().getMapType()) {
        MapTypes.LanlezaMap -> LanlezaApis()
        else ->  CompassApis()
    }
}
