/*
 * Translates trip, task, tote, ETA, order-line, contact and location-posting steps of the driver
 * flow into analytics events sent through the injected TripAnalytics. Most methods build an event
 * with a TripAnalytics builder (buildEvent, buildEventWithTrip, buildEventWithTask or
 * buildErrorEvent). They attach nested maps from setupTripMap, setupTaskMap, setupToteMap or the
 * private map helpers here, then pass the event to the private track method, the single exit to
 * analytics.track. Paired requested, result and error methods share one event name per operation.
 * Gson is used only to serialise contact info into a string, and no state is kept between calls.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.coreutils.extensions.snakeToLowerCamelCase
import com.google.gson.Gson
import com.miroro.sparkdriver.analytics.chaining.toMap
import com.miroro.sparkdriver.data.model.LocationDetails
import com.miroro.sparkdriver.data.model.PostLocationRequest
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.data.model.comms.CommsContactInfo
import com.miroro.sparkdriver.data.model.comms.TripTemplateType
import com.miroro.sparkdriver.data.model.offer.AvailableOffersCount
import com.miroro.sparkdriver.data.model.orderLine.OrderLineResponse
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.model.tote.ContainerInfo
import com.miroro.sparkdriver.data.model.tote.ScanSourceType
import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeRequest
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeResponse
import com.miroro.sparkdriver.data.model.trip.FulfillmentType
import com.miroro.sparkdriver.data.model.trip.PlannedDistance
import com.miroro.sparkdriver.data.model.trip.PointOfInterest
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripPickReadyStatus
import com.miroro.sparkdriver.extensions.containsAlcohol
import com.miroro.sparkdriver.extensions.isScanEnabled
import com.lanletra.anivia.Event

const val LEGACY_CALL_REASON_NUMBER_EMPTY = "phone number is empty from SMS api"

/**
 * Flattens a CustomerContact for logging. contactType goes through toString before
 * snakeToLowerCamelCase, template is converted directly, and the template type is recorded by enum
 * name. The phone number and legacy reason are included as they are.
 */
fun CustomerContact.toMap() = mapOf(
    "taskId" to taskId,
    "orderId" to orderId,
    "contactType" to contactType.toString().snakeToLowerCamelCase(),
    "template" to template.snakeToLowerCamelCase(),
    "isSMSEnabled" to isSMSEnabled,
    "templateType" to tripTemplateType.name,
    "legacyReason" to legacyReason,
    "phoneNumber" to phoneNumber
)

open class TripAnalyticsManager(private val analytics: TripAnalytics, private val gson: Gson) {
    // The attribute lambda supplies the second argument to buildEventWithTrip, the slot other
    // callers fill with 'trip', and defaults to 'screenRendered'. endpointName goes in the third
    // slot.
    fun trackScreen(trip: Trip, endpointName: String, attribute: () -> String = { "screenRendered" }) {
        track(analytics.buildEventWithTrip(trip, attribute(), endpointName))
    }

    private fun trackWithDeliveryTaskTrip(task: Task, trip: Trip, endPointName: String) {
        track(buildEventWithTaskTrip(task, trip, endPointName))
    }

    // Only "trip" and "fraudDetection" events are sent; any other event name is ignored.
    private fun trackWithTrip(
        trip: Trip,
        endPointName: String,
        locationDetails: Pair<LocationInfo, String?>? = null,
        attribute: () -> String = { "trip" }
    ) {
        // locationDetails is read only on the 'fraudDetection' branch. For example,
        // arrivedAtStore(trip, info) passes { "fraudDetection" } and (info to null), which gives
        // buildEventWithTripLatLong(trip, "fraudDetection", "arrivedAtPickup", info to null).
        // arrivedAtStore(trip) takes the default and logs a 'trip' event with the same endpoint
        // and no location.
        when (val mEventName = attribute()) {
            "trip" -> track(analytics.buildEventWithTrip(trip, mEventName, endPointName))
            "fraudDetection" -> track(
                analytics.buildEventWithTripLatLong(
                    trip,
                    mEventName,
                    endPointName,
                    locationDetails
                )
            )
        }
    }

    // The error overloads add more context step by step: none, then the trip map, then trip and
    // task maps, then package location and coordinates. All of them pass 'trip' and the caller's
    // eventName to buildErrorEvent.
    fun error(e: Throwable, eventName: String) {
        track(analytics.buildErrorEvent(e, "trip", eventName))
    }

    fun error(trip: Trip, e: Throwable, eventName: String) {
        track(analytics.buildErrorEvent(e, "trip", eventName).putValue(analytics.setupTripMap(trip), "trip"))
    }

    fun error(trip: Trip, deliveryTask: Task, e: Throwable, eventName: String) {
        track(
            analytics.buildErrorEvent(e, "trip", eventName)
                .putValue(analytics.setupTripMap(trip), "trip")
                .putValue(analytics.setupTaskMap(deliveryTask), "task")
        )
    }

    fun error(
        trip: Trip,
        deliveryTask: Task,
        location: LocationDetails,
        packageLocation: String,
        e: Throwable,
        eventName: String
    ) {
        // Latitude and longitude are stored as two separate top-level fields, not as a nested map.
        track(
            analytics.buildErrorEvent(e, "trip", eventName)
                .putValue(analytics.setupTripMap(trip), "trip")
                .putValue(analytics.setupTaskMap(deliveryTask), "task")
                .putString("packageLocation", packageLocation)
                .putValue(location.latitude, "latitude")
                .putValue(location.longitude, "longitude")
        )
    }

