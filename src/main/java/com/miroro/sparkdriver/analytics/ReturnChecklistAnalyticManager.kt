/*
 * Logs updates to the return-item checklist pickup as "returnItemChecklist" events: requested,
 * result and error. Requested and result spread the request's fields into the event at top level
 * through putAll instead of nesting them under one key. Result also adds the raw payload string.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.trip.returnChecklistItem.ReturnItemPickupRequest
import com.miroro.sparkdriver.data.model.trip.returnChecklistItem.ReturnProductItem
import com.lanletra.anivia.Event as c

class ReturnChecklistAnalyticManager constructor(
    private val analytics: Analytics
) {

    private fun c.track() = analytics.track(this)

    /**
     * Public, so callers outside this class can build the same map; productItems becomes a list of
     * per-item maps in the request's order, so two items give two maps of productId and quantity.
     */
    fun setupReturnItemsMap(returnItemPickupRequest: ReturnItemPickupRequest): Map<String, Any?> = returnItemPickupRequest.run {
        mapOf(
            "productItems" to productItems.map { setupProductItem(it) },
            "eventTime" to eventTime,
            "storeId" to storeId,
            "tripExternalId" to tripExternalId,
            "tripId" to tripId,
            "taskId" to taskId,
            "orderId" to orderId
        )
    }

    private fun setupProductItem(returnProductItem: ReturnProductItem) = returnProductItem.run {
        mapOf(
            "productId" to productId,
            "quantity" to quantity
        )
    }

    fun updatePickupItemsRequestEvent(returnItemPickupRequest: ReturnItemPickupRequest) =
        analytics.buildEvent("returnItemChecklist", "requested").apply {
            putAll(setupReturnItemsMap(returnItemPickupRequest))
        }.track()

    /**
     * The error event carries no request fields, only the throwable and the caller's description.
     */
    fun updatePickupItemsError(throwable: Throwable, description: String) =
        analytics.buildErrorEvent(throwable, "returnItemChecklist", description).track()

    fun updatePickupItemsResult(returnItemPickupRequest: ReturnItemPickupRequest, payload: String) =
        analytics.buildEvent("returnItemChecklist", "result").apply {
            putAll(setupReturnItemsMap(returnItemPickupRequest))
            putString("payload", payload)
        }.track()

}
