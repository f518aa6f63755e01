/*
 * Serializable model implementing IPSRegionPlacementFeatures that carries two flags saying whether
 * positioning can start or stop, and @Keep stops code shrinkers from removing it.
 */
package me.lanleza.ipssdk.common.utils.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import me.lanleza.ipssdk.api.models.IPSRegionPlacementFeatures

@Serializable
@Keep
internal class RegionPlacementFeatures(
    override val canStartPositioning: Boolean,
    override val canStopPositioning: Boolean
) : IPSRegionPlacementFeatures {
    override fun toString(): String {
        return "RegionPlacementFeatures(canStartPositioning=$canStartPositioning)"
    }
}
