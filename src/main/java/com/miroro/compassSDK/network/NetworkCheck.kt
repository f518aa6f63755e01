/*
 * Answers connectivity questions by querying Android system services through the supplied Context.
 * Each function stands alone, keeps no state and fetches its own service on every call, so callers
 * may use them in any order.
 */
package com.miroro.compassSDK.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager

@Suppress("deprecation")
object NetworkCheck {

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetwork != null
    }

    fun isWifiEnabled(context: Context): Boolean {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.isWifiEnabled
    }

    fun isMobileDataEnabled(context: Context): Boolean {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Returns true only when the SIM is ready and the data state is connected or connecting;
        // any other SIM state or data state gives false.
        return !(telephonyManager.simState != TelephonyManager.SIM_STATE_READY
                || (telephonyManager.dataState != TelephonyManager.DATA_CONNECTED
                        && telephonyManager.dataState != TelephonyManager.DATA_CONNECTING))
    }

    fun isWifiConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val activeNetwork = connectivityManager.getNetworkCapabilities(network)
        // Ethernet counts as connected here as well as Wi-Fi, and missing capabilities give false.
        return activeNetwork != null && (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
