/*
 * Builds a WebSocketConnection for a URI, passing it the ELog and ELogIOManager given to the
 * constructor and a Logger taken from the DI container.
 */
package me.lanleza.internal.services.websocket

import androidx.annotation.Keep
import java.net.URI
import me.lanleza.internal.di.getDi
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.ofs.WebSocketConnection
import me.lanleza.internal.services.elog.ELog
import me.lanleza.internal.services.websocket.util.ELogIOManager

@Keep
internal class SocketProviderImpl(
    private val eLog: ELog,
    private val eLogIOManager: ELogIOManager
) : SocketProvider {
    /**
     * Resolved through the DI container's inject delegate rather than passed in like the other
     * collaborators.
     */
    private val logger: Logger by getDi().inject()
    override fun getSocket(uri: URI): WebSocketConnection {
        // Each call constructs a new connection; nothing is cached or reused between calls.
        return WebSocketConnection(eLogIOManager, uri, eLog, logger)
    }
}
