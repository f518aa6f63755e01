/*
 * Builds event managers by combining the per-call context and configuration with four
 * collaborators injected once into the factory. Every manager made by one factory gets the same
 * socket provider, logger, network manager and coroutine context provider references.
 */
package me.lanleza.internal.services.eventManager

import androidx.annotation.Keep
import me.lanleza.internal.infra.networkManager.NetworkManager
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.ofs.EventManagerImpl
import me.lanleza.internal.services.elog.ELog
import me.lanleza.internal.services.eventManager.model.EventManagerConfig
import me.lanleza.internal.services.eventManager.model.EventManagerContext
import me.lanleza.internal.services.websocket.SocketProvider

@Keep
internal class EventManagerFactoryImpl(
    private val socketProvider: SocketProvider,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val eLog: ELog,
    private val networkManager: NetworkManager
) : EventManagerFactory {
    /**
     * Returns a new EventManagerImpl on every call and caches nothing here, so each caller owns
     * the manager it receives.
     */
    override fun create(context: EventManagerContext, config: EventManagerConfig): EventManager {
        return EventManagerImpl(
            context = context,
            config = config,
            socketProvider = socketProvider,
            eLog = eLog,
            networkManager = networkManager,
            coroutineContextProvider = coroutineContextProvider
        )
    }
}
