/*
 * Turns the system's default-network callbacks into a LiveData status that any number of observers
 * can follow. No status is posted until registerNetworkCallback has run. A second registration is
 * ignored until unregisterNetworkCallback clears the manager. Observers added here observe
 * forever, with no lifecycle, so each stays attached until it is passed to removeObserver.
 */
package com.miroro.voice.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Whether the device has a network.
 */
enum class NetworkStatus {
    AVAILABLE,
    LOST
}

/**
 * Tells observers when the network comes back or goes, so the chat websocket can reconnect.
 */
internal object ConverseNetworkConnectivityManager {
    private val status = MutableLiveData<NetworkStatus>()
    private var connectivityManager: ConnectivityManager? = null

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // postValue rather than setValue, because this callback does not run on the main
            // thread; observers get the value later on the main thread, and only the latest one if
            // several arrive quickly.
            status.postValue(NetworkStatus.AVAILABLE)
        }

        override fun onLost(network: Network) {
            status.postValue(NetworkStatus.LOST)
        }
    }

    fun registerNetworkCallback(context: Context) {
        // The guard keeps the same callback object from being registered a second time.
        if (connectivityManager != null) return
        connectivityManager = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).also {
            it.registerDefaultNetworkCallback(networkCallback)
        }
    }

    fun unregisterNetworkCallback() {
        connectivityManager?.unregisterNetworkCallback(networkCallback)
        // Clearing the field lets a later registerNetworkCallback register again.
        connectivityManager = null
    }

    fun addObserver(observer: Observer<NetworkStatus>) {
        status.observeForever(observer)
    }

    fun removeObserver(observer: Observer<NetworkStatus>) {
        status.removeObserver(observer)
    }
}
