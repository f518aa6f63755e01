/*
 * Exposes a read-only GeofenceConfig through an interface that extends DiProvidable.
 */
package me.lanleza.internal.services.dataModel.geofence

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable

@Keep
internal interface GeofenceMetadataProvider : DiProvidable {
    val configuration: GeofenceConfig
}
