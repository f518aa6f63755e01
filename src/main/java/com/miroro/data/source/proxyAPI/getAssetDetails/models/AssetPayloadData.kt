/*
 * Holds the raw asset payload from the service. Every field is nullable so incomplete replies
 * still deserialize, and createAssetData checks them.
 */
package com.miroro.data.source.proxyAPI.getAssetDetails.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class AssetPayloadData(
    val id: String?,
    val positionX: Double?,
    val positionY: Double?,
    val type: String?,
    val aisleLocation: String?,
    val aisleLocations: List<String>?,
)
