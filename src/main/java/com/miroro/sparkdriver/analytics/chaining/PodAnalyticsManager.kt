/*
 * Tracks proof-of-delivery posting, delivery-status errors and customer passcode checks. The POD
 * events (enqueue, requested, result, error) share setupPODDetailMap. It flattens a DeliveryStatus
 * into ids, a payload size, optional drop-off and ID-scan maps, and the list of POD types.
 * Cancellation and delivery-status errors use a smaller map of ids only, and the passcode events
 * have their own maps. Every event is attached as "data" and sent through the private track
 * extension, and the class keeps no state.
 */
package com.miroro.sparkdriver.analytics.chaining

import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.sparkdriver.data.model.DeliveryStatus
import com.miroro.sparkdriver.data.model.IdScanStatus
import com.miroro.sparkdriver.data.model.version.DropOffLocation
import com.lanletra.anivia.Event as c

class PodAnalyticsManager(private val analytics: Analytics) {

    fun onPODPostError(error: Throwable, deliveryStatus: DeliveryStatus) {
        analytics.buildErrorEvent(
            exception = error,
            eventType = "postPOD",
            actionDescription = "Error on posting POD"
        ).putValue(setupPODDetailMap(deliveryStatus), "data").track()
    }

    fun onPODPostRequest(deliveryStatus: DeliveryStatus) = onPostPOD(deliveryStatus, "requested")

    fun onPODPostSuccess(deliveryStatus: DeliveryStatus) = onPostPOD(deliveryStatus, "result")

    fun postPODCancelled(orderId: String, taskId: String, tripId: String) {
        analytics.buildEvent(
            event = "postPOD",
            action = "cancelled",
        ).putValue(
            setupDetailMap(
                orderId = orderId,
                taskId = taskId,
                tripId = tripId
            ), "data"
        ).track()
    }

    /**
     * Needs no DeliveryStatus; the data carries only the trip, task and order ids.
     */
    fun logDeliveryStatusError(error: Throwable, orderId: String, taskId: String, tripId: String) {
        analytics.buildErrorEvent(
            exception = error,
            eventType = "getDeliveryStatus",
            actionDescription = "Error while posting delivery status"
        ).putValue(setupDetailMap(orderId = orderId, taskId = taskId, tripId = tripId), "data").track()
    }

    fun postPODEnqueue(deliveryStatus: DeliveryStatus) {
        analytics.buildEvent(
            event = "postPOD",
            action = "enqueue",
        ).putValue(setupPODDetailMap(deliveryStatus), "data").track()
    }

    /**
     * Shared builder for the requested and result POD events. The error and enqueue events build
     * the same detail map directly, so all four POD events log identical keys.
     */
    private fun onPostPOD(deliveryStatus: DeliveryStatus, action: String) {
        analytics.buildEvent(
            event = "postPOD",
            action = action,
        ).putValue(setupPODDetailMap(deliveryStatus), "data").track()
    }

    fun onCustomerPasscodeValidationSuccess(
        tripId: String,
        stopId: String,
        activityId: String,
        failedAttempts: Int
    ) {
        analytics.buildEvent(
            event = "customerPasscode",
            action = "result",
        ).putValue(
            setupCustomerPasscodeValidationSuccessData(tripId, stopId, activityId, failedAttempts),
            "data"
        ).track()
    }

    /**
     * The error event records the entered PIN text as given, while the success event records only
     * a count of failed attempts.
     */
    fun onCustomerPasscodeValidationWithIncorrectPin(
        tripId: String,
        stopId: String,
        activityId: String,
        incorrectPinEntered: String
    ) {
        analytics.buildEvent(
            event = "customerPasscode",
            action = "error",
        ).putValue(
            setupCustomerPasscodeValidationWithIncorrectPin(
                tripId,
                stopId,
                activityId,
                incorrectPinEntered
            ), "data"
        ).track()
    }

    private fun setupCustomerPasscodeValidationSuccessData(
        tripId: String, stopId: String,
        activityId: String, failedAttempts: Int
    ) =
        mapOf(
            "stopId" to stopId,
            "tripId" to tripId,
            "activityId" to activityId,
            "failedAttempts" to failedAttempts
        )

    private fun setupCustomerPasscodeValidationWithIncorrectPin(
        tripId: String, stopId: String,
        activityId: String, incorrectPinEntered: String
    ) =
        mapOf(
            "stopId" to stopId,
            "tripId" to tripId,
            "activityId" to activityId,
            "incorrectPinEntered" to incorrectPinEntered
        )

    private fun setupDetailMap(orderId: String, taskId: String, tripId: String) = mapOf(
        "tripId" to tripId,
        "taskId" to taskId,
        "orderId" to orderId
    )

    private fun setupPODDetailMap(deliveryStatus: DeliveryStatus): Map<String, Any?> {
        val tripId = deliveryStatus.tripId
        val stopId = deliveryStatus.stopId
        val orderId = deliveryStatus.orderId
        val activityId = deliveryStatus.activityId
        val taskId = deliveryStatus.taskId
        // This is the UTF-8 byte length of the list's toString() text, not the number of items.
        // For example, a list whose string form is "[a, b]" gives 6.
        val proofOfDeliverySize = deliveryStatus.proofOfDeliveryList.toString().toByteArray().size
        // A null drop-off location or null ID-scan status still leaves its key in the returned
        // map, with a null value, rather than omitting it.
        val dropOffLocation = deliveryStatus.dropOffLocation?.let {
            setupDropOffLocation(it)
        }
        val idScan = deliveryStatus.idScanStatus?.let {
            setupIdScan(it)
        }
        val unattended = deliveryStatus.unattended
        // Only each POD item's type name is logged, not its content.
        val detailList =
            deliveryStatus.proofOfDeliveryList.map { pod ->
                mapOf(
                    "type" to pod.type.name
                )
            }

        return mapOf(
            "tripId" to tripId,
            "stopId" to stopId,
            "orderId" to orderId,
            "activityId" to activityId,
            "taskId" to taskId,
            "proofOfDeliverySize" to proofOfDeliverySize,
            "dropOffLocation" to dropOffLocation,
            "idScanStatus" to idScan,
            "unattended" to unattended,
            "proofOfDelivery" to detailList
        )
    }

    /**
     * Coordinates are passed through unconverted here, unlike the stringified coordinates in the
     * fraud-detection maps.
     */
    private fun setupDropOffLocation(dropOffLocation: DropOffLocation) = mapOf(
        "latitude" to dropOffLocation.latitude,
        "longitude" to dropOffLocation.longitude,
        "description" to dropOffLocation.description
    )

    /**
     * "reason" holds appException as it is, and the enum fields are sent by name.
     */
    private fun setupIdScan(idScan: IdScanStatus) = mapOf(
        "attemptCount" to idScan.scannerErrorCount,
        "status" to idScan.documentScanStatus.name,
        "reason" to idScan.appException,
        "resultSource" to idScan.documentScanType.name
    )

    /**
     * Sends the built event through the injected analytics; every public method ends with this
     * call.
     */
    private fun c.track() = analytics.track(this)
}
