package com.miroro.sparkdriver.data.model.itemScan

import com.miroro.sparkdriver.data.model.tote.ScanSourceType
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * An item of an order that the driver scans, stamped with the trip, task and order it belongs to
 * and the task's scanning minimums (see ItemScanDataMapper).
 */
@Parcelize
data class Item(
    val id: String,
    val category: ItemCategory,
    val description: String? = null,
    val barcode: String,
    var status: ItemStatus = ItemStatus.NONE,
    val tripId: String,
    val taskId: String,
    val orderId: String,
    val minUniqueItemsScanRequired: Int = 0,
    val minItemsScanningRequired: Int = 0,
    var scanSource: ScanSourceType = ScanSourceType.NONE
) : Serializable, Parcelable
