/*
 * Talks to the remote side of item scanning. Fetching goes through the trip executor API with the
 * captcha extension and reduces the response to its task list. Sending scanned items does not call
 * the API directly. The payload is turned into JSON, a background worker is queued for the task,
 * and the status-update interactor is told about it.
 */
package com.miroro.sparkdriver.chaining.repository.itemscan.remote

import androidx.work.WorkManager

import com.google.gson.Gson
import com.miroro.sparkdriver.chaining.repository.itemscan.ScannedItemStatusUpdateInteractor
import com.miroro.sparkdriver.data.model.itemScan.ItemsScanRequestPayload
import com.miroro.sparkdriver.data.model.itemScan.PrimaryTaskResponse
import com.miroro.sparkdriver.data.model.itemScan.ScannedItemsContainer
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.rest.TripExecutorApiService
import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.workManager.itemUpdate.ScannedItemsUpdateWorker

import io.reactivex.Completable
import io.reactivex.Single

class ItemScanRemoteData(
    private val tripExecutorApiService: TripExecutorApiService,
    private val pxManager: PXManager,
    private val gson: Gson,
    private val workManager: WorkManager,
    private val scannedItemStatusUpdateInteractor: ScannedItemStatusUpdateInteractor
) {

    fun fetchItemsForScan(payloadRequest: ItemsScanRequestPayload): Single<List<PrimaryTaskResponse>> =
        tripExecutorApiService
            .getItemsForScan(payloadRequest)
            .captcha(pxManager)
            .map { it.tasks }

    /**
     * The Completable finishes once the work is queued, not once the upload is done, and nothing
     * runs until it is subscribed.
     */
    fun updateScannedItems(payload: ScannedItemsContainer): Completable = Completable.fromAction {
        val scannedItemsPayload = gson.toJson(payload, ScannedItemsContainer::class.java)
        // The payload travels to the worker as a JSON string, along with the task id.
        ScannedItemsUpdateWorker.enqueue(workManager, payload.taskId, scannedItemsPayload)
        // This runs only after the enqueue returns, so if serialising or enqueueing throws, the
        // interactor is not called and the Completable errors.
        scannedItemStatusUpdateInteractor.updateItemStatusEnqueue(payload)
    }
}
