package me.lanleza.ipssdk.realtime.ips

import me.lanleza.internal.infra.utils.core.DiProvidable

/** Tells when the on-device engine stopped by itself. */
internal interface OnDeviceEngineAutoStopDetector : DiProvidable

internal class OnDeviceEngineAutoStopDetectorImpl : OnDeviceEngineAutoStopDetector
