package me.lanleza.ipssdk.realtime.utils

import me.lanleza.internal.infra.utils.core.DiProvidable

/** Converts between a building's indoor coordinates and world coordinates. */
internal interface CoordinatesConverter : DiProvidable

internal class CoordinatesConverterImpl : CoordinatesConverter
