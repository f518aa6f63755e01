package me.lanleza.ipssdk.common.utils

import androidx.annotation.Keep
import me.lanleza.internal.infra.locationManager.SystemLocation
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.services.dataManager.building.Building

/** Geometry helpers of the SDK core. */
@Keep
internal interface Utils : DiProvidable {
    /** Whether the fix lies within the building's geofence circle. */
    fun isInside(building: Building, location: SystemLocation): Boolean
}

internal class UtilsImpl : Utils {
    override fun isInside(building: Building, location: SystemLocation): Boolean =
        location.distanceTo(building.geofenceOrigin.latitude, building.geofenceOrigin.longitude) <= building.geofenceRadiusMeters
}
