package me.lanleza.internal.services.dataManager.preloading

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable

/** Tells how far a building's data was loaded ahead of positioning. */
@Keep
internal interface DataPreloadingManager : DiProvidable {
    enum class PreloadingStatus { NOT_PRELOADED, IN_PROGRESS, READY }

    fun getPreloadingStatus(buildingId: String): PreloadingStatus
}

/** Nothing in this build starts preloading, so every building's data is loaded when positioning starts. */
internal class DataPreloadingManagerImpl : DataPreloadingManager {
    override fun getPreloadingStatus(buildingId: String) = DataPreloadingManager.PreloadingStatus.NOT_PRELOADED
}
