package me.lanleza.internal.services.sensorsManager

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable

/** The device's motion sensors (a device: nothing in the SDK's code reads them through this yet). */
@Keep
interface SystemSensorManager : DiProvidable
