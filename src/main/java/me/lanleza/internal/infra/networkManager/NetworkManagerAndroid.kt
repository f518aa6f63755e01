/*
 * Tracks whether the default network is connected and whether it is metered, as two StateFlows.
 * Both flows start from ConnectivityManager's current answer at construction. A default-network
 * callback, registered for the object's lifetime, then updates them, so readers collect the flows
 * instead of querying the system.
 */
package me.lanleza.internal.infra.networkManager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Follows the default network through ConnectivityManager's callback. */
internal class NetworkManagerAndroid(context: Context) : NetworkManager {
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Seeding both flows before the callback's first event means a new collector sees a value at
     * once.
     */
    private val connected = MutableStateFlow(connectivityManager.activeNetwork != null)
    private val metered = MutableStateFlow(connectivityManager.isActiveNetworkMetered)

    init {
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                connected.value = true
            }

            override fun onLost(network: Network) {
                connected.value = false
            }

            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                // Metered means NOT_METERED is absent, so a network that reports no such
                // capability counts as metered. onLost leaves the last metered value as it was.
                metered.value = !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
            }
        })
    }

    override fun isConnected(): StateFlow<Boolean> = connected

    override fun isConnectionMetered(): StateFlow<Boolean> = metered
}
