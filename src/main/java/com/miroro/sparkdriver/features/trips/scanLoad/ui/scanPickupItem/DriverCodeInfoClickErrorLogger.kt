/*
 * Logs each received error, with its throwable, under the presenter's tag and a fixed message
 * naming the driver code info click observer.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem

import com.miroro.sparkdriver.util.LogMessagesUtil

internal object DriverCodeInfoClickErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        LogMessagesUtil.printErrorLog("ScanPickupItemsPresenter", error, "Error on driverCodeInfoClickObserver Scan Pickup")
    }
}
