package me.lanleza.internal.infra.utils.core

import androidx.annotation.Keep

/** An id that stays the same for this device across runs. */
@Keep
interface DeviceIdProvider : DiProvidable {
    val deviceId: String
}
