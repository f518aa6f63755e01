/*
 * Declares the injectable factory that builds one event manager from a context and a configuration
 * passed on each call.
 */
package me.lanleza.internal.services.eventManager

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.services.eventManager.model.EventManagerConfig
import me.lanleza.internal.services.eventManager.model.EventManagerContext

@Keep
interface EventManagerFactory : DiProvidable {
    fun create(context: EventManagerContext, config: EventManagerConfig): EventManager
}
