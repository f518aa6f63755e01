package me.lanleza.internal.infra.locationManager

import android.content.Context
import android.location.LocationManager
import me.lanleza.internal.infra.utils.core.DiProvidable

/** The device's last location fix, read without asking for new ones. */
interface ReadOnlySystemLocationManager : DiProvidable {
    val lastKnownLocation: SystemLocation?

    suspend fun getLastKnownLocation(): SystemLocation? = lastKnownLocation
}

/** The newest fix any of the device's location providers holds; none without the location permission. */
class ReadOnlySystemLocationManagerImpl(context: Context) : ReadOnlySystemLocationManager {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

    override val lastKnownLocation: SystemLocation?
        get() = try {
            locationManager?.getProviders(true).orEmpty()
                .mapNotNull { locationManager?.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
                ?.let { SystemLocation(it.latitude, it.longitude, if (it.hasAltitude()) it.altitude else null, it.accuracy.toDouble(), it.time) }
        } catch (e: SecurityException) {
            null
        }
}
