/*
 * Holds the pickup checklist's progress as an immutable value: the step index, per-step completion
 * flags, the chosen parking spot and scanned item count, where the defaults describe an untouched
 * checklist and Parcelize generates its Parcelable code.
 */
package com.miroro.sparkdriver.chaining.pickup

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class PickupCheckListState(
    val currentStep: Int = 0,
    val isDriverPinComplete: Boolean = false,
    val parkingSpot: String? = null,
    val isScanComplete: Boolean = false,
    val isOrderConfirmationComplete: Boolean = false,
    val isAddressNumberConfirmed: Boolean = false,
    val isReturnScanComplete: Boolean = false,
    val isReturnItemsConfirmed: Boolean = false,
    val scannedItemsCount: Int = 0
) : Serializable, Parcelable
