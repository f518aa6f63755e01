/*
 * Holds the asset position and aisle data returned to callers. Unknown fields are ignored when it
 * is deserialized, and unitType is METERS unless set.
 */
package com.miroro.data.source.proxyAPI.getAssetDetails.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.miroro.compassSDK.types.UnitType

@JsonIgnoreProperties(ignoreUnknown = true)
data class AssetData(
    val id: String,
    val positionX: Double,
    val positionY: Double,
    val positionZ: Double,
    val type: String,
    val aisleLocation: String,
    val aisleLocations: List<String>,
    val unitType: UnitType = UnitType.METERS
)
