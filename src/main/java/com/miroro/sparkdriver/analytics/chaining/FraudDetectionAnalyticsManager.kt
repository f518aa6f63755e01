/*
 * Builds and tracks fraud-detection, geolocation-validation and trip-start ETA analytics events
 * through the injected Analytics. Each public method picks an event name and an action. It then
 * assembles a nested map with one of three private builders (setFraudDetectionAnalyticsMap,
 * createValidateGeoLocationDataMap, createDataMap), and all three embed driverLocationMap. The map
 * is attached as "data" and sent with the private track extension. The class holds no state beyond
 * analytics, so calls may come in any order. The requested, result and error events share tripId
 * and location keys, so they can be matched.
 */
package com.miroro.sparkdriver.analytics.chaining

import android.location.Location

import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.data.model.LocationDetails
import com.miroro.sparkdriver.data.model.chaining.frauddetection.Origin
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTime
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeValidationSource
import com.miroro.sparkdriver.features.GeofenceAlertUIModel
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionSourceEnum
import com.miroro.sparkdriver.features.trips.frauddetection.isAtCustomerHome
import com.lanletra.anivia.Event as c

class FraudDetectionAnalyticsManager(private val analytics: Analytics) {

    /**
     * The caller's reason and attempt number go straight into the map. Since attempts is non-null
     * here, "attempts" is always present, unlike in stopArrivalUserAcknowledgementAlertDisplayed,
     * which omits it.
     */
    fun logFraudStopArrivalAttempt(
        tripId: String,
        stopId: String,
        location: Location,
        attemptNumber: Int,
        validationSource: EstimatedArrivalTimeValidationSource,
        reason: String
    ) {
        analytics.buildEvent(
            event = "fraudDetection",
            action = "arrivedAtStop",
        ).putValue(
            setFraudDetectionAnalyticsMap(
                tripId = tripId,
                stopId = stopId,
                location = location,
                attempts = attemptNumber,
                validationSource = validationSource,
                reason = reason
            ),
            "data"
        ).track()
    }

    /**
     * Uses the same "arrivedAtStop" action as the other stop events and is told apart only by its
     * fixed reason. No attempt count is passed, so nullSafeSet leaves "attempts" out, while the
     * detection source is included by name.
     */
    fun stopArrivalUserAcknowledgementAlertDisplayed(
        tripId: String, stopId: String, location: Location,
        validationSource: EstimatedArrivalTimeValidationSource, fraudDetectionSource: FraudDetectionSourceEnum
    ) {
        analytics.buildEvent(
            event = "fraudDetection",
            action = "arrivedAtStop",
        ).putValue(
            setFraudDetectionAnalyticsMap(
                tripId = tripId,
                stopId = stopId,
                location = location,
                validationSource = validationSource,
                reason = "userAcknowledgementAlertDisplayed",
                detectionSource = fraudDetectionSource
            ),
            "data"
        ).track()
    }

    /**
     * Logs attempts and the fixed reason "blockerAlertDisplayed" but no detection source, so
     * "detectionSource" is absent from this event's data.
     */
    fun stopLocationBlockerAlertDisplayed(
        tripId: String, stopId: String, location: Location,
        attempts: Int, validationSource: EstimatedArrivalTimeValidationSource
    ) {
        analytics.buildEvent(
            event = "fraudDetection",
            action = "arrivedAtStop",
        ).putValue(
            setFraudDetectionAnalyticsMap(
                tripId = tripId,
                stopId = stopId,
                location = location,
                attempts = attempts,
                validationSource = validationSource,
                reason = "blockerAlertDisplayed"
            ),
            "data"
        ).track()
    }

    /**
     * The only caller that sets isFromDynamicGeofence to true and passes a destination, so only
     * these events carry "destinationLocation" and isDynamicGeofenceEnabled = true. The reason
     * defaults to the same text that stopLocationBlockerAlertDisplayed uses.
     */
    fun dynamicGeofenceBottomSheetShown(
        uiModel: GeofenceAlertUIModel,
        currentAttempts: Int,
        reason: String = "blockerAlertDisplayed"
    ) {
        analytics.buildEvent(
            event = "fraudDetection",
            action = uiModel.fraudDetectionSource.getDynamicGeofenceShownAction(),
        ).putValue(
            setFraudDetectionAnalyticsMap(
                tripId = uiModel.tripId,
                stopId = uiModel.stopId,
                location = uiModel.location,
                attempts = currentAttempts,
                validationSource = uiModel.validationSource,
                reason = reason,
                destinationLocationDetails = uiModel.destination,
                detectionSource = uiModel.fraudDetectionSource,
                isFromDynamicGeofence = true
            ),
            "data"
        ).track()
    }

