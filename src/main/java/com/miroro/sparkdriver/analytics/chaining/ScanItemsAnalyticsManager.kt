/*
 * Public methods each build one event, with buildErrorEvent for failures and buildEvent otherwise,
 * attach a map of their arguments and end in the private track() extension, returning what
 * analytics.track returns. Request, result and error events of one operation share an event name
 * (fetchTotes, updateContainer, fetchItems, fetchItemsFromLocalDB, updateScanItem) and differ in
 * status. Private helpers hold the shared maps: itemsData and containerData supply common keys,
 * while scanFailed and proceededUnscanned turn pickup and drop-off variants into one event told
 * apart by a "stop" field.
 */
package com.miroro.sparkdriver.analytics.chaining

import com.miroro.sparkdriver.analytics.Analytics
import com.lanletra.anivia.Event as c

/**
 * Builds and sends the tote and item scan events of pickup and drop-off: fetching and updating
 * totes, failed, manual and skipped scans, and return labels. Each event carries its fields in one
 * map under the "data" key.
 */
class ScanItemsAnalyticsManager(private val analytics: Analytics) {

    /**
     * taskIds is sent under the key "orders"; isEasyReturn defaults to false, so the key is
     * present even when callers omit it.
     */
    fun logFetchTotesRequested(
        tripId: String?,
        taskIds: Any?,
        taskInfoItemList: Any?,
        refresh: Boolean,
        isEasyReturn: Boolean = false
    ) = analytics.buildEvent("fetchTotes", "requested").putValue(
        mapOf(
            "tripId" to tripId, "orders" to taskIds, "taskInfo" to taskInfoItemList,
            "refreshTotes" to refresh, "isEasyReturn" to isEasyReturn
        ), "data"
    ).track()

    /**
     * Unlike the request, the result has no taskInfo and adds the returned totes.
     */
    fun logFetchTotesResult(
        tripId: String?,
        taskIds: Any?,
        refresh: Boolean,
        totes: Any?,
        isEasyReturn: Boolean = false
    ) = analytics.buildEvent("fetchTotes", "result").putValue(
        mapOf(
            "tripId" to tripId, "orders" to taskIds, "refreshTotes" to refresh, "totes" to totes,
            "isEasyReturn" to isEasyReturn
        ), "data"
    ).track()

    /**
     * throwable follows a defaulted parameter, so a caller that skips isEasyReturn must pass
     * throwable by name; the map is the same as the request's.
     */
    fun logFetchTotesError(
        tripId: String?,
        taskIds: Any?,
        taskInfoItemList: Any?,
        refresh: Boolean,
        isEasyReturn: Boolean = false,
        throwable: Throwable
    ) = analytics.buildErrorEvent(throwable, "fetchTotes", "error").putValue(
        mapOf(
            "tripId" to tripId, "orders" to taskIds, "taskInfo" to taskInfoItemList,
            "refreshTotes" to refresh, "isEasyReturn" to isEasyReturn
        ), "data"
    ).track()

    /**
     * All three updateContainer events send the same containerData map, so result and error log
     * the request too.
     */
    fun updateContainerRequested(tripId: String?, request: Any?, isCustomerPickUp: Boolean = false) =
        analytics.buildEvent("updateContainer", "requested")
            .putValue(containerData(tripId, request, isCustomerPickUp), "data").track()

    fun updateContainerResult(tripId: String?, request: Any?, isCustomerPickUp: Boolean = false) =
        analytics.buildEvent("updateContainer", "result")
            .putValue(containerData(tripId, request, isCustomerPickUp), "data").track()

    /**
     * Here isCustomerPickUp has no default, unlike requested and result.
     */
    fun updateContainerError(tripId: String?, request: Any?, isCustomerPickUp: Boolean, throwable: Throwable) =
        analytics.buildErrorEvent(throwable, "updateContainer", "error")
            .putValue(containerData(tripId, request, isCustomerPickUp), "data").track()

    /**
     * Pickup and drop-off scan failures differ only in the stop string handed to scanFailed.
     */
    fun toteScanFailedAtPickup(tripId: String?, scannedValue: String?, tasks: Any?, reason: String, scanSource: Any?) =
        scanFailed("pickup", tripId, scannedValue, tasks, reason, scanSource)

    fun toteScanFailedAtDropoff(tripId: String?, scannedValue: String?, tasks: Any?, reason: String, scanSource: Any?) =
        scanFailed("dropoff", tripId, scannedValue, tasks, reason, scanSource)

    /**
     * Unlike scanFailed events, this carries no stop field.
     */
    fun incompleteToteScan(tripId: String?, tasks: Any?) =
        analytics.buildEvent("scanTotes", "incompleteScan")
            .putValue(mapOf("tripId" to tripId, "tasks" to tasks), "data").track()

    /**
     * scanSource?.toString() gives a null value for a null source, not the text "null"; stop is
     * always "pickup" here.
     */
    fun manuallyEnteredBarcodeAtPickup(tripId: String?, scannedValue: String?, scanSource: Any?) =
        analytics.buildEvent("scanTotes", "manualEntry").putValue(
            mapOf("tripId" to tripId, "scannedValue" to scannedValue, "scanSource" to scanSource?.toString(), "stop" to "pickup"),
            "data"
        ).track()

    /**
     * Both proceeded-with-unscanned methods send one event name; the stop string tells them apart.
     */
    fun proceededWithUnscannedToteAtPickup(tripId: String?, tasks: Any?) = proceededUnscanned("pickup", tripId, tasks)

