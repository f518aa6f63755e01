package me.lanleza.ipssdk.realtime.ips.proximity.local

import me.lanleza.internal.infra.utils.core.DiProvidable

/** The proximity events of one origin. */
internal interface ProximityEventManager : DiProvidable

internal class ProximityEventManagerImpl(private val origin: ProximityEventOrigin) : ProximityEventManager
