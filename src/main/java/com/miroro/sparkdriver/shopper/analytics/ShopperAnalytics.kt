/*
 * Reports shopper lifecycle events (initialization, start shopping, task, trip and stop status
 * updates, cancellation, completion and errors) through the injected Analytics instance. Each
 * public method builds an event with buildEvent, or buildErrorEvent when a Throwable is given,
 * from an event name and an action. It then attaches a payload map under the "data" key with
 * putValue inside apply and hands the event to track. The private setup helpers build those
 * payloads, and the class keeps no state besides analytics.
 */
package com.miroro.sparkdriver.shopper.analytics

import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.shopper.model.ShopperData
import com.miroro.sparkdriver.shopper.model.ShopperOrder
import com.miroro.sparkdriver.shopper.model.ShopperStatus

class ShopperAnalytics(private val analytics: Analytics) {

    /**
     * Status-update payload that includes "status"; the overload at 33 has the same keys minus
     * "status". Task ids are flattened with List.toString, so ["a", "b"] is sent as "[a, b]".
     */
    private fun setupShopperStatusUpdateDataMap(status: String, stopId: String, tripId: String, taskIds: List<String>) =
        mapOf(
            "status" to status,
            "stopId" to stopId,
            "tripId" to tripId,
            "taskIds" to taskIds.toString()
        )

    /**
     * Without a throwable this is a plain event with action "updateStopStatus". The overload below
     * uses buildErrorEvent with action "updateShoppingStatus"; both attach the same tripId and
     * status map.
     */
    fun setShopperStatusError(status: String, tripId: String) =
        analytics.track(
            analytics.buildEvent("shopperStatusError", "updateStopStatus")
                .apply { putValue(setupShopperStatusErrorMap(status, tripId), "data") }
        )

    fun setShopperStatusError(status: String, tripId: String, throwable: Throwable) =
        analytics.track(
            analytics.buildErrorEvent(throwable, "shopperStatusError", "updateShoppingStatus")
                .apply { putValue(setupShopperStatusErrorMap(status, tripId), "data") }
        )

    /**
     * Used only by setShopperStatusCancelled, so cancellation events carry no status value.
     */
    private fun setupShopperStatusUpdateDataMap(stopId: String, tripId: String, taskIds: List<String>) =
        mapOf(
            "stopId" to stopId,
            "tripId" to tripId,
            "taskIds" to taskIds.toString()
        )

    private fun setupShopperCompleteDataMap(activityStatus: String, stopStatus: String, stopId: String, tripId: String) =
        mapOf(
            "stopStatus" to stopStatus,
            "activityStatus" to activityStatus,
            "stopId" to stopId,
            "tripId" to tripId
        )

    /**
     * Flattens ShopperData into a nested map in which "orders" holds one map per order.
     * pendingMessageAvailable, driverUUID and market are not included.
     */
    private fun setupShopperDataMap(shopperData: ShopperData) =
        mapOf(
            "userId" to shopperData.shopperInfo.userId,
            "firstName" to shopperData.shopperInfo.firstName,
            "lastName" to shopperData.shopperInfo.lastName,
            "phone" to shopperData.shopperInfo.phoneNumber,
            "environment" to shopperData.environment.name,
            "countryCode" to shopperData.country.name,
            "orders" to shopperData.orders.map { setupShopperOrderMap(it) },
            "tripId" to shopperData.tripId,
        )

    /**
     * orderLabelInfo is sent as its toString text. The purchase order numbers list is passed
     * unconverted, and tenantId goes under the key "ten-id".
     */
    private fun setupShopperOrderMap(shopperOrder: ShopperOrder) =
        mapOf(
            "orderId" to shopperOrder.customerOrderNumber,
            "poNumbers" to shopperOrder.purchaseOrderNumbers,
            "shoppingTimeInMinutes" to shopperOrder.shoppingTimeInMinutes,
            "customerPhoneNumber" to shopperOrder.customerPhoneNumber,
            "customerSecondaryPhoneNumber" to shopperOrder.customerSecondaryPhone,
            "storeId" to shopperOrder.storeId,
            "deliveryTaskId" to shopperOrder.deliveryTaskId,
            "orderLabelInfo" to shopperOrder.orderLabelInfo.toString(),
            "ten-id" to shopperOrder.tenantId
        )

