package me.lanleza.navigation.ondevice.navgraph

import me.lanleza.internal.infra.utils.core.InternalError
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.preloading.DataPreloader
import me.lanleza.internal.services.dataManager.preloading.FloorDataPreloaderId

/** A floor map's navigation graph; its repository has no source in this build, so none can be loaded. */
internal class NavGraphPreloader : DataPreloader<FloorDataPreloaderId> {
    override val dataTypeDescription: String = "NavGraph"

    override suspend fun preloadData(dataId: FloorDataPreloaderId): Outcome<Unit, LanlezaError> =
        Outcome.Failure(InternalError("no source for $dataTypeDescription data"))
}
