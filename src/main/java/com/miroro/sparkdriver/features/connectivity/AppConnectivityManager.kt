/*
 * Forwards default-network changes from the system ConnectivityManager to a single listener:
 * onAvailable reports true and onLost reports false.
 */
package com.miroro.sparkdriver.features.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

/**
 * Tells a screen when the device gets or loses its network connection.
 */
class AppConnectivityManager(context: Context) {

    /** Told each time the device's default network comes or goes. */
    interface OnConnectivityChange {
        fun onConnectivityChange(hasConnectivity: Boolean)
    }

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    fun register(listener: OnConnectivityChange) {
        // Removing any earlier callback first keeps at most one registered, so a second register
        // call silences the first listener.
        unregister()
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = listener.onConnectivityChange(true)

            override fun onLost(network: Network) = listener.onConnectivityChange(false)
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        networkCallback = callback
    }

    fun unregister() {
        // With nothing registered this does nothing, so unregister can be called repeatedly.
        networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
        networkCallback = null
    }
}
