package me.lanleza.internal.services.dataModel.positioning

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** How positioning sessions start and end; each key the server leaves out keeps its default. */
@Keep
@Serializable
data class PositioningConfig(
    val allowPositioningOutOfBuilding: Boolean = false,
    val enableAutoStartPositioning: Boolean = false,
    val positioningSessionTimeoutMillis: Long = 4 * 60 * 60 * 1000L,
    val maximumLocationAccuracyToAutoStartMeters: Double = 30.0,
    val isAutomaticPositioningPartOfCalibration: Boolean = false,
)