    // This overload has no Trip object, so only the ids are recorded beside the tote map.
    fun error(tripId: String, taskId: String, container: Tote, e: Throwable, eventName: String) {
        track(
            analytics.buildErrorEvent(e, "trip", eventName)
                .putValue(tripId, "tripId")
                .putValue(taskId, "taskId")
                .putValue(analytics.setupToteMap(container), "tote")
        )
    }

    // Used only by sendEstimatedArrivalTime.
    private fun buildEventWithEtaAndTrip(
        trip: Trip,
        estimatedArrivalTimeResponse: EstimatedArrivalTimeResponse
    ): Event {
        val tripParams = analytics.setupTripMap(trip)
        val etaParams = analytics.setupEtaMap(estimatedArrivalTimeResponse)

        return analytics.buildEvent("trip", "getEta")
            .putValue(etaParams, "eta")
            .putValue(tripParams, "trip")
    }

    // Shared by every task-plus-trip event: endpointName is passed with 'trip', the task map goes
    // under 'task' and the trip map under 'trip'. rejectOrder and confirmUnattendedDelivery add
    // more fields to the result before tracking it.
    private fun buildEventWithTaskTrip(
        deliveryTask: Task,
        trip: Trip,
        endpointName: String
    ): Event {
        val taskParams = analytics.setupTaskMap(deliveryTask)
        val tripParams = analytics.setupTripMap(trip)

        return analytics.buildEvent("trip", endpointName)
            .putValue(taskParams, "task")
            .putValue(tripParams, "trip")
    }

    // Both entry points log 'startOrResumeTrip' and differ only by the origin, 'home' or
    // 'detailsHome'.
    fun startOrResumeTripFromHome(trip: Trip) {
        startOrResumeTrip(trip, "home")
    }

    fun startOrResumeTripFromDetailsHome(trip: Trip) {
        startOrResumeTrip(trip, "detailsHome")
    }

    // One trip map per upcoming trip goes under 'trips', so an empty list logs an empty list.
    fun getUpcomingTrips(tripList: List<Trip>) {
        val params = tripList.map { analytics.setupTripMap(it) }
        track(analytics.buildEvent("trip", "getUpcomingTrips").putValue(params, "trips"))
    }

    fun deleteCanceledTasks(tripId: String, canceledTask: Array<String>) {
        track(analytics.buildEvent("trip", "deleteCanceledTasks").putString("tripId", tripId).putValue(canceledTask, "orderIds"))
    }

    fun deletedAnyCompletedTrip(anyCompletedTripDeleted: Boolean) {
        track(analytics.buildEvent("trip", "anyCompletedTripDeleted").putValue(anyCompletedTripDeleted, "anyCompletedTripDeleted"))
    }

    fun tripDeleted(trip: Trip) {
        trackWithTrip(trip, "tripDeleted")
    }

    fun enRouteToPickup(trip: Trip) {
        trackWithTrip(trip, "enRouteToPickup")
    }

    fun associateEnrouteToStore(trip: Trip) {
        trackWithTrip(trip, "enRouteToStore")
    }

    fun arrivedAtStore(trip: Trip) {
        trackWithTrip(trip, "arrivedAtPickup")
    }

    fun arrivedAtStore(trip: Trip, locationInfo: LocationInfo, errorMessage: String? = null) {
        trackWithTrip(trip, "arrivedAtPickup", locationInfo to errorMessage) { "fraudDetection" }
    }

    fun finishTrip(trip: Trip) {
        trackWithTrip(trip, "finishTrip")
    }

    // The pickup and drop-off variants share proceededWithUnscannedTote and differ only in origin.
    fun proceededWithUnscannedToteAtPickup(trip: Trip, taskList: List<Task>) {
        proceededWithUnscannedTote(trip = trip, taskList = taskList, origin = "pickup")
    }

    fun proceededWithUnscannedToteAtDropOff(trip: Trip, taskList: List<Task>) {
        proceededWithUnscannedTote(trip = trip, taskList = taskList, origin = "dropOff")
    }

    fun manuallyEnteredBarcodeAtPickup(tripId: String, scannedCode: String) {
        manuallyEnteredBarcode(tripId, scannedCode, "pickup")
    }

    fun manuallyEnteredBarcodeAtDropOff(tripId: String, scannedCode: String) {
        manuallyEnteredBarcode(tripId, scannedCode, "dropOff")
    }

    fun moreInfoScanTappedAtPickup(tripId: String) {
        moreInfoScanTapped(tripId, "pickup")
    }

    fun moreInfoScanTappedAtDropoff(tripId: String) {
        moreInfoScanTapped(tripId, "dropOff")
    }

    fun orderLineItemsTapped(orderId: String, screen: OpenScreen) {
        track(
            analytics.buildEvent("orderline", "tapped")
                .putString("orderId", orderId)
                .putString("screen", screen.screenName)
        )
    }

