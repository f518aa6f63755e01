package me.lanleza.ipssdk.api.listeners

import androidx.annotation.Keep

/** Told when the device goes online or offline. */
@Keep
interface IPSConnectionStateListener {
    fun onConnectivityChanged(isConnected: Boolean)
}
