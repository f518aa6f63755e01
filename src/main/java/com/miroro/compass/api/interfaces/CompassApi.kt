/*
 * Public Compass surface, combining initialization, route, map, event, proximity and pin contracts
 * with a status string, map configuration and location encoding and decoding.
 */
package com.miroro.compass.api.interfaces

import com.miroro.compass.api.models.MapConfiguration
import com.miroro.compassSDK.encoder.model.LocationComData
import com.miroro.data.payloads.LocationPayLoad
import com.miroro.data.source.proxyAPI.getAssetDetails.GetAssetDetails

interface CompassApi : CompassInitialization, NavigableRoute, DisplayMap, CompassEventUpdates, ProximityRegistry, DisplayPin {

    val compassStatus: String

    fun setMapConfiguration(config: MapConfiguration)

    fun decodeLocation(msg: String): LocationComData?

    fun encodeLocation(location: LocationComData): String

    /**
     * Default implementation looks up the asset's details and wraps their aisle location,
     * returning null when no details come back.
     */
    suspend fun getLocation(assetId: String): LocationPayLoad?{
        val assetDetails = GetAssetDetails.getAssetDetails(assetId)
        return assetDetails?.let { LocationPayLoad(it.aisleLocation)}
    }

}