    // origin is fixed to 'pickup', and the task list becomes one map per task.
    fun incompleteToteScan(tripId: String, deliveryTasks: List<Task>) {
        track(
            analytics.buildEvent("trip", "incompleteToteScan")
                .putValue(tripId, "tripId")
                .putString("origin", "pickup")
                .putValue(deliveryTasks.map { analytics.setupTaskMap(it) }, "tasks")
        )
    }

    // This method, tripCompleted, customerNull and tripWithEmptyManifest all build with 'trip' and
    // 'error'. They differ only in the fixed errorMessage tag, such as 'tasks-delivered' here.
    fun tripAllTasksDelivered(trip: Trip) {
        track(
            analytics.buildEventWithTrip(trip, "trip", "error")
                .putValue("tasks-delivered", "errorMessage")
        )
    }

    fun tripCompleted(trip: Trip) {
        track(
            analytics.buildEventWithTrip(trip, "trip", "error")
                .putValue("trip-completed", "errorMessage")
        )
    }

    fun unknownTripStatus(trip: Trip) {
        trackWithTrip(trip, "unknownTripStatus")
    }

    fun unknownTaskStatus(deliveryTask: Task, trip: Trip) {
        trackWithDeliveryTaskTrip(deliveryTask, trip, "unknownTaskStatus")
    }

    fun arrivedAtCustomersLocation(deliveryTask: Task, trip: Trip) {
        trackWithDeliveryTaskTrip(deliveryTask, trip, "arrivedAtDropOff")
    }

    // The return reason is added as a two-entry map under 'reasonCode', with the reason's
    // description stored under 'title'.
    fun rejectOrder(deliveryTask: Task, trip: Trip, reason: ReturnReason) {
        track(
            buildEventWithTaskTrip(deliveryTask, trip, "rejectOrder")
                .putValue(setupReasonMap(reason), "reasonCode")
        )
    }

    fun startDelivery(deliveryTask: Task, trip: Trip) {
        trackWithDeliveryTaskTrip(deliveryTask, trip, "startDelivery")
    }

    fun updateTripStatus(trip: Trip) {
        trackWithTrip(trip, "updateTripStatus")
    }

    fun updateTaskStatus(trip: Trip, deliveryTask: Task) {
        trackWithDeliveryTaskTrip(deliveryTask, trip, "updateTaskStatus")
    }

    fun confirmArrivalStatuses(tripStatus: String, taskStatusType: String) {
        track(
            analytics.buildEvent("updateStatuses", "arrivedAtPickup")
                .putString("task", taskStatusType)
                .putString("trip", tripStatus)
        )
    }

    // The parentheses group the elvis expression so 'tag' is added and the event tracked whichever
    // way it was built. Without them, putString and run(::track) would bind only to the fallback,
    // and a trip-based event would be built but never tracked.
    fun bottomSheetAlreadyAdded(trip: Trip?, tag: String) {
        (trip?.let {
            analytics.buildEventWithTrip(it, "trip", "loadingProcessBottomSheetAlreadyAdded")
        } ?: analytics.buildEvent("trip", "loadingProcessBottomSheetAlreadyAdded"))
            .putString("tag", tag)
            .run(::track)
    }

    fun showBottomSheet(trip: Trip?, tag: String) {
        (trip?.let {
            analytics.buildEventWithTrip(it, "trip", "showBottomSheet")
        } ?: analytics.buildEvent("trip", "showBottomSheet"))
            .putString("tag", tag)
            .run(::track)
    }

    fun thanks(deliveryTask: Task, trip: Trip) {
        trackWithDeliveryTaskTrip(deliveryTask, trip, "thanks")
    }

    fun confirmDelivery(deliveryTask: Task, trip: Trip) {
        trackWithDeliveryTaskTrip(deliveryTask, trip, "saveSignature")
    }

    fun confirmDropOff(deliveryTask: Task, trip: Trip) {
        trackWithDeliveryTaskTrip(deliveryTask, trip, "confirmDropoff")
    }

    // The coordinates and package location are added after the task and trip maps from
    // buildEventWithTaskTrip.
    fun confirmUnattendedDelivery(deliveryTask: Task, trip: Trip, location: LocationDetails, packageLocation: String) {
        track(
            buildEventWithTaskTrip(deliveryTask, trip, "confirmUnattendedDelivery")
                .putValue(location.latitude, "latitude")
                .putValue(location.longitude, "longitude")
                .putString("packageLocation", packageLocation)
        )
    }

    fun returnedToStore(trip: Trip) {
        trackWithTrip(trip, "returnedToStore")
    }

    // Records the same 'returnedToStore' endpoint as returnedToStore, so the two calls cannot be
    // told apart in the data.
    fun associateReturnedToStore(trip: Trip) {
        trackWithTrip(trip, "returnedToStore")
    }

    fun loading(trip: Trip) {
        trackWithTrip(trip, "loading")
    }

    // As in the other location-carrying methods, the lambda selects the fraudDetection branch of
    // trackWithTrip. errorMessage defaults to null and travels in the pair with the location.
    fun arrivedAtStoreReturn(trip: Trip, locationInfo: LocationInfo, errorMessage: String? = null) {
        trackWithTrip(trip, "arrivedAtStoreReturn", locationInfo to errorMessage) { "fraudDetection" }
    }

    fun tripToReturnFreelancer(trip: Trip) {
        trackWithTrip(trip, "tripToReturn")
    }

