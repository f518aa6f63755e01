/*
 * Builds a details map for a building's data preloading, pairing the building id with a string
 * label for its preloading status.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.internal.services.dataManager.building.Building
import me.lanleza.internal.services.dataManager.preloading.DataPreloadingManager

internal class PreloadingDetails(private val building: Building, private val status: DataPreloadingManager.PreloadingStatus) :
    () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> {
        return mapOf(
            "buildingId" to building.id,
            "dataStatus" to when (status) {
                DataPreloadingManager.PreloadingStatus.NOT_PRELOADED -> "requiresPreparation"
                DataPreloadingManager.PreloadingStatus.IN_PROGRESS -> "preparing"
                DataPreloadingManager.PreloadingStatus.READY -> "ready"
            },
        )
    }
}
