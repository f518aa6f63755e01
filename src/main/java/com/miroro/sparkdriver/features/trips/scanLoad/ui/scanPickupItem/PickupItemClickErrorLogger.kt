package com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem

import androidx.camera.camera2.internal.c0

internal object PickupItemClickErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Only the localized message, which may be null, is passed on, not the throwable.
        c0.g("Error handling pickupItemClick: ", error.localizedMessage, "ScanPickupItemsPresenter")
    }
}