    fun enRouteToReturn(deliveryTask: Task, trip: Trip) {
        trackWithDeliveryTaskTrip(deliveryTask, trip, "enRouteToReturn")
    }

    fun arrivedAtCustomerLocation(trip: Trip, locationInfo: LocationInfo, errorMessage: String? = null) {
        trackWithTrip(trip, "arrivedAtDropOff", locationInfo to errorMessage) { "fraudDetection" }
    }

    // errorMessage has no default here, so callers must pass it, even if only as null.
    fun customerNotAtHome(trip: Trip, locationInfo: LocationInfo, errorMessage: String?) {
        trackWithTrip(trip, "customerNotAtHome", locationInfo to errorMessage) { "fraudDetection" }
    }

    fun logMockLocationDetected(trip: Trip, locationInfo: LocationInfo, errorMessage: String? = null) {
        trackWithTrip(trip, "mockLocationDetected", locationInfo to errorMessage) { "fraudDetection" }
    }

    fun locationNull(trip: Trip) {
        trackWithTrip(trip, "locationWasNull")
    }

    fun customerNull(trip: Trip) {
        track(
            analytics.buildEventWithTrip(trip, "trip", "error")
                .putValue("customer-null", "errorMessage")
        )
    }

    fun locationNoAccuracy(trip: Trip) {
        trackWithTrip(trip, "locationHasNoAccuracy")
    }

    fun tripBackendLastTimestamp(trip: Trip) {
        track(
            analytics.buildEventWithTrip(trip, "trip", "tripBackendLastTimestamp")
        )
    }

    fun tripAppLastTimestamp(trip: Trip) {
        track(
            analytics.buildEventWithTrip(trip, "trip", "tripAppLastTimestamp")
        )
    }

    fun tripWithEmptyManifest(trip: Trip) {
        track(
            analytics.buildEventWithTrip(trip, "trip", "error")
                .putValue("empty-manifest", "errorMessage")
        )
    }

    fun tripNotInsertYet(trip: Trip) {
        track(
            analytics.buildEventWithTrip(trip, "trip", "tripNotInsertYet")
        )
    }

    fun sendEstimatedArrivalTime(trip: Trip, estimatedArrivalTimeResponse: EstimatedArrivalTimeResponse) {
        track(buildEventWithEtaAndTrip(trip, estimatedArrivalTimeResponse))
    }

    fun onAddressFound(deliveryTask: Task, trip: Trip) {
        track(
            analytics.buildEvent("addressConfirmation", "foundAddress")
                .putValue(analytics.setupTaskMap(deliveryTask), "task")
                .putValue(analytics.setupTripMap(trip), "trip")
        )
    }

    // Found and not-found use the same event name and payload and differ only in the action.
    fun onAddressNotFound(deliveryTask: Task, trip: Trip) {
        track(
            analytics.buildEvent("addressConfirmation", "cantFindAddress")
                .putValue(analytics.setupTaskMap(deliveryTask), "task")
                .putValue(analytics.setupTripMap(trip), "trip")
        )
    }

    fun tripPickReadyStatus(tripPickReadyStatus: TripPickReadyStatus, tripId: String) {
        track(
            analytics.buildEvent("tripPickReadyStatus", "received")
                .putString("status", tripPickReadyStatus.name)
                .putString("tripId", tripId)
        )
    }

    // Built with buildEventWithTask, so the task context comes from the builder and only the trip
    // id is added here.
    fun refreshTotesForTask(tripId: String, deliveryTask: Task) {
        track(
            analytics.buildEventWithTask(deliveryTask, "trip", "refreshTotesForTask")
                .putString("tripId", tripId)
        )
    }

    fun tripPickReadyStatusTapped() {
        track(analytics.buildEvent("tripPickReadyStatus", "tapped"))
    }

    // Tote-deletion events use 'toteDeleted'; of the three, only the requested event adds the
    // order id.
    fun deleteContainerError(e: Throwable, tripId: String, taskId: String, container: Tote, eventName: String) {
        track(
            analytics.buildErrorEvent(e, "toteDeleted", eventName)
                .putString("tripId", tripId)
                .putString("taskId", taskId)
                .putValue(analytics.setupToteMap(container), "tote")
        )
    }

    fun deleteContainerRequested(tripId: String, taskId: String, container: Tote, orderId: String) {
        track(
            analytics.buildEvent("toteDeleted", "requested")
                .putString("tripId", tripId)
                .putString("taskId", taskId)
                .putString("orderId", orderId)
                .putValue(analytics.setupToteMap(container), "tote")
        )
    }

    fun deleteContainerResult(tripId: String, taskId: String, container: Tote) {
        track(
            analytics.buildEvent("toteDeleted", "result")
                .putString("tripId", tripId)
                .putString("taskId", taskId)
                .putValue(analytics.setupToteMap(container), "tote")
        )
    }

    // Uses the two-argument buildErrorEvent, so no separate description is passed. The 'refresh'
    // field records the forceRefresh argument.
    fun getContainerInfoError(e: Throwable, tripId: String, forceRefresh: Boolean) {
        track(
            analytics.buildErrorEvent(e, "totes")
                .putString("tripId", tripId)
                .putBoolean("refresh", forceRefresh)
        )
    }

