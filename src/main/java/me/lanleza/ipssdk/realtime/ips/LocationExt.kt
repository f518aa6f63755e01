/*
 * Copies latitude, longitude and altitude from the SDK's WorldCoordinate into the internal
 * data-manager WorldCoordinate.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.internal.services.dataManager.common.WorldCoordinate

internal fun me.lanleza.ipssdk.common.utils.models.WorldCoordinate.toInternalWorldCoordinate() =
    WorldCoordinate(
        latitude = latitude,
        longitude = longitude,
        altitude = altitude,
    )
