package me.lanleza.positioningengine.common.models

/** A point on the earth as the positioning engine takes it. */
data class WorldCoordinate(val latitude: Double, val longitude: Double, val altitude: Double)