    fun getContainerInfoRequested(tripId: String, forceRefresh: Boolean) {
        track(
            analytics.buildEvent("totes", "requested")
                .putString("tripId", tripId)
                .putBoolean("refresh", forceRefresh)
        )
    }

    // Takes the whole Trip but records only its id. The container info is flattened by
    // mapContainerInfo into trip id, status and per-task tote lists.
    fun getContainerInfoResult(trip: Trip, forceRefresh: Boolean, container: ContainerInfo) {
        track(
            analytics.buildEvent("totes", "result")
                .putString("tripId", trip.tripId)
                .putBoolean("refresh", forceRefresh)
                .putValue(mapContainerInfo(container), "container")
        )
    }

    // The single task's map is stored under the plural key 'tasks', as in the requested and result
    // variants, so all three events share one shape.
    fun updateContainerError(
        e: Throwable,
        tripId: String,
        deliveryTask: Task,
        fulfillmentType: FulfillmentType,
        eventName: String
    ) {
        track(
            analytics.buildErrorEvent(e, "toteScanned", eventName)
                .putString("tripId", tripId)
                .putValue(analytics.setupTaskMap(deliveryTask), "tasks")
                .putString("fulfillmentType", fulfillmentType.name)
        )
    }

    fun updateContainerRequested(tripId: String, deliveryTask: Task, fulfillmentType: FulfillmentType) {
        track(
            analytics.buildEvent("toteScanned", "requested")
                .putString("tripId", tripId)
                .putValue(analytics.setupTaskMap(deliveryTask), "tasks")
                .putString("fulfillmentType", fulfillmentType.name)
        )
    }

    fun updateContainerResult(tripId: String, deliveryTask: Task, fulfillmentType: FulfillmentType) {
        track(
            analytics.buildEvent("toteScanned", "result")
                .putString("tripId", tripId)
                .putValue(analytics.setupTaskMap(deliveryTask), "tasks")
                .putString("fulfillmentType", fulfillmentType.name)
        )
    }

    // No task id is passed at pickup, so toteScanFailed records its default 'NA'; the drop-off
    // variant passes the real task id.
    fun toteScanFailedAtPickup(
        tripId: String,
        scannedCode: String,
        taskList: List<Task>,
        errorMessage: String,
        scanSourceType: ScanSourceType
    ) {
        toteScanFailed(
            tripId = tripId,
            scannedCode = scannedCode,
            tasks = taskList,
            origin = "pickup",
            message = errorMessage,
            scanSourceType = scanSourceType
        )
    }

    fun toteScanFailedAtDropOff(
        tripId: String,
        taskId: String,
        scannedCode: String,
        taskList: List<Task>,
        errorMessage: String,
        scanSourceType: ScanSourceType
    ) {
        toteScanFailed(
            tripId = tripId,
            scannedCode = scannedCode,
            tasks = taskList,
            origin = "dropOff",
            message = errorMessage,
            taskId = taskId,
            scanSourceType = scanSourceType
        )
    }

    fun getAvailableOffersCountError(e: Throwable, eventName: String) {
        track(analytics.buildErrorEvent(e, "availableOffersCount", eventName))
    }

    fun getAvailableOffersCountRequested() {
        track(analytics.buildEvent("availableOffersCount", "requested"))
    }

    // Only the number of offers available to accept is recorded.
    fun getAvailableOffersCountResult(availableOffersCount: AvailableOffersCount) {
        track(
            analytics.buildEvent("availableOffersCount", "result")
                .putInt("offersToAccept", availableOffersCount.availableOffersToAccept)
        )
    }

    // Logged as a plain 'error' action rather than through buildErrorEvent. No Throwable is
    // involved, only an optional message.
    fun logEstimatedArrivalError(estimatedArrivalTimeRequest: EstimatedArrivalTimeRequest, errorMessage: String?) {
        track(
            analytics.buildEvent("tripETA", "error")
                .putValue(etaRequestMap(estimatedArrivalTimeRequest), "etaRequest")
                .putString("errorMessage", errorMessage)
        )
    }

    fun logEstimatedArrivalTimeRequested(estimatedArrivalTimeRequest: EstimatedArrivalTimeRequest) {
        track(
            analytics.buildEvent("tripETA", "requested")
                .putValue(etaRequestMap(estimatedArrivalTimeRequest), "etaRequest")
        )
    }

    fun logEstimatedArrivalTimeResult(
        request: EstimatedArrivalTimeRequest,
        etaResponse: EstimatedArrivalTimeResponse
    ) {
        // The response map's shape depends on deltaTime. When deltaTime is present, the map has a
        // 'status' key plus unit, value and time-interval entries from it. When deltaTime is null,
        // only a 'transitStatus' key is written, so the same status appears under a different key.
        val etaResponseMap = etaResponse.deltaTime?.run {
            mapOf(
                "status" to etaResponse.transitStatus.name,
                "unitOfMeasure" to unitOfMeasure,
                "value" to measurementValue,
                "timeInterval" to measureValueByTime
            )
        } ?: mapOf(
            "transitStatus" to etaResponse.transitStatus.name
        )

        track(
            analytics.buildEvent("tripETA", "result")
                .putValue(etaRequestMap(request), "etaRequest")
                .putValue(etaResponseMap, "etaResponse")
        )
    }

