package me.lanleza.internal.infra.networkManager

import androidx.annotation.Keep
import kotlinx.coroutines.flow.StateFlow
import me.lanleza.internal.infra.utils.core.DiProvidable

/** Whether the device is online and whether that connection is metered, kept up to date as the network changes. */
@Keep
interface NetworkManager : DiProvidable {
    fun isConnected(): StateFlow<Boolean>

    fun isConnectionMetered(): StateFlow<Boolean>
}
