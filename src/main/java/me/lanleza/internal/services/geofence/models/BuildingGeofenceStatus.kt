package me.lanleza.internal.services.geofence.models

import androidx.annotation.Keep
import me.lanleza.internal.infra.locationManager.SystemLocation

/** Whether the device is inside a building's geofence, since when, and at which fix. */
@Keep
internal sealed class BuildingGeofenceStatus {
    abstract val sinceTimestampMillis: Long
    abstract val location: SystemLocation

    data class Inside(override val sinceTimestampMillis: Long, override val location: SystemLocation) : BuildingGeofenceStatus()

    data class Outside(override val sinceTimestampMillis: Long, override val location: SystemLocation) : BuildingGeofenceStatus()

    /** Same kind (inside or outside), whatever the time and fix. */
    fun isSameStatus(other: BuildingGeofenceStatus): Boolean = this::class == other::class

    fun withNewTimestamp(timestampMillis: Long): BuildingGeofenceStatus = when (this) {
        is Inside -> copy(sinceTimestampMillis = timestampMillis)
        is Outside -> copy(sinceTimestampMillis = timestampMillis)
    }
}