    /**
     * Request event of the validateGeolocation set. Origin defaults to VALIDATE_PARKING, and no
     * estimate is passed, so only the base keys are logged.
     */
    fun validateGeoLocationRequested(
        tripId: String,
        stopId: String,
        fraudMaxRetryCount: Int,
        driverLocation: Location,
        origin: Origin = Origin.VALIDATE_PARKING
    ) {
        analytics.buildEvent(
            event = "validateGeolocation",
            action = "requested",
        ).putValue(
            createValidateGeoLocationDataMap(tripId, stopId, fraudMaxRetryCount, driverLocation,   origin = origin),
            "data"
        ).track()
    }

    /**
     * The estimate may be null, and then the result event carries the same keys as the request
     * event, with no status, description or deltaDistance.
     */
    fun validateGeoLocationResult(
        tripId: String,
        stopId: String,
        fraudMaxRetryCount: Int,
        driverLocation: Location,
        estimate: EstimatedArrivalTime?,
        origin: Origin = Origin.VALIDATE_PARKING
    ) {
        analytics.buildEvent(
            event = "validateGeolocation",
            action = "result",
        ).putValue(
            createValidateGeoLocationDataMap(
                tripId = tripId,
                stopId = stopId,
                fraudMaxRetryCount = fraudMaxRetryCount,
                driverLocation = driverLocation,
                estimatedArrivalTime = estimate,
                origin = origin
            ),
            "data"
        ).track()
    }

    fun validateGeoLocationError(
        tripId: String,
        stopId: String,
        fraudMaxRetryCount: Int,
        driverLocation: Location,
        error: Throwable,
        origin: Origin = Origin.VALIDATE_PARKING
    ) {
        // The error variant always passes a null estimate, so its data holds only the base keys
        // next to the exception.
        analytics.buildErrorEvent(
            exception = error,
            eventType = "validateGeolocation",
            actionDescription = "Error in validateGeoLocation"
        ).putValue(
            createValidateGeoLocationDataMap(
                tripId = tripId,
                stopId = stopId,
                fraudMaxRetryCount = fraudMaxRetryCount,
                driverLocation = driverLocation,
                estimatedArrivalTime = null,
                origin = origin
            ),
            "data"
        ).track()
    }

    /**
     * Logged under "tripETA" like the requested and result events, with only tripId, location and
     * source in the data, since no estimate is supplied.
     */
    fun logValidateTripStartError(
        tripId: String,
        location: Location,
        sourceScreen: SourceScreen,
        throwable: Throwable
    ) {
        analytics.buildErrorEvent(
            throwable,
            "tripETA",
            "Error while fetching stop list for: tripId: $tripId"
        ).putValue(createDataMap(tripId, location, sourceScreen), "data").track()
    }

    fun logValidateTripStartRequested(
        tripId: String,
        location: Location,
        sourceScreen: SourceScreen
    ) {
        analytics.buildEvent(
            "tripETA",
            "requested"
        ).putValue(createDataMap(tripId, location, sourceScreen), "data").track()
    }

    /**
     * Only this variant passes an estimate, which adds validationType, deltaTime and status to the
     * data.
     */
    fun logValidateTripStartResult(
        tripId: String,
        location: Location,
        sourceScreen: SourceScreen,
        estimatedArrivalTime: EstimatedArrivalTime
    ) {
        analytics.buildEvent(
            "tripETA",
            "result"
        ).putValue(
            createDataMap(
                tripId,
                location,
                sourceScreen,
                estimatedArrivalTime = estimatedArrivalTime
            ), "data"
        ).track()
    }


