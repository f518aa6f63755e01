package me.lanleza.internal.services.dataManager.preloading

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable

/** Tells how far a building's data was loaded ahead of positioning. */
@Keep
internal interface DataPreloadingManager : DiProvidable {
    enum class PreloadingStatus { NOT_PRELOADED, IN_PROGRESS, READY }

    fun getPreloadingStatus(buildingId: String): PreloadingStatus
}

/**
 * Holds the preloaders of the data that isn't a building's and of each building's data. Nothing in
 * this build starts preloading, so every building's data is loaded when positioning starts.
 */
internal class DataPreloadingManagerImpl(
    private val fullDataPreloaders: List<DataPreloader<*>>,
    private val buildingSpecificDataPreloader: BuildingDataPreloader,
) : DataPreloadingManager {
    override fun getPreloadingStatus(buildingId: String) = DataPreloadingManager.PreloadingStatus.NOT_PRELOADED
}
