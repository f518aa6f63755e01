/*
 * Sends a scanned-item status update to the trip API and records each step in analytics and logs.
 * The enqueue and cancellation calls only record analytics events and make no request.
 */
package com.miroro.sparkdriver.chaining.repository.itemscan

import com.miroro.sparkdriver.data.model.itemScan.ScannedItemsContainer
import com.miroro.sparkdriver.rest.TripExecutorApiService
import com.miroro.sparkdriver.util.log.LoggerContract
import com.miroro.sparkdriver.workManager.itemUpdate.analytics.UpdateItemAnalytics

import io.reactivex.Completable

class ScannedItemStatusUpdateInteractor(
    private val tripExecutorApiService: TripExecutorApiService,
    private val logger: LoggerContract,
    private val updateItemAnalytics: UpdateItemAnalytics
) {
    fun updateItemStatusEnqueue(requestPayload: ScannedItemsContainer) {
        updateItemAnalytics.updateItemStatusEnqueue(requestPayload)
    }
    fun updateScannedItemStatus(requestPayload: ScannedItemsContainer): Completable {
        // This event is recorded when the Completable is built, before any subscription, so it is
        // logged even if the request never runs.
        updateItemAnalytics.updateItemStatusRequested(requestPayload)
        return tripExecutorApiService.updateScannedItems(requestPayload).doOnComplete {
            logger.printLog("ScannedItemStatusUpdateInteractor", "post scanned item status success : $requestPayload")
            updateItemAnalytics.updateItemStatusResult(requestPayload)
        }.doOnError {
            logger.printErrorLog(
                "ScannedItemStatusUpdateInteractor", it, "error in scanned item status update for : $requestPayload"
            )
            updateItemAnalytics.updateItemStatusError(requestPayload, it)
        }
    }

    fun updateScannedItemsStatusCancelled(taskId: String) {
        updateItemAnalytics.updateItemStatusCancelled(taskId)
    }
}
