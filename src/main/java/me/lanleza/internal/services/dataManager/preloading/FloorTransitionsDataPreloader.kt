package me.lanleza.internal.services.dataManager.preloading

import me.lanleza.internal.infra.utils.core.InternalError
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome

/** A building's floor transitions; their repository has no source in this build, so they can't be loaded. */
internal class FloorTransitionsDataPreloader : DataPreloader<String> {
    override val dataTypeDescription: String = "FloorTransitions"

    override suspend fun preloadData(dataId: String): Outcome<Unit, LanlezaError> =
        Outcome.Failure(InternalError("no source for $dataTypeDescription data"))
}
