package me.lanleza.ipssdk.realtime.ips.positioning

import me.lanleza.internal.infra.locationManager.SystemLocation
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.services.dataManager.building.Building
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.common.utils.Utils

/** Whether the app may start positioning in a building from where the device is. */
internal interface ManualPositioningGeofenceChecker : DiProvidable {
    fun canStartPositioning(building: Building, location: SystemLocation?): Boolean
}

/** Inside the building's geofence, or with no location fix to tell. */
internal class ManualPositioningGeofenceCheckerImpl : ManualPositioningGeofenceChecker {
    override fun canStartPositioning(building: Building, location: SystemLocation?): Boolean =
        location == null || di.get(Utils::class).isInside(building, location)
}
