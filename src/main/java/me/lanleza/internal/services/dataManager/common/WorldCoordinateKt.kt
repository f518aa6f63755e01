/*
 * Converts a SystemLocation into a WorldCoordinate, using 0.0 when altitude is null.
 */
@file:JvmName("WorldCoordinateKt")

package me.lanleza.internal.services.dataManager.common

import androidx.annotation.Keep
import me.lanleza.internal.infra.locationManager.SystemLocation

@Keep
fun SystemLocation.toWorldCoordinate() = WorldCoordinate(latitude, longitude, altitude ?: 0.0)
