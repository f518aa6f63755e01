package me.lanleza.ipssdk.realtime.services.rest

import me.lanleza.internal.infra.utils.core.DiProvidable

/** The maps service's REST calls. */
internal interface MapsRestService : DiProvidable

internal class MapsRestServiceImpl : MapsRestService
