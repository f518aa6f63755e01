/*
 * Exposes battery level, charging state and whether the network is metered as observable state
 * flows.
 */
package me.lanleza.internal.infra.powerManager

import androidx.annotation.Keep
import kotlinx.coroutines.flow.StateFlow
import me.lanleza.internal.infra.utils.core.DiProvidable

@Keep
internal interface PowerManager : DiProvidable {
    val batteryLevel: StateFlow<Float>
    val isCharging: StateFlow<Boolean>
    val isNetworkMetered: StateFlow<Boolean>
}
