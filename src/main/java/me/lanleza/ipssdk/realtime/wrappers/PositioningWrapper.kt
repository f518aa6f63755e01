package me.lanleza.ipssdk.realtime.wrappers

import me.lanleza.internal.infra.utils.core.DiProvidable

/** Gives access to the positioning module. */
internal interface PositioningWrapper : DiProvidable

internal class PositioningWrapperImpl : PositioningWrapper
