/*
 * Fetches the items to scan for a trip stop activity and records single item scans, wrapping each
 * repository call with analytics logging for the request, the result and any error.
 * getItemListForScan tries the repository's scan fetch first and, when fetchLocalOnError is true,
 * falls back to the local copy on error. getItemListForScanFromLocal reads only the local copy.
 * updateItemScanStatus takes the current epoch time, waits for the last known location, and then
 * sends the item's new status with both values. The request logs run when each method is called,
 * while the result and error logs run only when the returned stream is subscribed.
 */
package com.miroro.sparkdriver.features.trips.itemscan

import android.annotation.SuppressLint
import com.miroro.sparkdriver.analytics.chaining.ScanItemsAnalyticsManager
import com.miroro.sparkdriver.chaining.repository.itemscan.ItemScanRepository
import com.miroro.sparkdriver.data.model.itemScan.Item
import com.miroro.sparkdriver.data.model.itemScan.ItemsScanRequestPayload
import com.miroro.sparkdriver.data.model.itemScan.PrimaryTask
import com.miroro.sparkdriver.data.model.tote.ScanSourceType
import com.miroro.sparkdriver.mapper.toLatLong
import com.miroro.sparkdriver.tracking.AppLocationManager
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import io.reactivex.Completable
import io.reactivex.Single

class ItemScanInteractor(
    private val repository: ItemScanRepository,
    private val dateUtilsWrapper: DateUtilsWrapper,
    private val appLocationManager: AppLocationManager,
    private val itemsAnalyticsManager: ScanItemsAnalyticsManager
) {

    fun getItemListForScan(
        tripId: String
        , stopId: String
        , activityId: String
        , taskIds: List<String>
        , fetchLocalOnError: Boolean = true
    ): Single<List<PrimaryTask>> {
        val itemsScanRequestPayload = ItemsScanRequestPayload(tripId, stopId, activityId)
        // This runs at call time, so the request is logged even if the returned Single is never
        // subscribed.
        itemsAnalyticsManager.logFetchItemsRequested(tripId, stopId, activityId)
        return repository.fetchItemsForScan(itemsScanRequestPayload, taskIds)
            .doOnSuccess {
                itemsAnalyticsManager.logFetchItemsResult(tripId, stopId, activityId, fetchLocalOnError, it)
            }
            // On a failed remote fetch, fall back to the locally stored items if requested
            .onErrorResumeNext { error ->
                itemsAnalyticsManager.logFetchItemsError(tripId, stopId, activityId, fetchLocalOnError, error)
                // The error is logged in both branches. With fallback off, the original error is
                // passed on unchanged. With fallback on, a failure of the local read is what
                // reaches the caller.
                if (fetchLocalOnError) repository.fetchItemsFromLocal(taskIds)
                else Single.error(error)
            }
    }

    /**
     * Skips the remote fetch entirely; errors from the local read are logged and still passed on.
     */
    fun getItemListForScanFromLocal(
        tripId: String
        , stopId: String
        , activityId: String
        , taskIds: List<String>
    ): Single<List<PrimaryTask>> {
        itemsAnalyticsManager.logFetchItemsFromLocalDBRequested(tripId, stopId, activityId)
        return repository.fetchItemsFromLocal(taskIds)
            .doOnSuccess {
                itemsAnalyticsManager.logItemsFromLocalDBResult(tripId, stopId, activityId, it)
            }
            .doOnError {
                itemsAnalyticsManager.logItemsFromLocalDBError(tripId, stopId, activityId, it)
            }
    }

    @SuppressLint("MissingPermission")
    fun updateItemScanStatus(scannedItem: Item, scanSourceType: ScanSourceType): Completable =
        dateUtilsWrapper.getCurrentTimeEpoch().let { scanTime ->
            appLocationManager.fetchLastLocation()
                .flatMapCompletable { location ->
                    itemsAnalyticsManager.updateScanItemRequested(scannedItem)
                    // The status update starts only after a location is emitted. Its failure is
                    // logged and still reaches the caller.
                    repository.updateItemStatus(scannedItem, scanTime, location.toLatLong())
                        .doOnComplete {
                            itemsAnalyticsManager.updateScanItemResult(scannedItem)
                        }
                        .doOnError { throwable ->
                            itemsAnalyticsManager.updateScanItemError(scannedItem, throwable)
                        }
                }
        }

}
