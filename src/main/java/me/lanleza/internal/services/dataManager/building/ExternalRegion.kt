/*
 * Serializable named region with nullable metadata and the list of placements that tie it to
 * buildings.
 */
package me.lanleza.internal.services.dataManager.building

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class ExternalRegion(
    val id: String,
    val name: String,
    val metadata: String?,
    val placements: List<ExternalRegionPlacement>
)