    /**
     * The init error event gets only an event name, with no action and no data map.
     */
    fun initError(throwable: Throwable) = analytics.track(analytics.buildErrorEvent(throwable, "shopperInitialized"))

    fun initRequested() = analytics.track(analytics.buildEvent("shopperInitialized", "requested"))

    fun initResult(isInitialized: Boolean) = analytics.track(
        analytics.buildEvent("shopperInitialized", "result").apply { putValue(mapOf("success" to isInitialized), "data") }
    )

    fun setShopperStatusCancelled(stopId: String, tripId: String, taskIds: List<String>) =
        analytics.track(
            analytics.buildEvent("shopperStatusCancelled", "updateShoppingStatus")
                .apply { putValue(setupShopperStatusUpdateDataMap(stopId, tripId, taskIds), "data") }
        )

    fun startShoppingError(shopperData: ShopperData, throwable: Throwable) =
        analytics.track(
            analytics.buildErrorEvent(throwable, "startShopping").apply { putValue(setupShopperDataMap(shopperData), "data") }
        )

    fun startShoppingRequested(shopperData: ShopperData) =
        analytics.track(
            analytics.buildEvent("startShopping", "requested").apply { putValue(setupShopperDataMap(shopperData), "data") }
        )

    fun startShoppingResult(shopperData: ShopperData, shopperStatus: ShopperStatus) {
        val data = setupShopperDataMap(shopperData)
        // The status class name is sent with the event under "status".
        val status = shopperStatus.javaClass.kotlin.simpleName
        // data + pair creates a new map with "status" appended; setupShopperDataMap has no
        // "status" key, so nothing is overwritten.
        analytics.track(
            analytics.buildEvent("startShopping", "result").apply { putValue(data + ("status" to status), "data") }
        )
    }

    fun startShoppingTaskStatus(taskStatus: String) =
        analytics.track(
            analytics.buildEvent("startShopping", "updateTaskStatus")
                .apply {
                    putValue(
                        mapOf("status" to taskStatus),
                        "data"
                    )
                }
        )

    /**
     * The trip payload holds the Trip object itself rather than a string, together with the enum
     * name of the status.
     */
    fun startShoppingTripStatus(trip: Trip, tripStatus: TripStatus) =
        analytics.track(
            analytics.buildEvent("startShopping", "updateTripStatus").apply { putValue(setupShoppingTripStatusMap(trip, tripStatus), "data") }
        )

    /**
     * Uses the "startShopping" event name with action "updateShoppingStatus", so these updates are
     * grouped with the start-shopping events.
     */
    fun updateShopperStatus(status: String, stopId: String, tripId: String, taskIds: List<String>) =
        analytics.track(
            analytics.buildEvent("startShopping", "updateShoppingStatus")
                .apply { putValue(setupShopperStatusUpdateDataMap(status, stopId, tripId, taskIds), "data") }
        )

    /**
     * Completion events send both the activity and the stop status so the two can be compared in
     * one event.
     */
    fun updateShopperStatusCompleted(
        activityStatus: String,
        stopStatus: String,
        stopId: String,
        tripId: String
    ) {
        analytics.track(
            analytics.buildEvent("shopperStatusCompleted", "updateStatus").apply {
                putValue(
                    setupShopperCompleteDataMap(
                        activityStatus,
                        stopStatus,
                        stopId,
                        tripId
                    ), "data"
                )
            }
        )
    }

    private fun setupShopperStatusErrorMap(status: String, tripId: String) =
        mapOf("tripId" to tripId, "status" to status)

    private fun setupShoppingTripStatusMap(trip: Trip, tripStatus: TripStatus) =
        mapOf("trip" to trip, "status" to tripStatus.name)

}
