/*
 * Preloads a floor map's obstacles by asking the obstacles repository, using the building, floor
 * and map ids from the preloader id.
 */
package me.lanleza.internal.services.dataManager.preloading

import androidx.annotation.Keep
import me.lanleza.internal.di.getDi
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.obstacles.ObstaclesRepository

@Keep
internal class ObstaclesPreloader : DataPreloader<FloorDataPreloaderId> {
    override val dataTypeDescription: String = "Obstacles"
    private val obstaclesRepository: ObstaclesRepository by getDi().inject()

    /**
     * The obstacles are dropped; only success or the error comes back.
     */
    override suspend fun preloadData(dataId: FloorDataPreloaderId): Outcome<Unit, LanlezaError> =
        obstaclesRepository.getObstacles(dataId.buildingId, dataId.floorId, dataId.mapId).map { }
}
