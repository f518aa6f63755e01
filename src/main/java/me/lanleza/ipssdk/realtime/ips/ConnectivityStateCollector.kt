/*
 * Handles each connectivity change emitted by a flow: logs whether the device is connected and
 * whether the connection is metered, then passes the new state to every registered connectivity
 * listener.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.flow.FlowCollector
import me.lanleza.ipssdk.realtime.utils.copyOf

internal class ConnectivityStateCollector : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        CoreLogic.eLog.d(
            CoreLogic.TAG,
            "connectivity state changed", mapOf(
                "isConnected" to value,
                "isConnectedMetered" to CoreLogic.networkManager.isConnectionMetered().value
            )
        )
        (CoreLogic.connectivityListeners.copyOf()).forEach { listener ->
            listener.onConnectivityChanged(value)
        }
    }
}
