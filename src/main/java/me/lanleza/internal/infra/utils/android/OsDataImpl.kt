/*
 * Reads facts about the device and its network from Build, TelephonyManager, Locale and
 * ConnectivityManager. Every property is a getter, so each read queries the system again and
 * reflects its current state.
 */
package me.lanleza.internal.infra.utils.android

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import java.util.Locale
import me.lanleza.internal.infra.utils.core.OsData

/** The device and its network as Android reports them; an unknown value is an empty string. */
internal class OsDataImpl(private val context: Context) : OsData {
    override val apiLevel: Int get() = Build.VERSION.SDK_INT
    override val model: String get() = Build.MODEL.orEmpty()
    override val manufacturer: String get() = Build.MANUFACTURER.orEmpty()
    /**
     * Joins the two getters above: manufacturer "M" and model "X1" give "M X1". An empty part
     * leaves a stray space.
     */
    override val deviceDescription: String get() = "$manufacturer $model"
    override val osType: String get() = "Android"
    override val osVersion: String get() = Build.VERSION.RELEASE.orEmpty()
    private val telephony get() = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    override val carrierName: String get() = telephony?.networkOperatorName.orEmpty()
    override val userCountryByNetwork: String get() = telephony?.networkCountryIso.orEmpty()
    /**
     * Locale.toString gives forms such as "en_US".
     */
    override val locale: String get() = Locale.getDefault().toString()
    override val connectionType: String
        get() {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // Returns "none" when there is no connectivity service or no capabilities come back,
            // for example with no active network.
            val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork) ?: return "none"
            // Transports are checked in this order, so a network reporting both Wi-Fi and cellular
            // is "wifi". Any transport not listed gives "other".
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
                else -> "other"
            }
        }
}
