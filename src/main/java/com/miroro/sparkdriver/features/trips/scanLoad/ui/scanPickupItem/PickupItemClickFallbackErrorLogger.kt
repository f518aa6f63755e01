package com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem

import androidx.camera.camera2.internal.c0

internal object PickupItemClickFallbackErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Passes the same arguments as PickupItemClickErrorLogger, so the two entries look
        // identical.
        c0.g("Error handling pickupItemClick: ", error.localizedMessage, "ScanPickupItemsPresenter")
    }
}
