package com.lanleza.listeners

import androidx.lifecycle.MutableLiveData
import me.lanleza.ipssdk.api.listeners.IPSConnectionStateListener

/** Publishes the positioning service's connection state: connected, and its state code (1 on, 0 off). */
class ConnectionStateListener(
    private val connected: MutableLiveData<Boolean>,
    private val state: MutableLiveData<Int>,
) : IPSConnectionStateListener {
    override fun onConnectivityChanged(isConnected: Boolean) {
        state.postValue(if (isConnected) 1 else 0)
        connected.postValue(isConnected)
    }
}
