package me.lanleza.ipssdk.realtime.utils

import me.lanleza.internal.services.sensorsManager.SensorManagerError
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.common.utils.models.Error

/** A sensor failure, told to the app; the sensors may come back, so it may try again. */
fun SensorManagerError.toIpsError(): IPSError = Error(message, 6, 1)

/** An engine failure, told to the app. */
fun Exception.toIpsError(): IPSError = Error(message ?: this::class.java.simpleName, 8, 1)