    // Always records the MANUAL scan source, whatever origin the caller passes.
    private fun manuallyEnteredBarcode(tripId: String, enteredCode: String, origin: String) {
        track(
            analytics.buildEvent("trip", "codeEnteredManually")
                .putString("tripId", tripId)
                .putString("enteredCode", enteredCode)
                .putString("origin", origin)
                .putString("scanSource", ScanSourceType.MANUAL.name)
        )
    }

    // taskId defaults to 'NA' so that pickup events, which pass no single task, still carry the
    // key.
    private fun toteScanFailed(
        tripId: String,
        scannedCode: String,
        tasks: List<Task>,
        origin: String,
        message: String,
        taskId: String = "NA",
        scanSourceType: ScanSourceType
    ) {
        track(
            analytics.buildEvent("trip", "toteScanFailed")
                .putString("tripId", tripId)
                .putString("taskId", taskId)
                .putValue(tasks.map { analytics.setupTaskMap(it) }, "tasks")
                .putString("scannedCode", scannedCode)
                .putString("origin", origin)
                .putString("errorMessage", message)
                .putString("scanSource", scanSourceType.name)
        )
    }

    private fun startOrResumeTrip(trip: Trip, origin: String) {
        track(
            analytics.buildEventWithTrip(trip, "trip", "startOrResumeTrip")
                .putString("origin", origin)
        )
    }

    private fun proceededWithUnscannedTote(trip: Trip, taskList: List<Task>, origin: String) {
        track(
            analytics.buildEventWithTrip(trip, "trip", "proceededWithUnscannedTotes")
                .putString("origin", origin)
                .putValue(taskList.map { analytics.setupTaskMap(it) }, "tasks")
        )
    }

    private fun moreInfoScanTapped(tripId: String, origin: String) {
        track(
            analytics.buildEvent("moreInfoForScan", "tapped")
                .putString("tripId", tripId)
                .putString("origin", origin)
        )
    }

    // A lighter task summary for offer details. The 'deliveryType' key holds deliveryPriority, and
    // the alcohol and ID-scan flags come from extension functions on Task.
    private fun setupTaskLite(deliveryTask: Task): Map<String, Any?> {
        return mapOf(
            "id" to deliveryTask.id,
            "deliveryType" to deliveryTask.deliveryPriority,
            "containsAlcohol" to deliveryTask.containsAlcohol(),
            "idScanEnabled" to deliveryTask.isScanEnabled(),
            "dropoffTime" to deliveryTask.dropoffTime,
            "packageIdentifier" to deliveryTask.packageIdentifier,
            "dropNumber" to deliveryTask.dropNumber
        )
    }

    // Every key is always written except offerPrice and totalPlannedDistance, which are left out
    // entirely, not set to null, when absent. The trip id is written twice, under 'id' and
    // 'tripId'.
    private fun setupTripLite(trip: Trip): Map<String, Any?> {
        val tripLite = mutableMapOf<String, Any?>()
        val tasks = trip.deliveryTasks.map { setupTaskLite(it) }

        tripLite.apply {
            put("id", trip.tripId)
            put("tripId", trip.tripId)
            put("tripExternalId", trip.tripExternalId)
            put("displayTripId", trip.displayTripId)
            put("totalPlannedMileage", trip.totalPlannedMileage)
            put("shoppingTasksCount", trip.shoppingTasksCount)
            put("totalDeliveryTasks", trip.totalDeliveryTasks)
            put("tasks", tasks)
            put("isTipEligible", trip.isTipEligible)
            trip.offerPrice?.let {
                put("offerPrice", it.toMap())
            }
            trip.totalPlannedDistance?.let {
                put("totalPlannedDistance", setupTotalPlannedDistance(it))
            }
        }
        return tripLite
    }

    private fun setupTotalPlannedDistance(totalPlannedDistance: PlannedDistance): Map<String, Any?> {
        return mapOf(
            "value" to totalPlannedDistance.value,
            "uom" to totalPlannedDistance.uom,
            "displayUom" to totalPlannedDistance.displayUom
        )
    }

    fun logTripDetailsLiteRequested(source: String) {
        track(
            analytics.buildEvent("offerDetails", "requested")
                .putValue(source, "source")
        )
    }

    // Pairs with logTripDetailsLiteRequested; the trip is flattened with setupTripLite rather than
    // setupTripMap.
    fun logTripDetailsLiteSuccess(trip: Trip, source: String) {
        track(
            analytics.buildEvent("offerDetails", "result")
                .putValue(setupTripLite(trip), "trip")
                .putValue(source, "source")
        )
    }

    // errorMessage comes from localizedMessage, which can be null.
    fun logTripDetailsLiteError(tripExternalId: String, source: String, error: Throwable) {
        track(
            analytics.buildErrorEvent(
                error,
                "offerDetails",
                "Error on fetching TripDetailsLite"
            )
                .putValue(source, "source")
                .putString("tripExternalId", tripExternalId)
                .putString("errorMessage", error.localizedMessage)
        )
    }

    // taskId and tripId may be null and are passed to putString unchanged; tripTemplateType
    // defaults to DELIVERY.
    fun logContactInfoRequested(
        commsId: String,
        taskId: String?,
        tripId: String? = null,
        tripTemplateType: TripTemplateType = TripTemplateType.DELIVERY
    ) {
        track(
            analytics.buildEvent("contactInfo", "requested")
                .putString("taskId", taskId)
                .putString("commsId", commsId)
                .putString("tripId", tripId)
                .putString("tripTemplateType", tripTemplateType.name)
        )
    }

