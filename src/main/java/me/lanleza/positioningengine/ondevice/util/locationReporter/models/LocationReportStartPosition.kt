/*
 * Describes a report's starting position, with coordinates, accuracy, optional heading and an
 * external flag, serialized nested inside LocationReportParams.
 */
package me.lanleza.positioningengine.ondevice.util.locationReporter.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class LocationReportStartPosition(
    val x: Double,
    val y: Double,
    val accuracy: Double,
    val heading: LocationReportCoordinate?,
    val isExternal: Boolean,
)
