/*
 * Builds the GeofenceAlertUIModel shown when an arrival geofence alert opens, placing the
 * destination at the stop's access point. It picks either a remote logo URL or a built-in drawable
 * for the destination icon. It then chooses the map zoom from the fraud-detection source that
 * triggered the alert, and passes every other argument through unchanged.
 */
package com.miroro.sparkdriver.features

import android.location.Location
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.LocationDetails
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.AccessPoint
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopType
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeValidationSource
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionSourceEnum

/**
 * Zoom levels handed to the alert's map, one per arrival source, with DEFAULT_ZOOM used for any
 * other source.
 */
private const val CUSTOMER_HOME_ARRIVAL_ZOOM = 16.0f
private const val CUSTOMER_LOCATION_ARRIVAL_ZOOM = 17.0f
private const val DEFAULT_ZOOM = 13.0f
private const val STORE_ARRIVAL_ZOOM = 14.5f

class GeofenceUIModelMapper {

    fun getGeofenceMapUIModel(
        geofenceRadius: Int,
        stopType: StopType,
        accessPoint: AccessPoint,
        tripId: String,
        stopId: String,
        location: Location,
        fraudDetectionSource: FraudDetectionSourceEnum,
        validationSource: EstimatedArrivalTimeValidationSource
    ): GeofenceAlertUIModel {
        val locationDetails = LocationDetails(
            accessPoint.latLong.lat,
            accessPoint.latLong.lng
        )
        val logoUrl = if (accessPoint.logo.isNotNullOrEmpty()) accessPoint.logo else null
        // Exactly one of logoUrl and logoRes ends up non-null. A logo that passes isNotNullOrEmpty
        // wins; otherwise STORE stops get the store drawable and every other stop type gets the
        // customer drawable.
        val logoRes = if (logoUrl != null) null else {
            if (stopType == StopType.STORE) R.drawable.ic_delivery_store
            else R.drawable.ic_customer_stop
        }
        // For example, STORE_ARRIVAL gives 14.5f, while a source not listed here falls through to
        // 13.0f.
        val zoomFactor = when (fraudDetectionSource) {
            FraudDetectionSourceEnum.STORE_ARRIVAL -> STORE_ARRIVAL_ZOOM
            FraudDetectionSourceEnum.ARRIVED_AT_CUSTOMER_HOME -> CUSTOMER_HOME_ARRIVAL_ZOOM
            FraudDetectionSourceEnum.ARRIVED_AT_CUSTOMER_LOCATION -> CUSTOMER_LOCATION_ARRIVAL_ZOOM
            else -> DEFAULT_ZOOM
        }

        return GeofenceAlertUIModel(
            destination = locationDetails,
            destinationIconUrl = logoUrl,
            destinationIconRes = logoRes,
            geofenceRadius = geofenceRadius,
            tripId = tripId,
            stopId = stopId,
            location = location,
            fraudDetectionSource = fraudDetectionSource,
            validationSource = validationSource,
            zoomFactor = zoomFactor
        )
    }
}
