/*
 * Preloads a floor's map grid through the repository and keeps only whether the fetch succeeded,
 * or the error it returned.
 */
package me.lanleza.internal.services.dataManager.preloading

import androidx.annotation.Keep
import me.lanleza.internal.di.getDi
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.mapGrid.MapGridRepository

@Keep
internal class MapGridPreloader : DataPreloader<FloorDataPreloaderId> {
    override val dataTypeDescription: String = "MapGrid"
    private val mapGridRepository: MapGridRepository by getDi().inject()

    override suspend fun preloadData(dataId: FloorDataPreloaderId): Outcome<Unit, LanlezaError> {
        // The empty map block turns the fetched grid into Unit, so callers learn success or
        // failure but never get the grid itself.
        return mapGridRepository.getMapGrid(dataId.buildingId, dataId.floorId, dataId.mapId).map { }
    }
}
