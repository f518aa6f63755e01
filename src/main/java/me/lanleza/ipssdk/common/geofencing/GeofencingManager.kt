/*
 * Registers circular geofences for at most 100 buildings with Play services location, with
 * transitions delivered as a broadcast to IPSGeofenceTransitionsIntentService. registerBuildings
 * orders buildings by distance when a location is known, builds one Geofence each and passes the
 * list to addGeofences. That method checks location permissions, removes all existing geofences,
 * then adds the new ones. Add and remove build the PendingIntent the same way, so removal matches
 * it, and results come back in task callbacks that are only logged or passed to a listener.
 */
package me.lanleza.ipssdk.common.geofencing

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import me.lanleza.internal.infra.locationManager.SystemLocation
import me.lanleza.internal.infra.utils.android.ContextProvider
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.services.elog.ELog
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.common.utils.models.Building
import me.lanleza.ipssdk.common.utils.models.Error

@Keep
internal class GeofencingManager {
    private val contextProvider: ContextProvider by di.inject(ContextProvider::class)
    private val eLog: ELog by di.inject(ELog::class)
    private val logger: Logger by di.inject(Logger::class)

    /**
     * Replaces the registered set: with both permissions granted, all current geofences are
     * removed and the new list is added whether the removal succeeds or fails.
     */
    private fun addGeofences(geofences: List<Geofence>, clientIntent: Intent?) {
        logger.d(
            TAG,
            "addGeofences() called with: geofences = [$geofences], clientIntent = [$clientIntent]"
        )
        if (!checkForPermissions()) return

        // The availability result is only logged; it does not stop the calls below.
        val googlePlayServicesAvailable =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(contextProvider.context)
        logger.d(TAG, "Google play services availability: $googlePlayServicesAvailable")

        removeAllGeofences(object : IPSCompletionListener {
            private fun addGeofences() {
                doAddGeofences(geofences, clientIntent)
            }

            override fun onCompleted() {
                addGeofences()
            }

            override fun onError(error: IPSError) {
                addGeofences()
            }
        })
    }

    /**
     * Returns true only when both background and fine location are granted; either denial logs the
     * same message and returns false.
     */
    private fun checkForPermissions(): Boolean {
        if (ContextCompat.checkSelfPermission(
                contextProvider.context,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            logger.d(TAG, "addGeofences: no location permission")
            return false
        }

        if (ContextCompat.checkSelfPermission(
                contextProvider.context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            logger.d(TAG, "addGeofences: no location permission")
            return false
        }
        return true
    }

    private fun doAddGeofences(geofences: List<Geofence>, clientIntent: Intent?) {
        logger.d(
            TAG,
            "doAddGeofences() called with: geofences = [$geofences], clientIntent = [$clientIntent]"
        )
        // Runs inside the removal callback, so an empty list leaves no geofences at all; fine
        // location is checked again before the client call.
        if (geofences.isEmpty()) return
        if (ContextCompat.checkSelfPermission(
                contextProvider.context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            logger.d(TAG, "doAddGeofences: no location permission!")
            return
        }
        // The outcome is only written to eLog; no caller is told.
        LocationServices.getGeofencingClient(contextProvider.context)
            .addGeofences(getGeofencingRequest(geofences), getGeofencePendingIntent(clientIntent))
            .addOnSuccessListener {
                eLog.d(TAG, "Added geofences")
            }
            .addOnFailureListener { e ->
                eLog.d(TAG, "Failed to add geofences. ${e.message} $e")
            }
    }

    private fun geofenceForBuildingData(data: Building): Geofence {
        logger.d(TAG, "geofenceForBuildingData() called with: data = [$data]")
        // The building id is the request id, so each building maps to one geofence; responsiveness
        // is in milliseconds, 60 * 1000 = 60000, up to one minute of delay, and the radius is in
        // meters.
        return Geofence.Builder()
            .setRequestId(data.id)
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .setNotificationResponsiveness(60 * 1000)
            .setTransitionTypes(
                Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT
            )
            .setCircularRegion(
                data.geofenceOrigin.latitude,
                data.geofenceOrigin.longitude,
                data.geofenceRadius.toFloat()
            )
            .build()
    }

    /**
     * Request code 0 and the same target class give the same PendingIntent on every call, as
     * extras are ignored when matching; FLAG_UPDATE_CURRENT overwrites the ClientIntent extra, so
     * the removal's null is replaced when adding follows, and FLAG_MUTABLE lets location services
     * add the event.
     */
    private fun getGeofencePendingIntent(clientIntent: Intent?): PendingIntent {
        val intent = Intent(contextProvider.context, IPSGeofenceTransitionsIntentService::class.java)
        intent.putExtra("ClientIntent", clientIntent)
        return PendingIntent.getBroadcast(
            contextProvider.context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

    /**
     * Initial trigger 0 sets no initial-trigger flags, so a device already inside a region gets no
     * immediate enter event.
     */
    private fun getGeofencingRequest(geofences: List<Geofence>): GeofencingRequest {
        return GeofencingRequest.Builder()
            .addGeofences(geofences)
            .setInitialTrigger(0)
            .build()
    }

    fun registerBuildings(
        buildings: List<Building>, currentLocation: SystemLocation?, clientIntent: Intent?
    ) {
        logger.d(
            TAG,
            "registerBuildings() called with: currentLocation = [$currentLocation], " +
                    "clientIntent = [$clientIntent], buildings = [$buildings]"
        )
        // nearest buildings first, when the current location is known
        val sortedBuildings = currentLocation?.let {
            buildings.sortedBy { building: Building ->
                it.distanceTo(
                    building.geofenceOrigin.latitude,
                    building.geofenceOrigin.longitude
                )
            }
        } ?: buildings
        // With 150 buildings and a known location this keeps the nearest 100; with no location,
        // the first 100 in the given order.
        val buildingsToRegister = sortedBuildings.take(MAX_BUILDINGS_TO_REGISTER)

        val geofenceList = ArrayList<Geofence>()
        for (building in buildingsToRegister) {
            // A building whose Geofence fails to build is logged and skipped, so the rest are
            // still registered.
            val geofence = try {
                geofenceForBuildingData(building)
            } catch (e: Exception) {
                logger.d(TAG, "registerBuildings: failed to register geofence: ${e.message}")
                null
            }
            geofence?.let { geofenceList.add(it) }
        }
        addGeofences(geofenceList, clientIntent)
    }

    fun removeAllGeofences(listener: IPSCompletionListener?) {
        logger.d(TAG, "removeAllGeofences() called")
        // Without both permissions this returns before the listener is called, so neither
        // onCompleted nor onError fires.
        if (!checkForPermissions()) return

        // A null client intent still matches the PendingIntent used when adding, so every geofence
        // registered through it is removed.
        LocationServices.getGeofencingClient(contextProvider.context)
            .removeGeofences(getGeofencePendingIntent(null))
            .addOnSuccessListener {
                logger.d(TAG, "onSuccess: removeAllGeofences")
                listener?.onCompleted()
            }
            .addOnFailureListener { e ->
                val error = "Failed to remove geofences. ${e.message}"
                eLog.e(TAG, error)
                listener?.onError(Error(error))
            }
    }

    companion object {
        private const val MAX_BUILDINGS_TO_REGISTER = 100
        private const val TAG = "GeofencingManager"
    }
}
