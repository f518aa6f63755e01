/*
 * Serializable flags saying whether positioning can be started and whether it can be stopped.
 */
package me.lanleza.internal.services.dataManager.building

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class RegionPlacementFeatures(
    val canStartPositioning: Boolean,
    val canStopPositioning: Boolean
)
