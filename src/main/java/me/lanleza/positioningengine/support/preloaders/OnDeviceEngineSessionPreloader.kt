package me.lanleza.positioningengine.support.preloaders

import me.lanleza.internal.infra.utils.core.InternalError
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.preloading.DataPreloader

/** The on-device engine's session data; the engine is a device this build does not have, so there are none to load. */
internal class OnDeviceEngineSessionPreloader : DataPreloader<Unit> {
    override val dataTypeDescription: String = "OnDeviceEngineSession"

    override suspend fun preloadData(dataId: Unit): Outcome<Unit, LanlezaError> =
        Outcome.Failure(InternalError("no source for $dataTypeDescription data"))
}
