package me.lanleza.navigation.common

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.services.dataModel.navigation.NavigationConfig
import me.lanleza.internal.services.dataModel.navigation.NavigationMetadataProvider

/** The SDK core's navigation manager: the navigation settings of the login and the navigation data kept on the device. */
interface NavigationManager : NavigationMetadataProvider {
    /** The settings of the last remote config, or null before the first login. */
    val config: NavigationConfig?

    fun onNewConfig(config: NavigationConfig)

    /** Drops navigation data older than [days] days. */
    fun clearExpiredData(days: Int)

    fun clearAllCaches()
}

/** Keeps the settings; no navigation data (route graphs) is stored on the device in this build, so there is nothing to clear. */
class NavigationManagerImpl : NavigationManager {
    @Volatile
    override var config: NavigationConfig? = null
        private set

    override fun onNewConfig(config: NavigationConfig) {
        this.config = config
    }

    override fun clearExpiredData(days: Int) = Unit

    override fun clearAllCaches() = Unit
}
