package me.lanleza.internal.infra.powerManager

import androidx.annotation.Keep
import kotlinx.coroutines.flow.j0
import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * Battery, charging and metered-network state, supplied through DI.
 */
@Keep
internal interface PowerManager : DiProvidable {
    val batteryLevel: j0<Float>
    val isCharging: j0<Boolean>
    val isNetworkMetered: j0<Boolean>
}
