/*
 * Suspending contract for fetching a map grid by building, floor and map ids, and for clearing
 * stored data by age, by building or entirely.
 */
package me.lanleza.internal.services.dataManager.mapGrid

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome

@Keep
internal interface MapGridRepository : DiProvidable {
    /**
     * The result is an Outcome holding either the MapGrid or a LanlezaError.
     */
    suspend fun getMapGrid(
            buildingId: String,
            floorId: String,
            mapId: String
    ): Outcome<MapGrid, LanlezaError>
    suspend fun cleanExpiredData(exceptLastDays: Double)
    suspend fun cleanData()
    suspend fun cleanData(buildingId: String)
}
