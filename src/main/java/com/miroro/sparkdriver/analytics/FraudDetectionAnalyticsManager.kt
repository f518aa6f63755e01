/*
 * Records fraud-detection analytics for arrival checks at pickup and drop-off. Each public method
 * builds a "fraudDetection" event named "arrivedAtPickup" or "arrivedAtDropOff". It fills one
 * shared payload through setFraudDetectionAnalyticsMap, stores that payload under the "data" key,
 * and hands the event to track, which forwards it to the injected Analytics. The pickup attempt
 * and clarification methods pass no task, so their payload has no order fields. The
 * alert-displayed methods set the reason to a fixed literal instead of taking it from the caller.
 * No state is kept between calls, so the methods can be called in any order.
 */
package com.miroro.sparkdriver.analytics

import android.location.Location
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeValidationSource
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.fulfillmentType
import com.lanletra.anivia.Event as c
import javax.inject.Inject

class FraudDetectionAnalyticsManager @Inject constructor(
    private val analytics : Analytics
) {

    /**
     * Payload keys for the "data" map built below; a few keys in that map (ten-id, isMockLocation,
     * storeId) are written as literals instead.
     */
    companion object {
        const val  TRIP_ID = "tripId"
        const val  ORDER_ID = "orderId"
        const val  LATITUDE = "latitude"
        const val  LONGITUDE = "longitude"
        const val  ATTEMPTS = "attempts"
        const val  IS_DYNAMIC_GEOFENCE_ENABLED = "isDynamicGeofenceEnabled"
        const val  DESTINATION_LOCATION = "destinationLocation"
        const val  REASON = "reason"
        const val  FULFILLMENT_TYPE = "fulfillmentType"
        const val  VALIDATION_SOURCE = "validationSource"
        const val  DETECTION_SOURCE = "detectionSource"
    }

    /**
     * Builds the flat payload for one fraud event. It always writes tripId, latitude, longitude,
     * isMockLocation, validationSource, reason, fulfillmentType and storeId. It writes orderId and
     * ten-id only when task is non-null, and attempts only when attemptNumber is non-null. A null
     * reason is still stored, as a key with a null value. Example: task = null gives no orderId or
     * ten-id entry, and storeId falls back through orEmpty to an empty string.
     */
    private fun setFraudDetectionAnalyticsMap(
        trip: Trip,
        task: Task? = null,
        location: Location,
        attemptNumber: Int? = null,
        validationSource: EstimatedArrivalTimeValidationSource,
        reason: String?
    ): Map<String, Any?> {
        // The map is filled inside also, so the same mutable map is returned once every entry is
        // set.
        return mutableMapOf<String, Any?>().also { dataMap ->
            dataMap[TRIP_ID] = trip.tripId
            task?.let {
                dataMap[ORDER_ID] = it.orderId
                dataMap["ten-id"] = it.tenantId
            }
            dataMap[LATITUDE] = location.latitude
            dataMap[LONGITUDE] = location.longitude
            // Holds Android's flag that is true when the fix came from a mock location provider.
            dataMap["isMockLocation"] = location.isFromMockProvider

            attemptNumber?.let {
                dataMap[ATTEMPTS] = it
            }
            // Stores the name of the validation source as text, not the object itself.
            dataMap[VALIDATION_SOURCE] = validationSource.name
            dataMap[REASON] = reason
            // fulfillmentType() is an extension on Trip from the extensions package; only its name
            // is stored.
            dataMap[FULFILLMENT_TYPE] = trip.fulfillmentType().name
            dataMap["storeId"] = task?.storeId.orEmpty()
        }
    }

    private fun track(event: c) {
        analytics.track(event)
    }

    /**
     * Logs a drop-off arrival attempt with the caller's reason and attempt count; a null task
     * drops orderId and ten-id from the payload.
     */
    fun logFraudArrivedAtCustomerLocationAttempt(
        trip: Trip,
        task: Task?,
        location: Location,
        attemptNumber: Int,
        validationSource: EstimatedArrivalTimeValidationSource,
        reason: String?
    ) {
        analytics.buildEvent("fraudDetection", "arrivedAtDropOff").apply {
            putValue(setFraudDetectionAnalyticsMap(
                trip = trip,
                task =  task,
                location = location,
                attemptNumber = attemptNumber,
                validationSource = validationSource,
                reason = reason
            ), "data")
        }.let {

           track(it)
        }
    }

    /**
     * Sends the same "arrivedAtDropOff" event name and payload layout as the attempt method; only
     * the arguments passed in differ between the two.
     */
    fun logFraudArrivedAtCustomerLocationClarificationAcknowledge(
        trip: Trip,
        task: Task?,
        location: Location,
        attemptNumber: Int,
        validationSource: EstimatedArrivalTimeValidationSource,
        reason: String?
    ) {
        analytics.buildEvent("fraudDetection", "arrivedAtDropOff").apply {
            putValue(setFraudDetectionAnalyticsMap(
                trip = trip,
                task =  task,
                location = location,
                attemptNumber = attemptNumber,
                validationSource = validationSource,
                reason = reason
            ), "data")
        }.let {
            track(it)
        }
    }


    /**
     * Logs a pickup arrival attempt without a task, so the payload never has orderId or ten-id,
     * and storeId is an empty string.
     */
    fun logFraudStoreArrivalAttempt(
        trip: Trip,
        location: Location,
        attemptNumber: Int,
        validationSource: EstimatedArrivalTimeValidationSource,
        reason: String?
    ) {
        analytics.buildEvent("fraudDetection", "arrivedAtPickup").apply {
            // trip goes positionally as the first parameter, while task keeps its null default.
            putValue(setFraudDetectionAnalyticsMap(
                trip,
                location =  location,
                attemptNumber = attemptNumber,
                validationSource = validationSource,
                reason = reason
            ), "data")
        }.let {
            track(it)
        }
    }

    /**
     * Builds the same event and payload as logFraudStoreArrivalAttempt, using the caller's reason.
     */
    fun logFraudStoreArrivalClarificationAcknowledge(
        trip: Trip,
        location: Location,
        attemptNumber: Int,
        validationSource: EstimatedArrivalTimeValidationSource,
        reason: String?
    ) {
        analytics.buildEvent("fraudDetection", "arrivedAtPickup").apply {
            putValue(setFraudDetectionAnalyticsMap(
                trip,
                location =  location,
                attemptNumber = attemptNumber,
                validationSource = validationSource,
                reason = reason
            ), "data")
        }.let {
            track(it)
        }
    }



    /**
     * Records that the pickup blocker alert was shown, with reason fixed to
     * "blockerAlertDisplayed"; unlike the earlier pickup methods, this one forwards the task.
     */
    fun storeArrivalBlockerAlertDisplayed(
        trip: Trip,
        task: Task?,
        location: Location,
        attemptNumber: Int,
        validationSource: EstimatedArrivalTimeValidationSource
    ) {
        analytics.buildEvent("fraudDetection", "arrivedAtPickup").apply {
            putValue(setFraudDetectionAnalyticsMap(
                trip = trip,
                task =  task,
                location = location,
                attemptNumber = attemptNumber,
                validationSource = validationSource,
                reason = "blockerAlertDisplayed"
            ), "data")
        }.let {
            track(it)
        }
    }


    /**
     * Drop-off counterpart of storeArrivalBlockerAlertDisplayed, with the same fixed reason.
     */
    fun customerLocationBlockerAlertDisplayed(
        trip: Trip,
        task: Task?,
        location: Location,
        attemptNumber: Int,
        validationSource: EstimatedArrivalTimeValidationSource
    ) {
        analytics.buildEvent("fraudDetection", "arrivedAtDropOff").apply {
            putValue(setFraudDetectionAnalyticsMap(
                trip = trip,
                task =  task,
                location = location,
                attemptNumber = attemptNumber,
                validationSource = validationSource,
                reason = "blockerAlertDisplayed"
            ), "data")
        }.let {
            track(it)
        }

    }


    /**
     * Records that the pickup user-acknowledgement alert was shown, with reason fixed to
     * "userAcknowledgementAlertDisplayed".
     */
    fun storeArrivalUserAcknowledgementAlertDisplayed(
        trip: Trip,
        task: Task?,
        location: Location,
        attemptNumber: Int,
        validationSource: EstimatedArrivalTimeValidationSource
    ) {
        analytics.buildEvent("fraudDetection", "arrivedAtPickup").apply {
            putValue(setFraudDetectionAnalyticsMap(
                trip = trip,
                task =  task,
                location = location,
                attemptNumber = attemptNumber,
                validationSource = validationSource,
                reason = "userAcknowledgementAlertDisplayed"
            ), "data")
        }.let {
            track(it)
        }

    }

    /**
     * Drop-off counterpart of storeArrivalUserAcknowledgementAlertDisplayed, with the same fixed
     * reason.
     */
    fun customerLocationUserAcknowledgementAlertDisplayed(
        trip: Trip,
        task: Task?,
        location: Location,
        attemptNumber: Int,
        validationSource: EstimatedArrivalTimeValidationSource
    ) {
        analytics.buildEvent("fraudDetection", "arrivedAtDropOff").apply {
            putValue(setFraudDetectionAnalyticsMap(
                trip = trip,
                task =  task,
                location = location,
                attemptNumber = attemptNumber,
                validationSource = validationSource,
                reason = "userAcknowledgementAlertDisplayed"
            ), "data")
        }.let {
            track(it)
        }

    }
}