    /**
     * Builds tripETA data from tripId, the nested location map and the SourceScreen enum name. The
     * three estimate keys are added only when an estimate is given, so the requested and error
     * events stay smaller.
     */
    private fun createDataMap(
        tripId: String,
        location: Location,
        sourceScreen: SourceScreen,
        estimatedArrivalTime: EstimatedArrivalTime? = null
    ): Map<String, Any?> {

        val map = mutableMapOf<String, Any?>(
            "tripId" to tripId,
            "location" to driverLocationMap(location),
            "source" to sourceScreen.name,
        )

        estimatedArrivalTime?.let {
            map["validationType"] = it.validationSource.name
            // deltaTime is stored through toString, so a value of 120 is logged as "120" rather
            // than as a number.
            map["deltaTime"] = it.estimatedArrivalTimeResponse.deltaTime.toString()
            map["status"] = it.estimatedArrivalTimeResponse.transitStatus.name
        }

        return map
    }


    /**
     * Data for validateGeolocation events. fraudMaxRetryCount stays an Int, while location becomes
     * a nested map and origin becomes its enum name.
     */
    private fun createValidateGeoLocationDataMap(
        tripId: String,
        stopId: String,
        fraudMaxRetryCount: Int,
        driverLocation: Location,
        estimatedArrivalTime: EstimatedArrivalTime? = null,
        origin: Origin
    ): Map<String, Any?> {
        val map =  mutableMapOf<String, Any?>(
            "tripId" to tripId,
            "stopId" to stopId,
            "fraudMaxRetryCount" to fraudMaxRetryCount,
            "location" to driverLocationMap(driverLocation),
            "origin" to origin.name
        )

        estimatedArrivalTime?.let {
            // A null description is written as an empty string, so the key is still present
            // whenever an estimate exists. deltaDistance, by contrast, is left out entirely when
            // null.
            map["description"] = it.estimatedArrivalTimeResponse.description ?: ""
            map["status"] = it.estimatedArrivalTimeResponse.transitStatus.name
            it.estimatedArrivalTimeResponse.deltaDistance?.let { deltaDistance ->
                map["deltaDistance"] = deltaDistance.toString()
            }
        }

        return map

    }

    /**
     * Coordinates become strings (51.5 becomes "51.5"), while isMockLocation stays the Boolean
     * from Location.isFromMockProvider. This puts the mock-location flag into every event this
     * class builds.
     */
    private fun driverLocationMap(driverLocation: Location): Map<String, Any?> = mapOf(
        "latitude" to driverLocation.latitude.toString(),
        "longitude" to driverLocation.longitude.toString(),
        "isMockLocation" to driverLocation.isFromMockProvider
    )

    private fun FraudDetectionSourceEnum.getDynamicGeofenceShownAction(): String {
        return if (isAtCustomerHome()) "arrivedAtHome" else "arrivedAtStop"
    }

    /**
     * Writes the key only for a non-null value, so an absent optional field leaves no key rather
     * than a null entry.
     */
    private fun MutableMap<String,Any?>.nullSafeSet(key: String, value: Any?) {
        value?.let { this[key] = it }
    }

    private fun setFraudDetectionAnalyticsMap(
        tripId: String,
        stopId: String,
        location: Location,
        attempts: Int? = null,
        validationSource: EstimatedArrivalTimeValidationSource,
        detectionSource: FraudDetectionSourceEnum? = null,
        reason: String,
        destinationLocationDetails: LocationDetails? = null,
        isFromDynamicGeofence: Boolean = false
    ): Map<String, Any?> {

        // validationSource name, reason and isDynamicGeofenceEnabled are always written; the flag
        // is false unless the dynamic geofence method passes true. Attempts, detectionSource and
        // destinationLocation go through nullSafeSet and appear only when supplied.
        return mutableMapOf<String, Any?>(
            "tripId" to tripId,
            "stopId" to stopId,
            "location" to driverLocationMap(location)
        ).apply {
            nullSafeSet("attempts", attempts)
            this["validationSource"] = validationSource.name
            this["reason"] = reason
            this["isDynamicGeofenceEnabled"] = isFromDynamicGeofence
            nullSafeSet("detectionSource", detectionSource?.name)
            nullSafeSet("destinationLocation", destinationLocationDetails?.toDestinationLocationMap())
        }
    }

    /**
     * Destination coordinates are stringified the same way as in driverLocationMap but carry no
     * mock flag.
     */
    private fun LocationDetails.toDestinationLocationMap() = mapOf("latitude" to latitude.toString(), "longitude" to longitude.toString())

    /**
     * Sends the built event through the injected analytics; every public method ends with this
     * call.
     */
    private fun c.track() = analytics.track(this)
}
