/*
 * A serializable x/y pair for a reported position; @Keep stops code shrinkers from removing or
 * renaming it.
 */
package me.lanleza.positioningengine.ondevice.util.locationReporter.models

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class LocationReportCoordinate(
    val x: Double,
    val y: Double
)
