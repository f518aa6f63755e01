package me.lanleza.internal.services.dataManager.buildingCoordinateConverter

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome

@Keep
interface BuildingCoordinateConverterRepository : DiProvidable {
    /**
     * Looks up the converter for one building; a failure comes back as the LanlezaError side of
     * the Outcome.
     */
    suspend fun getConverter(buildingId: String): Outcome<BuildingCoordinateConverter, LanlezaError>
}
