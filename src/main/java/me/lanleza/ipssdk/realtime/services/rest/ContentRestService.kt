package me.lanleza.ipssdk.realtime.services.rest

import me.lanleza.internal.infra.utils.core.DiProvidable

/** The content service's REST calls. */
internal interface ContentRestService : DiProvidable

internal class ContentRestServiceImpl : ContentRestService