    fun logContactInfoResult(
        contactInfo: CommsContactInfo,
        commsId: String,
        taskId: String?,
        tripId: String? = null,
        tripTemplateType: TripTemplateType = TripTemplateType.DELIVERY
    ) {
        // event is non-null only when taskId is given. Otherwise the fallback branch logs only
        // commsInfo, tripId and tripTemplateType, so commsId is dropped as well as taskId.
        val event: Event? = taskId?.let {
            // Contact info is serialised to a JSON string with Gson instead of being attached as a
            // nested map.
            analytics.buildEvent("contactInfo", "result")
                .putValue(gson.toJson(contactInfo), "commsInfo")
                .putString("taskId", taskId)
                .putString("commsId", commsId)
                .putString("tripId", tripId)
                .putString("tripTemplateType", tripTemplateType.name)
        }

        if (event == null) {
            track(
                analytics.buildEvent("contactInfo", "result")
                    .putValue(gson.toJson(contactInfo), "commsInfo")
                    .putString("tripId", tripId)
                    .putString("tripTemplateType", tripTemplateType.name)
            )
        } else {
            track(event)
        }
    }

    fun logContactInfoError(
        taskId: String,
        throwable: Throwable,
        tripId: String? = null,
        tripTemplateType: TripTemplateType = TripTemplateType.DELIVERY
    ) {
        // The ids are embedded in the description text rather than stored as fields. For example,
        // taskId 'T1', tripId null and DELIVERY give 'Error while fetching contactInfo: T1,
        // tripId: null for DELIVERY'.
        track(
            analytics.buildErrorEvent(throwable, "contactInfo", "Error while fetching contactInfo: $taskId, tripId: $tripId for ${tripTemplateType.name}")
        )
    }

    // The source screen is recorded by enum name, next to the contact map from
    // CustomerContact.toMap.
    fun logContactCustomerAction(customerContact: CustomerContact, sourceScreen: SourceScreen) {
        track(
            analytics.buildEvent("tapped", "customerCommunication")
                .putValue(customerContact.toMap(), "customerContact")
                .putValue(sourceScreen.name, "source")
        )
    }

    fun logOrderlineRequested(taskId: String, tripId: String) {
        track(
            analytics.buildEvent("orderLine", "requested")
                .putString("taskId", taskId)
                .putString("tripId", tripId)
        )
    }

    // In this chaining variant, task ids and request identifiers are bundled into one map under
    // 'data' instead of separate fields.
    fun logOrderlineRequestedForChaining(
        taskIds: List<String>,
        tripId: String,
        requestIdentifiers: List<TaskInfoItem>?
    ) {
        track(
            analytics.buildEvent("orderLine", "requested")
                .putValue(setupOrderlineRequestMap(taskIds, tripId, requestIdentifiers), "data")
        )
    }

    fun logOrderlineResultForChaining(
        orderLines: List<OrderLineResponse>
    ) {
        track(
            analytics.buildEvent("orderLine", "result")
                .putValue(setupOrderlineResultMap(orderLines), "data")
        )
    }

    // Each response becomes a map of tripId and taskId plus an 'orderLine' list that keeps only
    // id, lineId and lineStatus for each line.
    fun logOrderlineResult(taskId: String, tripId: String, orderLines: List<OrderLineResponse>) {
        track(
            analytics.buildEvent("orderLine", "result")
                .putString("taskId", taskId)
                .putString("tripId", tripId)
                .putValue(orderLines.map {
                    mapOf("tripId" to it.tripId, "taskId" to it.taskId, "orderLine" to it.orderLines.map { orderLine ->
                        mapOf("id" to orderLine.id, "lineId" to orderLine.lineId, "lineStatus" to orderLine.lineStatus)
                    })
                }, "orderLines")
        )
    }

    // Records quantity, description, weight category and the bulky flag for each line.
    // substitutedLines is logged through toString, so its form depends on that type's toString.
    private fun setupOrderlineResultMap(orderLines: List<OrderLineResponse>): List<Map<String, Any?>> {
        return orderLines.map { orderLine ->
            mapOf(
                "taskId" to orderLine.taskId,
                "tripId" to orderLine.tripId,
                "storeName" to orderLine.storeName,
                "orderLines" to orderLine.orderLines.map {
                    mapOf(
                        "quantity" to it.quantity,
                        "description" to it.description,
                        "substitutedLines" to it.substitutedLines.toString(),
                        "weightCategory" to it.weightCategory,
                        "isBillableBulky" to it.isBillableBulky
                    )
                }
            )
        }
    }

    // taskIds is stored as one string from List.toString, so listOf("a", "b") becomes "[a, b]". A
    // null requestIdentifiers gives a null entry, which is what logOrderlineErrorForChaining
    // produces by omitting it.
    private fun setupOrderlineRequestMap(
        taskIds: List<String>,
        tripId: String,
        requestIdentifiers: List<TaskInfoItem>? = null
    ): Map<String, Any?> {
        return mapOf(
            "taskIds" to taskIds.toString(),
            "tripId" to tripId,
            "requestIdentifiers" to requestIdentifiers?.map { setupTasksMap(it) }
        )
    }