    fun proceededWithUnscannedToteAtDropoff(tripId: String?, tasks: Any?) = proceededUnscanned("dropoff", tripId, tasks)

    /**
     * Carries no trip id, only the items and what was scanned.
     */
    fun logNonScannableItemScan(items: Any?, scannedValue: String?) =
        analytics.buildEvent("scanItems", "nonScannableItemScanned")
            .putValue(mapOf("items" to items, "scannedValue" to scannedValue), "data").track()

    fun logItemScanFailed(items: Any?, scannedValue: String?) =
        analytics.buildEvent("scanItems", "scanFailed")
            .putValue(mapOf("items" to items, "scannedValue" to scannedValue), "data").track()

    /**
     * taskIds keeps its own key here, not "orders" as in fetchTotes.
     */
    fun logAssociateReturnBarcodeData(tripId: String?, taskIds: Any?, returnLabels: Any?) =
        analytics.buildEvent("returnLabels", "barcodeData")
            .putValue(mapOf("tripId" to tripId, "taskIds" to taskIds, "returnLabels" to returnLabels), "data").track()

    fun logAssociateReturnBarcodeDataFailure(orderId: String?, barcode: String?) =
        analytics.buildEvent("returnLabels", "barcodeDataFailure")
            .putValue(mapOf("orderId" to orderId, "barcode" to barcode), "data").track()

    /**
     * fetchItems events start from itemsData; result and error append keys with Map plus, where a
     * repeated key would take the later value (none repeat here).
     */
    fun logFetchItemsRequested(tripId: String?, stopId: String?, activityId: String?) =
        analytics.buildEvent("fetchItems", "requested").putValue(itemsData(tripId, stopId, activityId), "data").track()

    fun logFetchItemsResult(tripId: String?, stopId: String?, activityId: String?, fetchLocalOnError: Boolean, items: Any?) =
        analytics.buildEvent("fetchItems", "result").putValue(
            itemsData(tripId, stopId, activityId) + mapOf("fetchLocalOnError" to fetchLocalOnError, "items" to items), "data"
        ).track()

    /**
     * buildErrorEvent gets no status string here, unlike fetchTotes and updateContainer.
     */
    fun logFetchItemsError(tripId: String?, stopId: String?, activityId: String?, fetchLocalOnError: Boolean, error: Throwable) =
        analytics.buildErrorEvent(error, "fetchItems").putValue(
            itemsData(tripId, stopId, activityId) + mapOf("fetchLocalOnError" to fetchLocalOnError), "data"
        ).track()

    fun logFetchItemsFromLocalDBRequested(tripId: String?, stopId: String?, activityId: String?) =
        analytics.buildEvent("fetchItemsFromLocalDB", "requested").putValue(itemsData(tripId, stopId, activityId), "data").track()

    fun logItemsFromLocalDBResult(tripId: String?, stopId: String?, activityId: String?, items: Any?) =
        analytics.buildEvent("fetchItemsFromLocalDB", "result")
            .putValue(itemsData(tripId, stopId, activityId) + mapOf("items" to items), "data").track()

    /**
     * The local error event has no fetchLocalOnError key, unlike logFetchItemsError.
     */
    fun logItemsFromLocalDBError(tripId: String?, stopId: String?, activityId: String?, error: Throwable) =
        analytics.buildErrorEvent(error, "fetchItemsFromLocalDB").putValue(itemsData(tripId, stopId, activityId), "data").track()

    fun updateScanItemRequested(item: Any?) =
        analytics.buildEvent("updateScanItem", "requested").putValue(mapOf("item" to item), "data").track()

    fun updateScanItemResult(item: Any?) =
        analytics.buildEvent("updateScanItem", "result").putValue(mapOf("item" to item), "data").track()

    /**
     * The same single-key map as the request and result, so the three events line up by item.
     */
    fun updateScanItemError(item: Any?, throwable: Throwable) =
        analytics.buildErrorEvent(throwable, "updateScanItem").putValue(mapOf("item" to item), "data").track()

    /**
     * Null arguments stay as null values, so all three keys are always present.
     */
    private fun itemsData(tripId: String?, stopId: String?, activityId: String?): Map<String, Any?> =
        mapOf("tripId" to tripId, "stopId" to stopId, "activityId" to activityId)

    /**
     * stop is "pickup" or "dropoff" from the two public callers; reason must be non-null, while
     * scanSource becomes its string or null.
     */
    private fun scanFailed(stop: String, tripId: String?, scannedValue: String?, tasks: Any?, reason: String, scanSource: Any?) =
        analytics.buildEvent("scanTotes", "scanFailed").putValue(
            mapOf(
                "stop" to stop, "tripId" to tripId, "scannedValue" to scannedValue, "tasks" to tasks,
                "reason" to reason, "scanSource" to scanSource?.toString()
            ), "data"
        ).track()

    /**
     * Shared by both proceeded methods; stop is the only field that differs.
     */
    private fun proceededUnscanned(stop: String, tripId: String?, tasks: Any?) =
        analytics.buildEvent("scanTotes", "proceededWithUnscannedTotes")
            .putValue(mapOf("stop" to stop, "tripId" to tripId, "tasks" to tasks), "data").track()

    /**
     * The Boolean is always sent, false included.
     */
    private fun containerData(tripId: String?, request: Any?, isCustomerPickUp: Boolean) =
        mapOf("tripId" to tripId, "request" to request, "isCustomerPickUp" to isCustomerPickUp)

    /**
     * Lets each builder chain end in .track(); its result becomes the public method's return
     * value.
     */
    private fun c.track() = analytics.track(this)
}
