/*
 * Exposes battery level, charging state and network metering as StateFlows. Battery values come
 * from the sticky ACTION_BATTERY_CHANGED broadcast: registering returns the last one, which seeds
 * the flows at once, and the receiver updates them after that. Metering has no listener and is
 * read again on each access of isNetworkMetered.
 */
package me.lanleza.internal.infra.powerManager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.BatteryManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The device's battery and network state, from the system's battery broadcasts and connectivity service. */
internal class PowerManagerAndroid(private val context: Context) : PowerManager {
    /**
     * Stays 0 until a battery broadcast carries a valid level and scale.
     */
    private val batteryLevelFlow = MutableStateFlow(0f)
    private val isChargingFlow = MutableStateFlow(false)
    private val isNetworkMeteredFlow = MutableStateFlow(false)

    override val batteryLevel: StateFlow<Float> get() = batteryLevelFlow
    override val isCharging: StateFlow<Boolean> get() = isChargingFlow
    /**
     * The value is refreshed only when this property is read, so collectors see metering changes
     * only after some read.
     */
    override val isNetworkMetered: StateFlow<Boolean> get() = isNetworkMeteredFlow.also { it.value = readMetered() }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = onBatteryChanged(intent)
    }

    init {
        // registerReceiver returns null when no battery broadcast is stored yet, and the flows
        // then keep their defaults.
        context.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.let { onBatteryChanged(it) }
        isNetworkMeteredFlow.value = readMetered()
    }

    private fun onBatteryChanged(intent: Intent) {
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // Level is a fraction of scale: level 45 with scale 100 gives 0.45. Missing extras (-1) or
        // a scale of 0 leave the previous value.
        if (level >= 0 && scale > 0) batteryLevelFlow.value = level / scale.toFloat()
        // EXTRA_PLUGGED is 0 on battery power; any plug type counts as charging.
        isChargingFlow.value = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0
    }

    private fun readMetered(): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.isActiveNetworkMetered ?: false
}
