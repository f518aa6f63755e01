package me.lanleza.internal.services.sensorsManager

import me.lanleza.internal.infra.utils.core.DiProvidable

/** Follows whether the app runs a foreground service while the sensors are read. */
internal interface ForegroundServiceMonitor : DiProvidable

internal class ForegroundServiceMonitorImpl : ForegroundServiceMonitor
