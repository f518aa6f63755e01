package me.lanleza.internal.services.dataManager.obstacles

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome

@Keep
internal interface ObstaclesRepository: DiProvidable {
    /**
     * Failures come back as an LanlezaError inside the Outcome rather than being thrown.
     */
    suspend fun getObstacles(
        buildingId: String,
        floorId: String,
        mapId: String,
    ): Outcome<Obstacles, LanlezaError>
    suspend fun cleanData(buildingId: String)
    suspend fun cleanData()
    suspend fun cleanExpiredData(exceptLastDays: Double)
}
