/*
 * Declares a DI-providable factory that turns a URI into a WebSocketConnection for its caller.
 */
package me.lanleza.internal.services.websocket

import androidx.annotation.Keep
import java.net.URI
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.ofs.WebSocketConnection

@Keep
internal interface SocketProvider : DiProvidable {
    fun getSocket(uri: URI): WebSocketConnection
}
