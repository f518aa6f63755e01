package me.lanleza.internal.services.dataManager.preloading

import me.lanleza.internal.infra.utils.core.InternalError
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome

/** A floor map's image; the map repository's data has no source in this build, so none can be loaded. */
internal class MapImagesPreloader : DataPreloader<FloorDataPreloaderId> {
    override val dataTypeDescription: String = "MapImages"

    override suspend fun preloadData(dataId: FloorDataPreloaderId): Outcome<Unit, LanlezaError> =
        Outcome.Failure(InternalError("no source for $dataTypeDescription data"))
}
