/*
 * Holds what the scan screen shows for one order, plus the subjects its clicks are pushed into;
 * the pickup and drop-off argument groups both default to null.
 */
package com.miroro.sparkdriver.features.trips.baseScan

import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.OrderLabelInfo
import com.miroro.sparkdriver.data.model.itemScan.Item
import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ToteSelectionData
import io.reactivex.subjects.Subject

/**
 * Data classes build equals and hashCode from every constructor property, including these vars, so
 * mutating them changes equality.
 */
data class ScanOrderUIModel(

    val taskId: String,
    val customerName: String,
    val osnValueText: String? = null,
    var toteList: List<Tote>,
    var itemsAlreadyScanned: List<String>,
    val lastScannedItem: String,
    val itemsLabelClickObserver: Subject<String>,
    val orderId: String?,
    val dropOffComplimentaryArgs: DropOffComplimentaryArgs? = null,
    val pickUpComplimentaryArgs: PickupComplimentaryArgs? = null,
    val showMandatoryToteMissingError: Boolean = false
) {

    /**
     * Radio selections and optional task clicks are emitted into these subjects; deletedToteId
     * starts null.
     */
    data class PickupComplimentaryArgs(
        val radioBtnClickObserver: Subject<ToteSelectionData>,
        val isToteDeletable: Boolean = false,
        var deletedToteId: String? = null,
        val taskClickObserver: Subject<Unit>? = null,
        val isLastDeletableToteInTask: Boolean = false
    )

    /**
     * The counts default to null rather than zero, so an unset count stays distinct from an empty
     * one.
     */
    data class DropOffComplimentaryArgs(
        val hasAllItemScannedAtDropOffOrDeleted: Boolean,
        val orderLabelInfo: OrderLabelInfo? = null,
        var itemList: List<Item> = listOf(),
        var totalItemCount: Int? = null,
        var scannedItemCount: Int? = null
    )
}
