/*
 * Declares a DI-providable sink that is told of each incoming and outgoing message by socket id,
 * and can reset its counters.
 */
package me.lanleza.internal.services.websocket.util

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable

@Keep
internal interface ELogIOManager : DiProvidable {
    fun incoming(socketId: String, message: String)
    fun outgoing(socketId: String, message: String)
    fun resetCounters()
}
