/*
 * Adds drop-off calls to the shared scan view, passing full Trip, Task and Driver models to the
 * screens it opens.
 */
package com.miroro.sparkdriver.features.trips.scanDropOff

import com.miroro.sparkdriver.chaining.shared.model.OrderLinesUiModel
import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.itemScan.Item
import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.features.trips.baseScan.IBaseScanItemsView

/**
 * The drop-off scan screen: the shared scan views plus manual entry, proof of delivery and the
 * completion callbacks.
 */
interface IScanDropOffItemsView : IBaseScanItemsView {
    /**
     * Takes an ArrayList, not a List, so callers must hand over that concrete type; the items
     * variant does the same.
     */
    fun goToInsertManualCodeActivity(toteList: ArrayList<Tote>, contextHelpCategory: ContextAwareCategory)
    fun goToInsertManualCodeActivityForItems(itemList: ArrayList<Item>, contextHelpCategory: ContextAwareCategory)
    fun navigateToPhotoProofOfDelivery(trip: Trip, task: Task)
    fun navigateToUserSignatureFragment(driver: Driver, trip: Trip, task: Task)
    /**
     * Carries both whether scanning is complete and how many were scanned.
     */
    fun notifyScanCompleteForChaining(isScanComplete: Boolean, scannedCount: Int)
    fun scanComplete(task: Task)
    /**
     * resId is a resource id, not literal text.
     */
    fun setProceedButtonText(resId: Int)
    fun scrollToScannedItem(position: Int)
    fun showOrderLinesView(model: OrderLinesUiModel)
}
