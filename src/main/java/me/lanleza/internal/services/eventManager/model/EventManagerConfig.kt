package me.lanleza.internal.services.eventManager.model

import androidx.annotation.Keep

/** How an event manager connects. */
@Keep
class EventManagerConfig