    private fun setupTasksMap(taskInfoItem: TaskInfoItem): Map<String, String?> {
        return mutableMapOf(
            "taskId" to taskInfoItem.taskId,
            "orderId" to taskInfoItem.orderId
        )
    }

    fun logOrderlineError(taskId: String, tripId: String, error: Throwable) {
        track(
            analytics.buildErrorEvent(error, "orderLine", "Error on OrderLine")
                .putValue(taskId, "taskId")
                .putString("tripId", tripId)
        )
    }

    fun logOrderlineErrorForChaining(
        taskIds: List<String>,
        tripId: String,
        error: Throwable
    ) {
        track(
            analytics.buildErrorEvent(error, "orderLine", "Error on OrderLine")
                .putValue(setupOrderlineRequestMap(taskIds, tripId), "data")
        )
    }

    // Date-times are stored through toString, and each point goes through pointOfInterestMap.
    // Coordinates therefore sit two levels deep, for example deliveryEndPoint, then
    // pointOfInterest, then latitude. The request's action is logged as 'userAction'.
    private fun etaRequestMap(estimatedArrivalTimeRequest: EstimatedArrivalTimeRequest): Map<String, Any?> {
        return mapOf(
            "currentTimeAtLocation" to estimatedArrivalTimeRequest.currentTimeAtLocation.toString(),
            "deliveryEndPoint" to estimatedArrivalTimeRequest.deliveryEndPoint.pointOfInterestMap(),
            "deliveryStartPoint" to estimatedArrivalTimeRequest.deliveryStartPoint.pointOfInterestMap(),
            "driverLocation" to estimatedArrivalTimeRequest.driverLocation.pointOfInterestMap(),
            "tripEndDateTime" to estimatedArrivalTimeRequest.tripEndDateTime.toString(),
            "tripId" to estimatedArrivalTimeRequest.tripId,
            "tripStartDateTime" to estimatedArrivalTimeRequest.tripStartDateTime.toString(),
            "userAction" to estimatedArrivalTimeRequest.action,
            "deliveryTaskId" to estimatedArrivalTimeRequest.deliveryTaskId
        )
    }

    private fun PointOfInterest.pointOfInterestMap(): Map<String, Map<String, Any?>> {
        val pointOfInterestMap = mapOf(
            "pointOfInterest" to mapOf(
                "latitude" to latitude,
                "longitude" to longitude,
                "accuracy" to accuracy,
                "timeZone" to timeZone
            )
        )
        return pointOfInterestMap
    }

    // The reason's description is stored under 'title'; the map is sized for its two entries.
    private fun setupReasonMap(reason: ReturnReason): Map<String, String> {
        val reasonMap = HashMap<String, String>(2)
        reasonMap["code"] = reason.code
        reasonMap["title"] = reason.description
        return reasonMap
    }

    // The requested, result and error methods all attach the same location payload through
    // putPostLocationRequest and differ only in the event they start from.
    fun postLocationRequested(postLocationRequest: PostLocationRequest) {
        track(putPostLocationRequest(analytics.buildEvent("postLocation", "requested"), postLocationRequest))
    }

    fun postLocationResult(postLocationRequest: PostLocationRequest) {
        track(putPostLocationRequest(analytics.buildEvent("postLocation", "result"), postLocationRequest))
    }

    // Uses the two-argument buildErrorEvent, so no description text is supplied.
    fun postLocationError(error: Throwable, postLocationRequest: PostLocationRequest) {
        track(putPostLocationRequest(analytics.buildErrorEvent(error, "postLocation"), postLocationRequest))
    }

    /**
     * Returns the same event it was given, via apply, so the caller can pass it straight to track.
     * Trip-derived keys are always present and hold null when tripInfo is null.
     */
    private fun putPostLocationRequest(event: Event, postLocationRequest: PostLocationRequest) = event.apply {
        with(postLocationRequest) {
            // The point fields are read from poi; the rest come from the outer
            // postLocationRequest via with.
            poi.apply {
                putAll(
                    mapOf(
                        "latitude" to latitude,
                        "longitude" to longitude,
                        "timeZone" to timeZone,
                        "accuracy" to accuracy,
                        "type" to trackingType.name,
                        "timestamp" to time,
                        "driverId" to driverId,
                        "tripId" to tripInfo?.tripId,
                        "externalId" to tripInfo?.tripExternalId,
                        "orderId" to tripInfo?.orderId,
                        "clientId" to tripInfo?.tenantId
                    )
                )
            }
        }
    }

    // Each tote is flattened by setupToteMap, giving a list of tote maps for each task.
    private fun setupTaskWithTotes(taskWithTotes: TaskWithTotes): Map<String, Any?> = mutableMapOf(
        "taskId" to taskWithTotes.taskId,
        "totes" to taskWithTotes.totes.map { analytics.setupToteMap(it) }
    )

    private fun mapContainerInfo(container: ContainerInfo): Map<String, Any?> {
        return mutableMapOf(
            "tripId" to container.tripId,
            "status" to container.status,
            "tasks" to container.deliveryTasks.map { setupTaskWithTotes(it) }
        )
    }

    // Single exit for every event in this class; anything logged here reaches analytics.track
    // through this method.
    private fun track(event: Event) {
        analytics.track(event)
    }
}
